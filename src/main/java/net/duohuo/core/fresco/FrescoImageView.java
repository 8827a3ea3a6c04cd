/*
 * Lets callers load pictures by string. Every load path turns its input into a Uri or null and
 * goes through load, which sets the placeholder and swaps in a new controller built from the size
 * and listener fields. Those fields are read only at load time, so setWidthAndHeight and
 * setControllerListener must come before loadView to take effect. The rounding methods change the
 * hierarchy and apply to whatever is shown.
 */
package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * A Fresco view (the Application must have called Fresco.initialize) that loads a picture by its
 * address over a placeholder (a drawable or colour resource), decoded at the size given to
 * setWidthAndHeight, playing animations, and telling the listener given to
 * setControllerListener.
 */
public class FrescoImageView extends SimpleDraweeView {

    /**
     * Stays zero until set; width and height must both be positive for resizing to apply.
     */
    private int width;

    private int height;

    /**
     * Passed to every controller that load builds; null means no listener.
     */
    private ControllerListener<? super ImageInfo> controllerListener;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size in pixels the pictures are decoded at (the view's own size is not changed).
     */
    public void setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setControllerListener(ControllerListener<? super ImageInfo> controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * Draws the picture as a circle.
     */
    public void asCircle() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    /**
     * Rounds the picture's corners by radius pixels.
     */
    public void asCircle(float radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    /**
     * Draws the picture as a circle by covering its corners with the given colour (that of the
     * background behind the view).
     */
    public void setCircle(int overlayColor) {
        getHierarchy().setRoundingParams(RoundingParams.asCircle().setOverlayColor(overlayColor));
    }

    public void loadView(String url, int defaultRes) {
        loadView(url, defaultRes, false);
    }

    /**
     * Loads the address; an empty one shows only the placeholder. With circle the picture is
     * drawn round, keeping a rounding set before (such as the colour of setCircle).
     */
    public void loadView(String url, int defaultRes, boolean circle) {
        if (circle) {
            RoundingParams roundingParams = getHierarchy().getRoundingParams();
            // Reuses the existing params, so an overlay colour set earlier survives and only the
            // round flag is turned on.
            getHierarchy().setRoundingParams(roundingParams == null ? RoundingParams.asCircle() : roundingParams.setRoundAsCircle(true));
        }
        // An empty or null url becomes a null Uri, so the new controller has no request and a
        // picture loaded earlier is replaced.
        load(TextUtils.isEmpty(url) ? null : Uri.parse(url), defaultRes);
    }

    public void loadCircleView(String url, int defaultRes, boolean circle) {
        loadView(url, defaultRes, circle);
    }

    /**
     * Loads a picture file by its path.
     */
    public void loadLocalImage(String path, int defaultRes) {
        load(TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)), defaultRes);
    }

    private void load(Uri uri, int defaultRes) {
        // 0 is no resource id, so it means keeping whatever placeholder is already set.
        if (defaultRes != 0) {
            getHierarchy().setPlaceholderImage(defaultRes);
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(width > 0 && height > 0 ? new ResizeOptions(width, height) : null)
                        .build())
                .setControllerListener(controllerListener)
                .setAutoPlayAnimations(true)
                .build());
    }
}
