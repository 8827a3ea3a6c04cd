/*
 * A font-size slider drawn by hand. tickX maps a stop index to an x between the padded ends, inset
 * by thumbRadius, and onDraw uses it to draw the bar, the stop ticks, up to three labels and the
 * thumb. While the finger is down the thumb follows it at thumbX. On release the nearest stop is
 * chosen, the listener is told if the stop changed, and moveThumb snaps the thumb there, animated
 * or not. The setters only store values, so applay() must follow them to re-measure and redraw.
 */
package net.duohuo.magappx.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with tickCount stops for the font size; the thumb is dragged or tapped to a stop. Labels:
 * a small "A" at the first stop, "标准" (standard) at the second, a big "A" at the last. Set it up
 * with the setters, then applay().
 */
public class FontSliderBar extends View {

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar fontSliderBar, int index);
    }

    /**
     * Number of stops, 3 by default.
     */
    int tickCount = 3;

    int tickHeight;

    int barColor;

    int textColor;

    int textPadding;

    int textSize;

    int thumbRadius;

    int thumbColorNormal;

    int thumbColorPressed;

    /**
     * Zero-based index of the selected stop; onTouchEvent updates it on release.
     */
    int thumbIndex;

    boolean animation;

    /**
     * True while a finger is down, so the thumb is drawn in the pressed colour.
     */
    boolean pressed;

    /**
     * The drawn x of the thumb while it is dragged or animated. A negative value means the thumb
     * is drawn at tickX(thumbIndex).
     */
    float thumbX = -1;

    OnSliderBarChangeListener onSliderBarChangeListener;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontSliderBar setTickCount(int tickCount) {
        this.tickCount = tickCount;
        return this;
    }

    public FontSliderBar setTickHeight(int tickHeight) {
        this.tickHeight = tickHeight;
        return this;
    }

    public FontSliderBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public FontSliderBar setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FontSliderBar setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        return this;
    }

    public FontSliderBar setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontSliderBar setThumbRadius(int thumbRadius) {
        this.thumbRadius = thumbRadius;
        return this;
    }

    public FontSliderBar setThumbColorNormal(int thumbColorNormal) {
        this.thumbColorNormal = thumbColorNormal;
        return this;
    }

    public FontSliderBar setThumbColorPressed(int thumbColorPressed) {
        this.thumbColorPressed = thumbColorPressed;
        return this;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener onSliderBarChangeListener) {
        this.onSliderBarChangeListener = onSliderBarChangeListener;
        return this;
    }

    public FontSliderBar setThumbIndex(int thumbIndex) {
        this.thumbIndex = thumbIndex;
        // Drops any drag or animation position so the thumb is drawn at the new stop.
        thumbX = -1;
        return this;
    }

    /**
     * Whether the thumb glides to its stop when let go.
     */
    public FontSliderBar withAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    public void applay() {
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return thumbIndex;
    }

    float tickX(int index) {
        float left = getPaddingLeft() + thumbRadius;
        // Stops are evenly spaced. With the left end at 20, the right end at 320 and 3 stops,
        // index 1 lies at 20 + 300 * 1 / 2 = 170. Math.max keeps a single stop from dividing by
        // zero.
        return left + (getWidth() - getPaddingRight() - thumbRadius - left) * index / Math.max(1, tickCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height holds two text lines of textSize, the gap above the bar, and the taller of
        // tick and thumb.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom() + textSize * 2 + textPadding + Math.max(tickHeight, thumbRadius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar runs through the middle of the tick-and-thumb strip at the bottom of the view.
        float barY = getHeight() - getPaddingBottom() - Math.max(tickHeight, thumbRadius * 2) / 2f;
        paint.setColor(barColor);
        paint.setStrokeWidth(2);
        canvas.drawLine(tickX(0), barY, tickX(tickCount - 1), barY, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < tickCount; i++) {
            paint.setColor(barColor);
            canvas.drawLine(tickX(i), barY - tickHeight / 2f, tickX(i), barY + tickHeight / 2f, paint);
            // Only the first, second and last stops get a label. With two stops the i == 1 check
            // wins, so the last stop shows the standard label instead of the big A.
            String label = i == 0 ? "A" : i == 1 ? "标准" : i == tickCount - 1 ? "A" : null;
            if (label != null) {
                paint.setColor(textColor);
                // The small A is drawn at 0.8 times textSize and the big A at 1.4 times.
                paint.setTextSize(i == 0 ? textSize * 0.8f : i == 1 ? textSize : textSize * 1.4f);
                canvas.drawText(label, tickX(i), barY - Math.max(tickHeight, thumbRadius * 2) / 2f - textPadding, paint);
            }
        }
        paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawCircle(thumbX < 0 ? tickX(thumbIndex) : thumbX, barY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch x is clamped to the bar, so the thumb never leaves it.
        float x = Math.max(tickX(0), Math.min(tickX(tickCount - 1), event.getX()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                thumbX = x;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                // The nearest stop comes from rounding. With stops at 20, 170 and 320, a release
                // at 250 gives (250 - 20) / 150 = 1.53, which rounds to stop 2.
                int index = Math.round((x - tickX(0)) / (tickX(1) - tickX(0)));
                // Snaps from the release point even when the index is unchanged.
                moveThumb(x, index);
                if (index != thumbIndex) {
                    thumbIndex = index;
                    if (onSliderBarChangeListener != null) {
                        onSliderBarChangeListener.onIndexChanged(this, index);
                    }
                }
                break;
        }
        // Consuming every event keeps the move and up events coming after the down.
        return true;
    }

    /**
     * Without animation it resets thumbX, so the next draw puts the thumb at thumbIndex; the
     * caller updates thumbIndex right after this call, before that draw runs. With animation,
     * thumbX runs from the release point to the stop and keeps the final value when the animator
     * ends.
     */
    void moveThumb(float from, int index) {
        if (!animation) {
            thumbX = -1;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, tickX(index));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
