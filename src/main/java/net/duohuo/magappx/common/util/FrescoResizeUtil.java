/*
 * Sets a Fresco controller on the view. Once the final image arrives, the controller's listener
 * rewrites the layout width from the image's aspect ratio, keeping the height.
 */
package net.duohuo.magappx.common.util;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Loads a small picture (level, medal, tag icon) and sizes the view's width to the picture's shape
 * at the view's height.
 */
public class FrescoResizeUtil {

    public static void loadPic(final SimpleDraweeView view, String url) {
        // Passing the old controller lets Fresco reuse it instead of building a new one.
        view.setController(Fresco.newDraweeControllerBuilder().setUri(url).setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Gives up if there are no layout params or no decoded size. The
                        // zero-height check prevents a division by zero.
                        if (info == null || params == null || info.getHeight() == 0) return;
                        // A fixed layout height wins; MATCH_PARENT and WRAP_CONTENT are negative,
                        // so those fall back to the measured height.
                        int height = params.height > 0 ? params.height : view.getHeight();
                        // Integer math: for example, height 40 with a 120x60 image gives width 80.
                        params.width = height * info.getWidth() / info.getHeight();
                        view.setLayoutParams(params);
                    }
                }).build());
    }
}
