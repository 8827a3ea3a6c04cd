/*
 * A ViewPager that keeps its parent from taking horizontal swipes and takes horizontal drags away
 * from its children. On every move, dispatchTouchEvent compares the drag with the touch-down point
 * and decides whether the parent may intercept. onInterceptTouchEvent claims the gesture once the
 * horizontal drag passes 5 pixels. An optional Handler has its pending work cleared when the view
 * leaves the window.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScrollViewPager extends ViewPager {

    private float downX;
    private float downY;
    private Handler handler;

    public HorizontalScrollViewPager(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 1.通知父容器不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // Both methods record downX and downY on ACTION_DOWN, so offsets are always
                // measured from the latest touch-down.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // 2.看其在手指滑动的过程中需要求得一个x偏移量和一个y的偏移量。
                float ofsetX = moveX - downX;
                float ofsetY = moveY - downY;

                // When the drag is more horizontal than vertical, each branch asks the parent not
                // to intercept, even on the first or last page. A mostly vertical drag lets the
                // parent take it: offsets (3, 20) allow a parent scroll.
                if (Math.abs(ofsetX) > Math.abs(ofsetY)) {
                    if (getCurrentItem() == 0 && ofsetX > 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (getCurrentItem() == (getAdapter().getCount() - 1) && ofsetX < 0) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // 2.在手指滑动的过程中需要求得一个x偏移量和一个y的偏移量。
                float ofsetX = moveX - downX;
                float ofsetY = moveY - downY;
                // A move whose horizontal offset is 5 or less falls through into the ACTION_UP
                // case, which only breaks, and super decides.
                if (Math.abs(ofsetX) > 5) {
                    return true;
                }

            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every callback and message of the set handler, so nothing posted to it runs
        // after the pager is detached.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }
}
