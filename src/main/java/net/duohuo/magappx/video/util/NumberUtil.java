package net.duohuo.magappx.video.util;

/**
 * Counts as shown on the short video buttons.
 */
public class NumberUtil {

    /**
     * The label itself for no count, the count below 10000, else tens of thousands with one
     * decimal, e.g. 12345 gives "1.2w".
     */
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
