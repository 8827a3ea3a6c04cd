/*
 * String helpers: converting name case, MD5 hex digests, joining parts with a separator, and
 * turning HTML into styled text.
 */
package net.duohuo.core.util;

import android.text.Html;
import android.text.Spanned;

import java.security.MessageDigest;

/**
 * String helpers.
 */
public class StrUtil {

    /**
     * "picUrl" gives "pic_url": each capital becomes "_" and its small letter.
     */
    public static String camel2Underline(String name) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A leading capital also gets the underscore: "Name" gives "_name". Each capital in a
            // run splits on its own: "URL" gives "_u_r_l".
            if (Character.isUpperCase(c)) {
                builder.append('_').append(Character.toLowerCase(c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The MD5 of the UTF-8 bytes, as 32 small hex digits.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints "ff" and 5 prints "05".
                // The 02 width keeps every byte at two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5 and UTF-8, so this failure is not expected; it
            // is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static String join(String[] parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                // Separators go only between parts: {"a","b","c"} with ", " gives "a, b, c".
                builder.append(separator);
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    public static Spanned htmlToSpan(String html, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        // A null html becomes empty text rather than failing. The image getter and tag handler may
        // be null; fromHtml then shows a placeholder for each image and ignores unknown tags.
        return Html.fromHtml(html == null ? "" : html, imageGetter, tagHandler);
    }
}
