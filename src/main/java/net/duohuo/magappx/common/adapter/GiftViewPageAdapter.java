/*
 * Pages the gift picker through ViewPagerAdapter, one view per page, and adds nothing to it.
 */
package net.duohuo.magappx.common.adapter;

import android.view.View;

import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * Pager over the gift picker's grid pages.
 */
public class GiftViewPageAdapter extends ViewPagerAdapter {

    public GiftViewPageAdapter(List<View> views) {
        super(views);
    }
}
