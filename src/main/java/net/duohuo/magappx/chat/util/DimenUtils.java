/*
 * Converts dp to pixels by the screen density, rounding to the nearest pixel.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DimenUtils {

    public static int dip2px(Context context, float dp) {
        // For example, 3dp at density 1.5 gives 4.5 + 0.5, which the cast turns into 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
