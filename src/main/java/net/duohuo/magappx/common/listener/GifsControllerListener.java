/*
 * Fresco controller listener tied to one drawee view. When the final image is set and Fresco
 * reports an Animatable, the image is animated, so a GIF badge drawable is laid over the view as
 * the controller overlay.
 */
package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

/**
 * Puts the GIF mark over a picture once it turns out to be animated.
 */
public class GifsControllerListener extends BaseControllerListener {

    SimpleDraweeView draweeView;

    Context context;

    public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
        this.draweeView = draweeView;
        this.context = context;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Still images arrive with a null animatable and get no overlay.
        if (animatable != null) {
            draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
        }
    }
}
