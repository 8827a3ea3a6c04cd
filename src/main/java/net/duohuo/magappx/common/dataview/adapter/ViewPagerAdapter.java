/*
 * Shows a fixed list of ready-made views as pager pages. A view is added when its page is
 * instantiated and removed when it is destroyed, and the view itself serves as the page key.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a list of ready-made page views, one page per view.
 */
public class ViewPagerAdapter extends PagerAdapter {

    List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that still has a parent is not added again, since adding a view that already has
        // a parent throws.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list, so the same instance is added again when the pager returns
        // to that position.
        container.removeView((View) object);
    }
}
