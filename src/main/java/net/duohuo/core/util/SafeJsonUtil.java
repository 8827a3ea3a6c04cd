/*
 * Null-tolerant reads over fastjson values. The private get walks a dotted path through nested
 * JSONObjects and JSONArrays. The public readers convert what it finds, or fall back to "", 0,
 * false or an empty container. The object and array readers also accept JSON text stored as a
 * string and parse it. The parse helpers at the end build beans and lists, giving null or an empty
 * list on failure.
 */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson reads that never throw on a null or mistyped json. A key may be a dotted path such as
 * "user.name"; inside an array a part is the index ("0").
 */
public class SafeJsonUtil {

    private static Object get(Object json, String path) {
        Object value = json;
        // split takes a regex, hence the escaped dot. A key without a dot is a one-part path.
        for (String part : path.split("\\.")) {
            if (value instanceof JSONObject) {
                // A missing key gives null, and the next part then ends the walk through the last
                // branch: "user.name" on {"user":null} is null.
                value = ((JSONObject) value).get(part);
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                try {
                    int index = Integer.parseInt(part);
                    // An index out of range gives null instead of throwing: "list.5" on a
                    // three-item array is null.
                    value = index >= 0 && index < array.size() ? array.get(index) : null;
                } catch (NumberFormatException e) {
                    // A part that is not a number ends the walk on an array: "list.name" is null.
                    return null;
                }
            } else {
                // A string, number or null reached before the path ends has no children, so the
                // read counts as absent. The same happens when json itself is neither an object
                // nor an array.
                return null;
            }
        }
        return value;
    }

    /**
     * The value as text, or "" when it is absent.
     */
    public static String getString(Object json, String key) {
        Object value = get(json, key);
        // Numbers and nested values come back as text too: 12 gives "12", and {"a":1} gives its
        // JSON.
        return value == null ? "" : value.toString();
    }

    /**
     * The value as an int, or 0 when it is absent or not a number.
     */
    public static int getInteger(Object json, String key) {
        try {
            // castToInt also converts strings and other number types: "12" gives 12 and 3.7 gives
            // 3. Text such as "abc" throws and ends as 0.
            Integer value = TypeUtils.castToInt(get(json, key));
            return value == null ? 0 : value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The text as an int, or 0 when it is not a number.
     */
    public static int getInteger(String value) {
        try {
            // Trimming lets " 42 " read as 42. A null value throws inside the try and gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True for true, a non-zero number, or the text "true" or "1".
     */
    public static boolean getBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // intValue truncates, so 0.5 counts as false and 2 as true.
            return ((Number) value).intValue() != 0;
        }
        // The text is trimmed, and "TRUE" matches because the check ignores case; "yes" and "0"
        // give false.
        return value != null && ("true".equalsIgnoreCase(value.toString().trim()) || "1".equals(value.toString().trim()));
    }

    public static boolean getBoolean(Object json, String key) {
        return getBoolean(get(json, key));
    }

    /**
     * The object under the key; an empty one when it is absent or not an object.
     */
    public static JSONObject getJSONObject(Object json, String key) {
        Object value = get(json, key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        // A string value is parsed, so {"data":"{\"id\":1}"} gives the inner object. Any other
        // value gives a new empty object that is detached from json, so putting keys into it
        // changes nothing there.
        return value instanceof String ? parseJSONObject((String) value) : new JSONObject();
    }

    /**
     * The array under the key; an empty one when it is absent or not an array.
     */
    public static JSONArray getJSONArray(Object json, String key) {
        Object value = get(json, key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        // Same rules as getJSONObject, for arrays: a string holding ["a"] is parsed, and the empty
        // array returned otherwise is detached from json.
        return value instanceof String ? parseJSONArray((String) value) : new JSONArray();
    }

    public static JSONObject getJSONObjectFromArray(JSONArray array, int index) {
        // The index becomes a one-part path, so an index out of range or an item that is not an
        // object gives an empty object.
        return getJSONObject(array, String.valueOf(index));
    }

    /**
     * The parsed object; an empty one for null or text that is no JSON object.
     */
    public static JSONObject parseJSONObject(String text) {
        try {
            JSONObject object = JSON.parseObject(text);
            // A null input parses to null, which becomes an empty object here. Text holding an
            // array throws, so it also gives an empty object.
            return object == null ? new JSONObject() : object;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * The parsed array; an empty one for null or text that is no JSON array.
     */
    public static JSONArray parseJSONArray(String text) {
        try {
            JSONArray array = JSON.parseArray(text);
            return array == null ? new JSONArray() : array;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * A bean from a JSON object or its text; null when it cannot be parsed.
     */
    public static <T> T parseBean(Object json, Class<T> clazz) {
        try {
            if (json instanceof JSONObject) {
                // toJavaObject maps an object that is already parsed without turning it back into
                // text.
                return ((JSONObject) json).toJavaObject(clazz);
            }
            // Anything else is parsed from its toString(), so a JSON string works, and other types
            // usually end as null through the catch.
            return json == null ? null : JSON.parseObject(json.toString(), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Beans from a JSON array or its text; an empty list when it cannot be parsed.
     */
    public static <T> List<T> parseList(Object json, Class<T> clazz) {
        try {
            if (json instanceof JSONArray) {
                return ((JSONArray) json).toJavaList(clazz);
            }
            List<T> list = json == null ? null : JSON.parseArray(json.toString(), clazz);
            // parseArray can return null, and this check turns that case into an empty list.
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            return new ArrayList<T>();
        }
    }
}
