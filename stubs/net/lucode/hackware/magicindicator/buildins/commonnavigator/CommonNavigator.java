// Small working replacement for MagicIndicator's CommonNavigator (served by no registry): a horizontally scrolling row of titles with an indicator drawn over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    /**
     * The pivot is always applied here, while the library's CommonNavigator uses it only after
     * setEnablePivotScroll(true).
     */
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int position;
    private float positionOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Where the current title's centre is kept while scrolling, as a fraction of the strip width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /**
     * This only stores the adapter. The library observes the adapter and rebuilds on
     * notifyDataSetChanged, but here titles are built only in onAttachToMagicIndicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Null until the navigator is set on a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Builds the titles and the indicator from the adapter, with the first page selected. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageScrolled(0, 0);
    }

    /**
     * There is no pixel offset, unlike the library's three-argument onPageScrolled, and there is
     * no onPageSelected or smooth scroll. Titles and scrolling follow only this call.
     */
    public void onPageScrolled(int position, float positionOffset) {
        if (titleContainer == null) {
            return;
        }
        this.position = position;
        this.positionOffset = positionOffset;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) titleContainer.getChildAt(i)).setSelectedFraction(fraction);
        }
        if (indicator != null) {
            indicator.onPositionChanged(titleContainer, position, positionOffset);
        }
        scrollToCurrent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title positions are known only now, so the scroll set before layout is redone.
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        View from = titleContainer.getChildAt(Math.min(position, count - 1));
        View to = titleContainer.getChildAt(Math.min(position + 1, count - 1));
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * positionOffset;
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
