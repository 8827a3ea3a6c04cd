// Local replacement of the site server, for runs and tests on this machine: the real site's hosts
// can't be reached, so the program's requests are answered here from a JSON data file (data.json).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Data file: {"endpoints": {path: spec}, "collections": {name: [records]}}. A path is the request
 * path without its leading "/", e.g. "mag/index/v1/index/config"; the host is not looked at. Specs:
 * {"item": any} answers that value as "data";
 * {"list": collection, "match": [param...]} answers as "list" the records whose fields equal those
 * request params, page "p" (from 1) of "step" records (default 20); its "search": {param: field}
 * keeps only the records whose field contains that param's text (a search box); its "at": "data"
 * or "data.list" puts the page there instead of at "list"; its "where": {field: value} keeps only the
 * records whose field holds that value;
 * {"mark": collection, "field": field, "by": param} sets that field of every record to whether its
 * id is one of the param's comma-separated ids (the user's choice among all, e.g. their tools);
 * {"get": collection, "by": param} answers as "data" the record whose "id" equals that param
 * (default "id"), or a failure where there is none;
 * {"write": collection, "by": param} updates the record with that id from the request's other
 * params, or adds one (with that id, else the next number), and answers it as "data" (and under
 * its "as" key at the top level, where the program reads it there); {"delete": collection, "by": param}
 * removes the record with that id (answering no "data"); a write's "set":
 * {field: value} is put into the record too (e.g. the SMS code the server "sends", a new token);
 * {"find": collection, "match": [param...]} answers as "data" the first record whose fields equal
 * all those params ("param=field" compares with another field), or else the keys of its "else" at
 * the answer's top level (a failure: a wrong password, a wrong code); with "into": collection the
 * record found is also added there (an account added after its password was checked); with
 * "update": true it takes the request's params (a password changed after its code was checked).
 * A get or write spec's "tally": {param: [flag, count]} sets the record's flag from that param when
 * the request holds it ("1" on) and moves its count by one when the flag changes (a like kept).
 * {"pairs": collection, "value": field} answers as "data" one object of each record's id mapped to
 * its field (switches written one by one, read back together).
 * {"html": text} answers that text as an HTML page (a web page the program shows).
 * {"captcha": true} answers a picture of a new four-digit code; a find spec's "checkCode": param fails
 * when that param is sent and differs from the last code drawn. A spec's "again": {key: value} answers
 * those keys (a failure) to a repeated request with the same "by" param (an SMS code asked for one
 * phone again) until a picture code has passed a "checkCode". "{code}" in a "set" value is a new
 * six-digit code (the SMS the server sends). The last code drawn or sent is kept in the field code.
 * A "set" value "{param}" is that request param's value (a field the server names otherwise); a
 * write's "join": {field: collection} turns the comma-separated ids in that field into those records
 * (the attachments of a post).
 * Any spec may hold "top": {key: value}, put at the answer's top level (extra keys beside "list",
 * or "success"/"code"/"msg" for a failure); a top value "{last:collection}" is the last record of that
 * collection (the one a find's "into" added last: a choice read back). "{base}" in an answer stands for this server's base URL.
 * The user of a request is the "users" record whose "token" the program's user agent carries (its
 * last "|" field); its fields are the params "me.field" (e.g. "match": ["me.user_id=fan_id"]). A
 * list's "match" also takes "param=field" and "param!=field" (a field that differs: other users), "exact": true keeps only records that lack an absent
 * param's field, "has": field only records where that field is set, "distinct": field only the last
 * record of each value of that field, and "each": field answers that field of each record; a write or
 * delete with "match" names its record(s) by those params, strictly; a find's "set" is put into the
 * record found.
 * "count": {field: "collection:field[:mine]"} counts into each answered record the records that
 * name it (see count); "claim" takes one of what is left (see claim); a write's "data": field
 * answers that field of the record as "data". The values of "set" and "top" are described at value.
 * A "top" key may be dotted ("data.circle" puts into the answer's "data"), and a value that is itself a
 * spec (naming its collection as "list" or "get") stands for that spec's page or "data" (a second list
 * beside the first); "{param}" inside a longer text (an "html" page too) stands for that param.
 * A list's "most": field keeps the records whose counted field is above zero, largest first; count's
 * "nest" answers the records it would count; a get's "keep" keeps a choice per user; a write's
 * "spend" lowers the user's balance first, or answers its "else" (see each).
 * A login's "set" value "{chat}" issues the user's chat token, which ChatServer then accepts.
 * A write's "also": {collection: {field: value}} adds a record made from the written one there too.
 * A find's "also" adds one made from the record found, unless it is there or the request names no user (an account kept
 * for the user who added it; a visit kept for the home opened).
 * A list's "among": "collection:field[:mine]" keeps the records that this count (see count) finds
 * at least once (the groups the user is a member of); "mutual": "a=b" keeps the records whose pair
 * turned round (a and b swapped) is in the collection too (a follow returned); "own": field keeps
 * the records whose field is the token's user or is absent (an assistant's messages to all and to
 * the user); "names": {name: field} answers each record's field under that name too.
 * A spec's "need": value answers its "else" when that value is 0 or false (a switch to an account
 * that is not the user's). A get's "link": {field: text} answers that field as the text followed
 * by the record's id (the address of a picture served here). {"qrcode": text, "by": param} answers
 * a picture of a QR code of the text followed by that param, drawn with zxing (a group's link).
 * Uploaded files are kept in a folder of this instance and served at "files/<name>"; the file's
 * param becomes its URL, and a path the data file lacks answers that URL as "data" (else an empty
 * "data" and an empty "list").
 * A spec's "guest": {key: value} answers those keys alone to a request whose token names no user (a
 * guest); a list's "any": {param: value} reads that param as absent when it holds that value (all).
 * A find's or a list's "over": {collection: field} lays over (a copy of) the record found, or each listed before its match, the fields of that collection's
 * records whose field equals the record's (a user's own edits over their home; the sex of a user's profile).
 */
