/*
 * Multiplies or divides by the display density and adds 0.5 before truncating, which rounds
 * positive values to the nearest integer; e.g. 10 dp at density 2.0 gives (int)(20 + 0.5) = 20 px.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;

/**
 * Converts between dp, sp and pixels with the display's density.
 */
public class DisplayUtils {

    public static int convertDip2Px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
