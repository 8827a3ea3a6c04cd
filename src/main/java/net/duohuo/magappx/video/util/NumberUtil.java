/*
 * Turns a count into button text. 0 or a negative count gives the label back, and 99999 becomes
 * 9.9999, formatted as "10.0w".
 */
package net.duohuo.magappx.video.util;

/**
 * Counts as shown on the short video buttons: the label for no count, tens of thousands with one
 * decimal from 10000 (12345 gives "1.2w").
 */
public class NumberUtil {

    public static String numberHandle(int count, String label) {
        if (count <= 0) {
            return label;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format("%.1fw", count / 10000f);
    }
}
