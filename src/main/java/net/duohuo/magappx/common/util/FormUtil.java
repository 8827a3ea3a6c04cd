/*
 * Resolves drawable ids at run time from a name built out of parts, and checks a set of text views
 * for empty text.
 */
package net.duohuo.magappx.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;

/**
 * Form helpers: build-time images looked up by name, and empty-field checks.
 */
public class FormUtil {

    /**
     * The drawable named prefix + index + suffix, e.g. "navi_0_left_logo"; 0 when there is none.
     */
    public static int getImgName(String prefix, int index, String suffix) {
        // getIdentifier looks the name up in the app's own package at run time and returns 0 when
        // no drawable has that name.
        return Ioc.getApplicationContext().getResources().getIdentifier(prefix + index + suffix, "drawable", Ioc.getApplicationContext().getPackageName());
    }

    public static Integer getImgName(String prefix, int index, String suffix, int defaultRes) {
        int id = getImgName(prefix, index, suffix);
        // A resource id is never 0, so 0 marks the case where the default is used.
        return id == 0 ? defaultRes : id;
    }

    /**
     * True when every view holds some text.
     */
    public static boolean isNotEmpyt(TextView... views) {
        // Returns at the first empty view; with no views passed it returns true.
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText())) {
                return false;
            }
        }
        return true;
    }
}
