/*
 * Wraps one server answer. The constructor parses the text once into jo, and every reader takes a
 * fixed key from that object, so the readers work on a JSONObject even when the text was not JSON.
 * response and cache are fields the constructor leaves unset.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

/**
 * A server answer: one flat JSON object with success, code, msg, data (an item) and list (a page).
 */
public class Result {

    /**
     * The raw answer text, kept for plain() whether or not it parsed.
     */
    String plain;

    public JSONObject jo;

    /**
     * The HTTP response it came in (its request holds the URL asked); null for a cached answer.
     */
    public Response response;

    boolean cache;

    /**
     * An answer that is no JSON object keeps its text in plain() and reads as an empty, failed one.
     */
    public Result(String plain) {
        this.plain = plain;
        try {
            this.jo = JSON.parseObject(plain);
        } catch (Exception e) {
            // not JSON, e.g. an HTML page
        }
        // A parse that throws or returns null ends here with an empty object, so json() and the
        // key readers below have a JSONObject to read after construction.
        if (jo == null) {
            jo = new JSONObject();
        }
    }

    /**
     * True for an answer read from the cache before the server's own.
     */
    public boolean isCache() {
        return cache;
    }

    public String plain() {
        return plain;
    }

    public JSONObject json() {
        return jo;
    }

    public boolean success() {
        // getBooleanValue gives false when success is missing, so an empty jo reads as a failed
        // answer.
        return jo.getBooleanValue("success");
    }

    public String code() {
        return jo.getString("code");
    }

    public String msg() {
        return jo.getString("msg");
    }

    public JSONObject getData() {
        return jo.getJSONObject("data");
    }

    public JSONArray getList() {
        return jo.getJSONArray("list");
    }

    public <T> T get(String key) {
        // Unchecked cast: a wrong T is not caught here; it fails with a ClassCastException where
        // the caller uses the value.
        return (T) jo.get(key);
    }
}
