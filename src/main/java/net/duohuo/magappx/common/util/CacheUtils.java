/*
 * Wraps one private SharedPreferences file so that callers read and write small values by key,
 * passing a Context on each call. The public constants are the keys that writers and readers
 * share. Reads of a missing key fall back to an empty string or to zero, and getLong always
 * defaults to 0.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's shared preferences file "cache_utils" (font size index, comment
 * drafts, at-user lists, times).
 */
public class CacheUtils {

    public static final String fontCurrentIndex = "fontCurrentIndex";

    public static final String commentKey = "commentKey";

    public static final String commentAtUsers = "commentAtUsers";

    public static final String addAtUsers = "addAtUsers";

    public static final String openIndexPopAd = "openIndexPopAd";

    /**
     * The file is looked up again on every call, and MODE_PRIVATE keeps it to this app.
     */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("cache_utils", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key gives an empty string instead of null.
        return preferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a later read
        // sees the value even before it is saved.
        preferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return preferences(context).getLong(key, 0);
    }
}
