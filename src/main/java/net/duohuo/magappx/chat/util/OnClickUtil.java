/*
 * Keeps one static last-tap time for all callers and reports whether a new tap came less than 500
 * ms after it.
 */
package net.duohuo.magappx.chat.util;

/**
 * Tells a second tap within half a second of the previous one.
 */
public class OnClickUtil {

    static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        // The time is updated on every call, so taps 400 ms apart each count as fast.
        lastClickTime = now;
        return fast;
    }
}
