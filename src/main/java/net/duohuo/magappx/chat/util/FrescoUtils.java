/*
 * Sets a Fresco view's size and image source from a url, a local path or a resource id.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loads pictures into Fresco views.
 */
public class FrescoUtils {

    /**
     * Shows a remote url or a local file path at the given width, the height following the
     * width/height ratio.
     */
    public static void loadNetImage(SimpleDraweeView view, String url, int width, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // The height is the width divided by ratio: width 300 with ratio 1.5 gives 200.
        params.height = (int) (width / ratio);
        view.setLayoutParams(params);
        view.setImageURI(url != null && url.startsWith("/") ? "file://" + url : url);
    }

    public static void loadResPic(Context context, SimpleDraweeView view, int resId) {
        view.setImageURI("res://" + context.getPackageName() + "/" + resId);
    }
}
