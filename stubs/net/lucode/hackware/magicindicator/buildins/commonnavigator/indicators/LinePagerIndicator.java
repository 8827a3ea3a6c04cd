// Small working replacement for MagicIndicator's line indicator (served by no registry): a rounded line under the current title that slides and stretches with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * In MODE_EXACTLY the line is lineWidth long and centred under the title; in the default mode it
 * spans the whole title. While scrolling, the left end moves by the start interpolator and the
 * right end by the end interpolator. The colours are used in turn, one per page.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Only MODE_EXACTLY is defined. Any other mode, including the library's MODE_WRAP_CONTENT,
     * spans the whole title, and setMode never throws.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode;
    /**
     * Defaults to 0, so no line shows until this is set; the library defaults to 3dp.
     */
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private Integer[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private LinearLayout titles;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionChanged(LinearLayout titles, int position, float positionOffset) {
        this.titles = titles;
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titles == null ? 0 : titles.getChildCount();
        if (count == 0) {
            return;
        }
        View from = titles.getChildAt(Math.min(position, count - 1));
        View to = titles.getChildAt(Math.min(position + 1, count - 1));
        float left = left(from) + (left(to) - left(from)) * startInterpolator.getInterpolation(positionOffset);
        float right = right(from) + (right(to) - right(from)) * endInterpolator.getInterpolation(positionOffset);
        // Each page's colour is used as is, with no blend toward the next page's as in the
        // library, and this throws where no colours were set.
        paint.setColor(colors[position % colors.length]);
        rect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    private float left(View title) {
        return mode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - lineWidth) / 2 : title.getLeft();
    }

    private float right(View title) {
        return mode == MODE_EXACTLY ? (title.getLeft() + title.getRight() + lineWidth) / 2 : title.getRight();
    }
}
