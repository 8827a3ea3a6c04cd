/*
 * Resolves HTML img sources to app drawables by name, using the application context from Ioc and
 * one lazily created shared instance.
 */
package net.duohuo.magappx.common.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import net.duohuo.core.ioc.Ioc;

/**
 * Shared image getter for HTML text: an img source names one of the app's drawables (an icon),
 * shown at its own size; other sources show nothing.
 */
public class IconImageGet implements Html.ImageGetter {

    private static IconImageGet instance;

    public static IconImageGet instance() {
        if (instance == null) {
            instance = new IconImageGet();
        }
        return instance;
    }

    @Override
    public Drawable getDrawable(String source) {
        Context context = Ioc.getApplicationContext();
        // Keeps the last path segment and drops everything from its first dot, so
        // "icons/level_3.png" becomes "level_3".
        String name = source.substring(source.lastIndexOf('/') + 1).replaceFirst("\\..*$", "");
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable has that name; in that case no drawable is
        // created.
        if (id == 0) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(id);
        // Without bounds the drawable keeps empty bounds and takes no room in the text; here its
        // intrinsic pixel size is used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
