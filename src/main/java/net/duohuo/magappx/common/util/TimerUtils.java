/*
 * Splits the seconds with integer division; e.g. 3725 gives "1:02:05", and 125 gives "02:05".
 */
package net.duohuo.magappx.common.util;

/**
 * Formats a duration in seconds as "mm:ss", or "h:mm:ss" from an hour on.
 */
public class TimerUtils {

    public static String getTime(int seconds) {
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