public class Server {

    public final String baseUrl;
    /** The chat server replacement started beside this one (ChatServer), as a ws:// URL. */
    public final String chatUrl;
    public final ChatServer chat;
    final HttpServer http;
    final JSONObject endpoints;
    final JSONObject collections;
    final File uploads;
    /** The last code drawn in a picture or sent by SMS. */
    public volatile String code;
    /** The requests of "again" specs answered so far (path and "by" param), and whether a picture code passed since. */
    final java.util.Set<String> asked = new java.util.HashSet<>();
    boolean picturePassed;

    Server(int port, File dataFile) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        endpoints = data.getJSONObject("endpoints");
        collections = data.containsKey("collections") ? data.getJSONObject("collections") : new JSONObject();
        uploads = Files.createTempDirectory("server-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
        chat = ChatServer.begin();
        chatUrl = "ws://127.0.0.1:" + chat.getPort();
        chat.site = this;
    }

    public static Server start(int port, File dataFile) throws IOException {
        return new Server(port, dataFile);
    }

    public void stop() {
        http.stop(0);
        chat.end();
    }

    /** Arguments: [port [data file]]; defaults 8080 and stubs/server/data.json. */
    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("Server at " + server.baseUrl + ", chat at " + server.chatUrl);
    }

    void handle(HttpExchange exchange) throws IOException {
        // The raw text, as a path like "//mag/..." would otherwise be read as a host.
        String path = exchange.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("^/+", "").replaceAll("//+", "/");
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("files/")) {
            File file = new File(uploads, path.substring(6));
            byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            send(exchange, file.isFile() ? 200 : 404, "application/octet-stream", bytes);
            return;
        }
        if (endpoints.containsKey(path) && endpoints.getJSONObject(path).getBooleanValue("captcha")) {
            send(exchange, 200, "image/png", captchaPicture());
            return;
        }
        if (endpoints.containsKey(path) && endpoints.getJSONObject(path).containsKey("html")) {
            Map<String, String> query = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            String page;
            synchronized (this) {
                page = String.valueOf(value(endpoints.getJSONObject(path).getString("html"), query, null));
            }
            send(exchange, 200, "text/html; charset=utf-8", page.replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String upload = null;
        if (type.startsWith("multipart/form-data")) {
            upload = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (endpoints.containsKey(path) && endpoints.getJSONObject(path).containsKey("qrcode")) {
            send(exchange, 200, "image/png", qrcodePicture(endpoints.getJSONObject(path).getString("qrcode") + params.getOrDefault(endpoints.getJSONObject(path).getString("by"), "")));
            return;
        }
        String answer;
        synchronized (this) {
            // The user of the request: the token is the last "|" field of the program's user agent.
            String[] agent = String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")).split("\\|");
            for (Object user : agent.length == 8 ? collection("users") : new JSONArray()) {
                if (agent[7].equals(((JSONObject) user).getString("token"))) {
                    for (Map.Entry<String, Object> field : ((JSONObject) user).entrySet()) params.put("me." + field.getKey(), String.valueOf(field.getValue()));
                }
            }
            // Written out in full where one record stands twice (under "data" and its "as" key).
            answer = JSON.toJSONString(answer(path, params, upload), SerializerFeature.DisableCircularReferenceDetect);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8));
    }

    /** The envelope the program's Result reads (/work/tools/WIRE.md): success, code, msg, then data or list. */
    JSONObject answer(String path, Map<String, String> params, String upload) {
        return answer(endpoints.getJSONObject(path), path, params, upload);
    }

    /** The answer of a spec: an endpoint's, or one written as a value inside another (see value). */
    JSONObject answer(JSONObject spec, String path, Map<String, String> params, String upload) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("code", "0");
        answer.put("msg", "");
        if (spec == null) {
            System.out.println("server: no data for " + path + " " + params);
            answer.put("data", upload == null ? new JSONObject() : upload);
            answer.put("list", new JSONArray());
            return answer;
        }
        if (spec.containsKey("again") && !asked.add(path + " " + params.get(spec.getString("by"))) && !picturePassed) {
            answer.putAll(spec.getJSONObject("again"));
            return answer;
        }
        picturePassed &= !spec.containsKey("again");
        Object need = spec.containsKey("need") ? value(spec.get("need"), params, null) : true;
        if (need.equals(0) || need.equals(false)) {
            answer.putAll(spec.getJSONObject("else"));
            return answer;
        }
        if (spec.containsKey("guest") && !params.containsKey("me.user_id")) {
            answer.putAll(spec.getJSONObject("guest"));
            return answer;
        }
        if (spec.containsKey("item")) {
            answer.put("data", spec.get("item"));
        } else if (spec.containsKey("list")) {
            JSONArray found = new JSONArray();
            JSONObject any = spec.containsKey("any") ? spec.getJSONObject("any") : new JSONObject();
            for (String key : any.keySet()) params.remove(key, any.getString(key));
            for (Object each : collection(spec.getString("list"))) {
                JSONObject record = spec.containsKey("over") ? over((JSONObject) each, spec) : (JSONObject) each;
                boolean matches = matches(record, spec, params, false);
                matches &= !spec.containsKey("has") || !String.valueOf(((JSONObject) record).getOrDefault(spec.getString("has"), "")).isEmpty();
                JSONObject search = spec.containsKey("search") ? spec.getJSONObject("search") : new JSONObject();
                for (String key : search.keySet()) {
                    matches &= String.valueOf(((JSONObject) record).getString(search.getString(key))).contains(params.getOrDefault(key, ""));
                }
                JSONObject where = spec.containsKey("where") ? spec.getJSONObject("where") : new JSONObject();
                for (String key : where.keySet()) matches &= Objects.equals(where.get(key), ((JSONObject) record).get(key));
                matches &= !spec.containsKey("among") || counted(spec.getString("among"), (JSONObject) record, params) > 0;
                matches &= !spec.containsKey("mutual") || mutual((JSONObject) record, spec.getString("mutual").split("="), spec.getString("list"));
                String own = spec.getString("own");
                matches &= own == null || !((JSONObject) record).containsKey(own) || Objects.equals(((JSONObject) record).getString(own), params.get("me.user_id"));
                if (matches) found.add(spec.containsKey("each") ? ((JSONObject) record).get(spec.getString("each")) : record);
            }
            // "distinct": field keeps the last record of each value of that field (a conversation's last letter).
            Map<Object, Object> last = new LinkedHashMap<>();
            for (Object record : spec.containsKey("distinct") ? new JSONArray(found) : new JSONArray()) {
                last.remove(((JSONObject) record).get(spec.getString("distinct")));
                last.put(((JSONObject) record).get(spec.getString("distinct")), record);
            }
            if (spec.containsKey("distinct")) found = new JSONArray(new ArrayList<>(last.values()));
            JSONObject names = spec.containsKey("names") ? spec.getJSONObject("names") : new JSONObject();
            for (Object record : names.isEmpty() ? new JSONArray() : found) {
                for (String name : names.keySet()) ((JSONObject) record).put(name, ((JSONObject) record).get(names.getString(name)));
            }
            count(found, spec, params);
            // "most": field keeps the records whose (counted) field is above zero, the largest first (a hot list).
            if (spec.containsKey("most")) {
                found.removeIf(record -> ((JSONObject) record).getIntValue(spec.getString("most")) <= 0);
                found.sort((one, other) -> ((JSONObject) other).getIntValue(spec.getString("most")) - ((JSONObject) one).getIntValue(spec.getString("most")));
            }
            int page = number(params.get("p"), 1);
            int step = number(params.get("step"), 20);
            int from = Math.min(found.size(), Math.max(0, (page - 1) * step));
            // "at": the path of the page in the answer, e.g. "data" or "data.list" (default "list").
            String[] at = (spec.containsKey("at") ? spec.getString("at") : "list").split("\\.");
            JSONObject parent = answer;
            for (int i = 0; i < at.length - 1; i++) {
                parent.put(at[i], parent = new JSONObject());
            }
            parent.put(at[at.length - 1], new JSONArray(found.subList(from, Math.min(found.size(), from + step))));
            params.put("{count}", String.valueOf(found.size()));
        } else if (spec.containsKey("mark")) {
            java.util.List<String> ids = java.util.Arrays.asList(params.getOrDefault(spec.getString("by"), "").split(","));
            for (Object record : collection(spec.getString("mark"))) ((JSONObject) record).put(spec.getString("field"), ids.contains(((JSONObject) record).getString("id")));
        } else if (spec.containsKey("pairs")) {
            JSONObject pairs = new JSONObject(true);
            for (Object record : collection(spec.getString("pairs"))) {
                pairs.put(((JSONObject) record).getString("id"), ((JSONObject) record).get(spec.getString("value")));
            }
            answer.put("data", pairs);
        } else if (spec.containsKey("find")) {
            JSONObject found = find(spec, params);
            if (found == null) answer.putAll(spec.getJSONObject("else"));
            else answer.put("data", found);
            if (found != null && spec.containsKey("into")) collection(spec.getString("into")).add(found);
            if (found != null && spec.getBooleanValue("update")) found.putAll(params);
            if (found != null) set(found, spec, params);
            JSONObject also = found != null && spec.containsKey("also") && params.containsKey("me.user_id") ? spec.getJSONObject("also") : new JSONObject();
            for (String other : also.keySet()) {
                // Once: an account added again is not listed twice.
                Object made = value(also.get(other), params, found);
                if (!collection(other).contains(made)) collection(other).add(made);
            }
            if (found != null && spec.containsKey("over")) answer.put("data", found = over(found, spec));
            count(found == null ? new JSONArray() : new JSONArray(Collections.singletonList(found)), spec, params);
        } else if (spec.containsKey("claim")) {
            answer.put("data", claim(spec, params));
        } else if (spec.containsKey("spend") && !spend(spec, params)) {
            answer.putAll(spec.getJSONObject("else"));
        } else {
            answer.put("data", record(spec, params));
            if (answer.get("data") != null) count(new JSONArray(Collections.singletonList(answer.get("data"))), spec, params);
            JSONObject link = answer.get("data") != null && spec.containsKey("link") ? spec.getJSONObject("link") : new JSONObject();
            for (String field : link.keySet()) answer.getJSONObject("data").put(field, link.getString(field) + answer.getJSONObject("data").getString("id"));
            if (answer.get("data") != null && spec.containsKey("data")) answer.put("data", answer.getJSONObject("data").get(spec.getString("data")));
            if (spec.containsKey("as")) answer.put(spec.getString("as"), answer.get("data"));
            if (answer.get("data") == null && spec.containsKey("get")) answer.putAll(JSON.parseObject("{'success':false,'code':'1','msg':'内容不存在'}"));
        }
        if (spec.containsKey("top")) {
            for (Map.Entry<String, Object> top : spec.getJSONObject("top").entrySet()) {
                put(answer, top.getKey(), value(top.getValue(), params, null));
            }
        }
        return answer;
    }

    /** A copy of the record with the fields of each "over" collection's records whose field equals the record's laid over it. */
    JSONObject over(JSONObject record, JSONObject spec) {
        JSONObject over = spec.getJSONObject("over"), laid = new JSONObject(new LinkedHashMap<>(record));
        for (String other : over.keySet()) {
            for (Object each : collection(other)) {
                if (Objects.equals(((JSONObject) each).get(over.getString(other)), record.get(over.getString(other)))) laid.putAll((JSONObject) each);
            }
        }
        return laid;
    }

    JSONObject record(JSONObject spec, Map<String, String> params) {
        String name = spec.containsKey("get") ? spec.getString("get") : spec.containsKey("delete") ? spec.getString("delete") : spec.getString("write");
        String by = spec.containsKey("by") ? spec.getString("by") : "id";
        String id = spec.containsKey("match") ? null : params.get(by);
        JSONObject record = null;
        int lastId = 0;
        for (Object each : collection(name)) {
            if (spec.containsKey("match") ? matches((JSONObject) each, spec, params, true) : id != null && id.equals(((JSONObject) each).getString("id"))) record = (JSONObject) each;
            lastId = Math.max(lastId, number(((JSONObject) each).getString("id"), 0));
        }
        if (spec.containsKey("delete")) {
            JSONObject named = record;
            collection(name).removeIf(each -> spec.containsKey("match") ? matches((JSONObject) each, spec, params, true) : each == named);
            return null;
        }
        JSONObject tally = spec.containsKey("tally") ? spec.getJSONObject("tally") : new JSONObject();
        for (String param : tally.keySet()) {
            if (record == null || !params.containsKey(param)) continue;
            String flag = tally.getJSONArray(param).getString(0), count = tally.getJSONArray(param).getString(1);
            boolean on = "1".equals(params.get(param));
            if (on != record.getBooleanValue(flag)) record.put(count, record.getIntValue(count) + (on ? 1 : -1));
            record.put(flag, on);
        }
        // "keep": {param: "collection:field"} keeps the token's user's choice per user: a record
        // {field: this record's id, "user_id"} there while that param is "1" (a like), none else.
        JSONObject keep = spec.containsKey("keep") ? spec.getJSONObject("keep") : new JSONObject();
        for (String param : keep.keySet()) {
            if (record == null || !params.containsKey(param)) continue;
            String[] into = keep.getString(param).split(":");
            JSONObject mine = new JSONObject(true).fluentPut(into[1], record.getString("id")).fluentPut("user_id", params.get("me.user_id"));
            collection(into[0]).remove(mine);
            if ("1".equals(params.get(param))) collection(into[0]).add(mine);
        }
        if (spec.containsKey("write")) {
            if (record == null) {
                record = new JSONObject(true);
                record.put("id", id != null ? id : String.valueOf(lastId + 1));
                collection(name).add(record);
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (!param.getKey().equals(by) && !param.getKey().startsWith("me.")) record.put(param.getKey(), param.getValue());
            }
            set(record, spec, params);
            // "also": {collection: {field: value}} adds a record made from the written one there too (a new user's home).
            JSONObject also = spec.containsKey("also") ? spec.getJSONObject("also") : new JSONObject();
            for (String other : also.keySet()) collection(other).add(value(also.get(other), params, record));
            JSONObject join = spec.containsKey("join") ? spec.getJSONObject("join") : new JSONObject();
            for (String field : join.keySet()) {
                JSONArray joined = new JSONArray();
                for (String each : String.valueOf(record.get(field)).split(",")) {
                    for (Object kept : collection(join.getString(field))) {
                        if (each.equals(((JSONObject) kept).getString("id"))) joined.add(kept);
                    }
                }
                record.put(field, joined);
            }
        }
        return record;
    }

    /**
     * Whether the record's fields equal the spec's "match" params ("param=field"; "param!=field": differ from it); an absent param
     * matches when loose, and with "exact": true only the records that lack that field.
     */
    static boolean matches(JSONObject record, JSONObject spec, Map<String, String> params, boolean strict) {
        boolean matches = true;
        for (Object key : spec.containsKey("match") ? spec.getJSONArray("match") : new JSONArray()) {
            String[] paramField = ((String) key).split("!?=");
            String value = params.get(paramField[0]);
            matches &= value == null ? spec.getBooleanValue("exact") ? !record.containsKey(paramField[paramField.length - 1]) : !strict : value.equals(record.getString(paramField[paramField.length - 1])) != ((String) key).contains("!=");
        }
        return matches;
    }

    void set(JSONObject record, JSONObject spec, Map<String, String> params) {
        for (Map.Entry<String, Object> set : (spec.containsKey("set") ? spec.getJSONObject("set") : new JSONObject()).entrySet()) {
            record.put(set.getKey(), value(set.getValue(), params, record));
        }
    }

    /**
     * A "set" or "top" value (an object's values each in turn): "{code}" a new six-digit code; "{new}" a new token; "{chat}" the chat
     * token issued for the record's user_id; "{me}" the user of the request's token (user_id, name,
     * head); "{now}" the time in seconds; "{param=text}" whether that param is that text;
     * "{next:collection:field}" one more than the largest number in that field of the collection (a
     * new user's id); "{count}" the number of records a list found;
     * "{mine:collection}" how many of its records are the token's user's, "{mine:collection:field=param}"
 * whether one of those has that field equal to the param; "{last:collection}" its last record, "{last:collection:field=param:…}" the last
 * of those whose fields equal those params, with a last part ":field" its field ("" where none, or the text after "field|"); "{in:collection:param}" the record whose id is that
     * param, "{in:collection:param:field}" that record's field (dotted: "user.user_id"); "{all:collection}" its records,
     * "{all:collection:field=param}" those whose field equals that param ("!=": differs); "{sum:collection:field=param:summed}"
     * the sum of the summed field over the records whose field is that param; "{param}" that request param
     * (a field of the token's user is "me.field"), else the record's own field; anything else stands as written.
     * "{count:collection:field=param:…}" is how many of its records have each field equal to that param.
     */
    Object value(Object template, Map<String, String> params, JSONObject record) {
        if (template instanceof JSONObject && (((JSONObject) template).get("list") instanceof String || ((JSONObject) template).get("get") instanceof String)) {
            JSONObject inner = answer((JSONObject) template, null, params, null);
            return inner.containsKey("list") ? inner.get("list") : inner.get("data");
        }
        if (template instanceof JSONObject) {
            JSONObject each = new JSONObject(true);
            for (Map.Entry<String, Object> field : ((JSONObject) template).entrySet()) each.put(field.getKey(), value(field.getValue(), params, record));
            return each;
        }
        String text = String.valueOf(template);
        if (template instanceof String && !text.matches("\\{[^{}]*}") && text.matches("(?s).*\\{[^{}]+}.*")) {
            java.util.regex.Matcher each = java.util.regex.Pattern.compile("\\{[^{}]+}").matcher(text);
            StringBuffer filled = new StringBuffer();
            while (each.find()) each.appendReplacement(filled, java.util.regex.Matcher.quoteReplacement(String.valueOf(value(each.group(), params, record))));
            return each.appendTail(filled).toString();
        }
        String[] parts = text.replaceAll("^\\{(.+)}$", "$1").split(":");
        if (text.equals("{code}")) return newCode(6);
        if (text.equals("{new}")) return UUID.randomUUID().toString();
        if (text.equals("{chat}")) return ChatServer.issue("user" + record.getString("user_id"));
        if (text.equals("{now}")) return System.currentTimeMillis() / 1000;
        if (text.equals("{count}")) return number(params.get("{count}"), 0);
        if (text.matches("\\{count:.+}")) {
            int count = 0;
            for (Object each : collection(parts[1])) {
                boolean all = true;
                for (int i = 2; i < parts.length; i++) all &= Objects.equals(((JSONObject) each).getString(parts[i].split("=")[0]), params.get(parts[i].split("=")[1]));
                if (all) count++;
            }
            return count;
        }
        if (text.matches("\\{next:.+}")) {
            int most = 0;
            for (Object each : collection(parts[1])) most = Math.max(most, number(((JSONObject) each).getString(parts[2]), 0));
            return String.valueOf(most + 1);
        }
        if (text.matches("\\{[^:]+=.*}")) return Objects.equals(params.get(parts[0].split("=")[0]), parts[0].split("=", 2)[1]);
        if (text.equals("{me}")) {
            JSONObject me = new JSONObject(true);
            for (String field : new String[]{"user_id", "name", "head"}) me.put(field, params.get("me." + field));
            return me;
        }
        if (text.matches("\\{mine:.+}")) {
            // The token's user's records of the collection: how many, or with "field=param" whether one names that param.
            int mine = 0;
            for (Object each : collection(parts[1])) {
                JSONObject other = (JSONObject) each;
                if (Objects.equals(other.getString("user_id"), params.get("me.user_id"))
                        && (parts.length < 3 || Objects.equals(other.getString(parts[2].split("=")[0]), params.get(parts[2].split("=")[1])))) mine++;
            }
            return parts.length < 3 ? (Object) mine : (Object) (mine > 0);
        }
        if (text.matches("\\{sum:.+}")) {
            // The sum of one field over the records whose field equals a param (the worth of a post's gifts).
            int sum = 0;
            for (Object each : collection(parts[1])) {
                if (Objects.equals(Objects.toString(field((JSONObject) each, parts[2].split("=")[0]), null), params.get(parts[2].split("=")[1]))) sum += number(Objects.toString(field((JSONObject) each, parts[3]), ""), 0);
            }
            return sum;
        }
        if (text.matches("\\{last:.+}")) {
            // The last record whose fields equal the "field=param" parts (all where none), or its field named by a last part.
            Object last = null;
            for (Object each : collection(parts[1])) {
                boolean all = true;
                for (int i = 2; i < parts.length && parts[i].contains("="); i++) all &= Objects.equals(((JSONObject) each).getString(parts[i].split("=")[0]), params.get(parts[i].split("=")[1]));
                if (all) last = each;
            }
            String[] named = parts[parts.length - 1].split("\\|", 2);
            if (parts.length > 2 && !named[0].contains("=")) return last == null ? (named.length > 1 ? named[1] : "") : Objects.toString(field((JSONObject) last, named[0]), "");
            return last == null ? new JSONObject() : last;
        }
        if (text.matches("\\{in:.+}")) {
            for (Object each : collection(parts[1])) {
                if (Objects.equals(((JSONObject) each).getString("id"), params.get(parts[2]))) return parts.length > 3 ? field((JSONObject) each, parts[3]) : each;
            }
            return parts.length > 3 ? "" : new JSONObject();
        }
        if (text.matches("\\{all:.+}")) {
            JSONArray all = new JSONArray();
            String[] condition = parts.length > 2 ? parts[2].split("!?=") : null;
            for (Object each : collection(parts[1])) {
                if (condition == null || Objects.equals(((JSONObject) each).getString(condition[0]), params.get(condition[1])) != parts[2].contains("!=")) all.add(each);
            }
            return all;
        }
        if (text.matches("\\{.+}") && params.containsKey(parts[0])) return params.get(parts[0]);
        return text.matches("\\{.+}") && record != null && record.containsKey(parts[0]) ? record.get(parts[0]) : template;
    }

    /**
     * A spec's "count": {field: "collection:field"} puts into each answered record the number of
     * that collection's records whose field is the record's id; "collection:field:mine" counts
     * only those whose "mine" field is the user of the request's token (1 where that user did it),
     * "collection:field:other=param" only those whose other field is that request param (the first
     * of "param|param" that the request holds); a fourth part names the answered record's field
     * to compare instead of its id (dotted for a field inside one: "user.user_id"). "nest": {field:
     * the same} puts those records themselves there (a post's comments). A field may be dotted too.
     */
    void count(JSONArray records, JSONObject spec, Map<String, String> params) {
        JSONObject counts = spec.containsKey("count") ? spec.getJSONObject("count") : new JSONObject();
        JSONObject nests = spec.containsKey("nest") ? spec.getJSONObject("nest") : new JSONObject();
        for (Object record : records) {
            for (String field : counts.keySet()) put((JSONObject) record, field, counted(counts.getString(field), (JSONObject) record, params));
            for (String field : nests.keySet()) put((JSONObject) record, field, related(nests.getString(field), (JSONObject) record, params));
        }
    }

    JSONArray related(String of, JSONObject record, Map<String, String> params) {
        String[] parts = of.split(":");
        Object key = field(record, parts.length > 3 ? parts[3] : "id");
        JSONArray found = new JSONArray();
        for (Object each : collection(parts[0])) {
            JSONObject other = (JSONObject) each;
            boolean named = Objects.equals(Objects.toString(field(other, parts[1]), null), Objects.toString(key, null));
            if (named && parts.length > 2 && !parts[2].isEmpty()) {
                String[] condition = (parts[2].contains("=") ? parts[2] : parts[2] + "=me.user_id").split("=");
                String wanted = null;
                for (String param : condition[1].split("\\|")) wanted = wanted != null ? wanted : params.get(param);
                named = Objects.equals(Objects.toString(field(other, condition[0]), null), wanted);
            }
            if (named) found.add(other);
        }
        return found;
    }

    /** The record's field, "a.b" the field b of its object a; null where there is none. */
    static Object field(JSONObject record, String name) {
        Object value = record;
        for (String step : name.split("\\.")) value = value instanceof JSONObject ? ((JSONObject) value).get(step) : null;
        return value;
    }

    /** Puts the value at the field of the object, "a.b" into its object a (made where missing). */
    static void put(JSONObject object, String name, Object value) {
        String[] steps = name.split("\\.");
        for (int i = 0; i < steps.length - 1; i++) {
            if (!(object.get(steps[i]) instanceof JSONObject)) object.put(steps[i], new JSONObject(true));
            object = object.getJSONObject(steps[i]);
        }
        object.put(steps[steps.length - 1], value);
    }

    /**
     * A write's "spend": [collection, field, price] first lowers that field of the collection's
     * record whose id is the token's user's (a balance) by the price (a value, see value); false,
     * and nothing written, where the record holds less (the spec's "else" answers then).
     */
    boolean spend(JSONObject spec, Map<String, String> params) {
        JSONArray spend = spec.getJSONArray("spend");
        int price = number(String.valueOf(value(spend.get(2), params, null)), 0);
        for (Object each : collection(spend.getString(0))) {
            JSONObject purse = (JSONObject) each;
            if (!Objects.equals(purse.getString("id"), params.get("me.user_id")) || purse.getIntValue(spend.getString(1)) < price) continue;
            purse.put(spend.getString(1), purse.getIntValue(spend.getString(1)) - price);
            return true;
        }
        return false;
    }

    /** The count of one "collection:field[:mine]" for the record; several joined by "+" add up. */
    int counted(String counts, JSONObject record, Map<String, String> params) {
        int count = 0;
        for (String part : counts.split("\\+")) count += related(part, record, params).size();
        return count;
    }

    /** Whether the collection also holds the record's pair turned round (fields a=b: a follow returned). */
    boolean mutual(JSONObject record, String[] fields, String name) {
        for (Object each : collection(name)) {
            JSONObject other = (JSONObject) each;
            if (Objects.equals(other.getString(fields[0]), record.getString(fields[1])) && Objects.equals(other.getString(fields[1]), record.getString(fields[0]))) return true;
        }
        return false;
    }

    /**
     * {"claim": collection, "by": param, "left": field, "into": claims}: takes one from the "left"
     * count of the record with that id and keeps who took it in the claims collection ({"claim_id",
     * "user_id"}). Answers 1 when taken, 0 when none is left (or there is no such record), -1 when
     * the user of the token already took one. With "paid": field a record is taken from only when
     * it is held paid or the billing stand-in (WXAPIFactory) reports the order in that field paid.
     */
    int claim(JSONObject spec, Map<String, String> params) {
        JSONObject record = record(new JSONObject().fluentPut("get", spec.getString("claim")).fluentPut("by", spec.getString("by")), params);
        String left = spec.getString("left");
        JSONObject taken = new JSONObject(true).fluentPut("claim_id", record == null ? null : record.getString("id")).fluentPut("user_id", params.get("me.user_id"));
        if (record != null && collection(spec.getString("into")).contains(taken)) return -1;
        if (record == null || record.getIntValue(left) <= 0) return 0;
        if (spec.containsKey("paid") && !record.getBooleanValue("paid") && !WXAPIFactory.isPaid(record.getString(spec.getString("paid")))) return 0;
        record.put(left, record.getIntValue(left) - 1);
        collection(spec.getString("into")).add(taken);
        return 1;
    }

    JSONObject find(JSONObject spec, Map<String, String> params) {
        String code = params.get(spec.getString("checkCode"));
        if (code != null && !code.equals(this.code)) return null;
        picturePassed |= code != null;
        for (Object record : collection(spec.getString("find"))) {
            boolean matches = true;
            for (Object key : spec.getJSONArray("match")) {
                String[] paramField = ((String) key).split("=");
                matches &= Objects.equals(params.get(paramField[0]), ((JSONObject) record).getString(paramField[paramField.length - 1]));
            }
            if (matches) return (JSONObject) record;
        }
        return null;
    }

    byte[] captchaPicture() throws IOException {
        String captcha = newCode(4);
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 80, 30);
        graphics.setColor(Color.BLACK);
        graphics.drawString(captcha, 20, 20);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A QR code of the text, drawn with zxing's core, as a PNG. */
    static byte[] qrcodePicture(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    String newCode(int digits) {
        code = String.valueOf((int) Math.pow(10, digits - 1) + new Random().nextInt(9 * (int) Math.pow(10, digits - 1)));
        return code;
    }

    /** The store's records of that name (tests read what the program wrote). */
    public JSONArray collection(String name) {
        if (!collections.containsKey(name)) collections.put(name, new JSONArray());
        return collections.getJSONArray(name);
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
    }

    /** Puts the text fields into params, keeps each file and puts its URL; returns the last file's URL. */
    String parseMultipart(byte[] body, String boundary, Map<String, String> params) throws IOException {
        // ISO-8859-1 keeps one char per byte, so the parts can be cut as text and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String url = null;
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fileName = System.nanoTime() + "-" + head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.-]", "_");
                Files.write(new File(uploads, fileName).toPath(), content);
                url = baseUrl + "files/" + fileName;
                params.put(name, url);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
        return url;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
