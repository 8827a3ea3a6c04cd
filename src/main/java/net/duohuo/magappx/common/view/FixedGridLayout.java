/*
 * A ViewGroup that measures every child to exactly cellWidth by cellHeight. It places the children
 * row by row, left to right, in as many columns as the width holds. Its height is the number of
 * rows needed times cellHeight.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of cells of a fixed size, as many a row as the width holds.
 */
public class FixedGridLayout extends ViewGroup {

    int cellWidth;

    int cellHeight;

    public FixedGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
        requestLayout();
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
        requestLayout();
    }

    int columns(int width) {
        // Always at least one column, even when cellWidth is unset (0) or wider than the view.
        return Math.max(1, cellWidth > 0 ? width / cellWidth : 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Ceiling division: 25 children in 8 columns give (25 + 7) / 8 = 4 rows.
        int rows = (getChildCount() + columns(width) - 1) / columns(width);
        setMeasuredDimension(width, rows * cellHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index 9 with 8 columns goes to column 1 of row 1, at x = cellWidth and y =
            // cellHeight.
            int left = i % columns * cellWidth;
            int top = i / columns * cellHeight;
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
