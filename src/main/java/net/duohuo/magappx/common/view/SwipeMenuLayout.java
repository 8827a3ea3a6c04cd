/*
 * Lays the first child over the whole row and places the menu children just outside its edge. It
 * reveals them by scrolling the view's own content rather than by moving children.
 * onInterceptTouchEvent takes over a gesture once it moves sideways past the touch slop, and
 * onTouchEvent follows the finger with a clamped scroll. On release the row snaps fully open or
 * closed. menuWidth, found in onMeasure, bounds every scroll.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child fills the row and whose other children are menu buttons beside it
 * (on the right, or on the left when not leftSwipe), shown by swiping the row sideways.
 */
public class SwipeMenuLayout extends ViewGroup {

    boolean swipeEnable = true;

    boolean leftSwipe = true;

    /**
     * Sum of the visible menu children's widths; the scroll range is 0..menuWidth, or
     * -menuWidth..0 when not leftSwipe.
     */
    int menuWidth;

    float downX;

    float lastX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        requestLayout();
    }

    /**
     * Hides the menu at once.
     */
    public void quickClose() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                // If the first child is GONE, height stays 0 and the menu children are measured to
                // 0 height.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            } else {
                // Menu children take their own width but exactly the content's height, so the
                // buttons match the row.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example with a 1080-wide row and buttons 200 and 150 wide: leftSwipe places them at
        // 1080..1280 and 1280..1430; otherwise they sit at -200..0 and -350..-200.
        int x = leftSwipe ? r - l : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int width = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(0, 0, width, child.getMeasuredHeight());
            } else if (leftSwipe) {
                child.layout(x, 0, x + width, child.getMeasuredHeight());
                x += width;
            } else {
                child.layout(x - width, 0, x, child.getMeasuredHeight());
                x -= width;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
        }
        // Once this returns true, children get a cancel and the rest of the gesture comes to
        // onTouchEvent; a gesture that never passes the slop still reaches the children as a tap.
        return swipeEnable && ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // On the first move after interception lastX still holds the down position, so the
                // slop already travelled is applied then. A finger moving left raises scrollX.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open past half the menu: with menuWidth 350, a scroll of 200 opens to 350
                // and a scroll of 150 closes to 0.
                scrollTo(Math.abs(getScrollX()) > menuWidth / 2 ? (leftSwipe ? menuWidth : -menuWidth) : 0, 0);
                break;
        }
        return true;
    }
}
