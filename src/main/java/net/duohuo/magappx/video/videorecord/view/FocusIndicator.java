/*
 * Draws a 3 px white square outline that fills the view.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the camera focuses.
 */
public class FocusIndicator extends View {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 2 px inset keeps the stroke, which is centred on the edge, from being clipped at the
        // view's bounds.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
