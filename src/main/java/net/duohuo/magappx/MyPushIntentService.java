/*
 * Holds only getBuildVersion, which turns dotted versions into ints that compare in version order.
 */
package net.duohuo.magappx;

/**
 * Push message helper: compares the app version a push supports with this build's version.
 */
public class MyPushIntentService {

    /**
     * A dotted version as one number, three digits per part: "1.0.4" gives 1000004, "2.1" gives 2001000.
     */
    public static int getBuildVersion(String version) {
        String[] parts = version.split("\\.");
        int value = 0;
        // Always three parts: parts past the third are ignored and missing ones count as 0. A
        // non-numeric part throws NumberFormatException.
        for (int i = 0; i < 3; i++) {
            value = value * 1000 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
        }
        return value;
    }
}
