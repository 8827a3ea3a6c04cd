/*
 * Builds one ImageView dot per page when bound to a ViewPager, then keeps their images in step
 * with the pager. check paints every dot with normalBg and the dot at the selected position with
 * checkedBg. It runs once for the pager's current item and again on each page selection. The size
 * and resources are read when dots are created and on each check, so the setters must run before
 * bindPgeView.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots, one a page of a ViewPager, the current page's dot drawn checked.
 */
public class PageDotView extends LinearLayout {

    /**
     * Padding in pixels on every side of each dot, copied into a dot only when it is created.
     */
    int dotSize;

    int checkedBg;

    int normalBg;

    public PageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The space around each dot.
     */
    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setCheckBg(int checkedBg, int normalBg) {
        this.checkedBg = checkedBg;
        this.normalBg = normalBg;
    }

    public void bindPgeView(ViewPager pager, int count) {
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dotSize, dotSize, dotSize, dotSize);
            addView(dot);
        }
        check(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
    }

    /**
     * A position outside 0..count-1 leaves every dot normal; e.g. with 3 dots and position 1, dots
     * 0 and 2 get normalBg.
     */
    void check(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? checkedBg : normalBg);
        }
    }
}
