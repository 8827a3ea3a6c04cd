/*
 * Keeps its own zoom state, a scale and a pixel offset, and applies it only at draw time by
 * transforming the canvas before the drawee paints. Every touch goes to a pinch detector and a
 * gesture detector. Pinch and double tap change the scale through zoom, which clamps it and
 * recentres at 1, while drags move the offset only when zoomed in. update resets the state for a
 * new picture and picks the double-tap scale from its shape.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.senab.photoview.lately.OnViewTapListener;

/**
 * A zoomable picture: pinch or double tap to zoom (up to the maximum scale), drag to move when
 * zoomed, a single tap goes to the tap listener, a long press to the long click listener.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    float maximumScale = 3;

    float scale = 1;

    float doubleTapScale = 2;

    /**
     * Offset in screen pixels, applied before the scale; only drags change it, and only while
     * scale is above 1; it returns to 0 when scale returns to 1.
     */
    float translateX;

    float translateY;

    OnViewTapListener onViewTapListener;

    ScaleGestureDetector scaleDetector;

    GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale, so pinches compound: at 2.5 a factor of 1.5 asks
                // for 3.75, which zoom clamps to 3.
                zoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above 1 goes back to 1, otherwise it goes to doubleTapScale.
                zoom(scale > 1 ? 1 : doubleTapScale);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1) {
                    // distanceX is the previous position minus the current one, so subtracting it
                    // moves the picture with the finger.
                    translateX -= distanceX;
                    translateY -= distanceY;
                    invalidate();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    void zoom(float newScale) {
        // Clamps into 1..maximumScale; a request below 1 becomes 1, which also drops the offset.
        scale = Math.max(1, Math.min(maximumScale, newScale));
        if (scale == 1) {
            translateX = translateY = 0;
        }
        invalidate();
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    /**
     * The picture is imageWidth x imageHeight: zoom is reset, and a double tap fills the width
     * (for a tall picture) or doubles.
     */
    public void update(int imageWidth, int imageHeight) {
        scale = 1;
        translateX = translateY = 0;
        // Needs the view laid out; while its width is 0, doubleTapScale keeps its previous value.
        if (imageWidth > 0 && imageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
            // Scale at which the fitted picture spans the view width, kept between 2 and
            // maximumScale. A 1000x4000 picture in a 1080x1920 view fits at 0.48, is 480 wide and
            // gets 1080/480 = 2.25. A wide 2000x1000 picture already spans the width, giving 1,
            // which is raised to 2.
            doubleTapScale = Math.min(maximumScale, Math.max(2, getWidth() / (imageWidth * fit)));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so the view keeps receiving the rest of the gesture after the
        // down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Translating before scaling about the centre keeps the offset in screen pixels whatever
        // the zoom.
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
