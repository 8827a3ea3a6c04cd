/*
 * Draws a white ring and a red arc over it that sweeps clockwise from the top in proportion to
 * progress. The setters store a value and invalidate, and onDraw reads both values each time.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.core.util.IUtil;

/**
 * The ring around the record button: a white ring of barSize dp whose arc fills clockwise with
 * the progress, 0 to 100.
 */
public class CircleProgressBar extends View {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Ring diameter in dp. When it is 0 or less, the view's smaller side is used instead.
     */
    int barSize;

    float progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 4 dp stroke is also subtracted from the radius in onDraw, so the ring fits inside
        // the diameter.
        paint.setStrokeWidth(IUtil.dip2px(context, 4));
    }

    public void setBarSize(int barSize) {
        this.barSize = barSize;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 100x80 px view with barSize 0 and an 8 px stroke gives a radius of 80/2 -
        // 8 = 32 px, centred in the view.
        float radius = (barSize > 0 ? IUtil.dip2px(getContext(), barSize) : Math.min(getWidth(), getHeight())) / 2f - paint.getStrokeWidth();
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // The paint is shared, so its colour is set again before each shape.
        paint.setColor(Color.WHITE);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.parseColor("#fd2840"));
        // The arc starts at -90°, which is the top. Progress 25 sweeps 90°, and values above 100
        // are capped at a full circle.
        canvas.drawArc(oval, -90, 360 * Math.min(progress, 100) / 100, false, paint);
    }
}
