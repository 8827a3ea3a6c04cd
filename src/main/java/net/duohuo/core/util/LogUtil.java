/*
 * Logs info and verbose lines. String.valueOf makes a null msg print as "null" instead of reaching
 * Log as null.
 */
package net.duohuo.core.util;

import android.util.Log;

/**
 * Thin wrapper of android.util.Log.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
