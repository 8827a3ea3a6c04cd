/*
 * MagListView subclass adding only the layout-inflation constructor, so it behaves as its parent
 * list.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A MagListView whose rows are SwipeMenuLayouts that slide open.
 */
public class SlideMagListView extends MagListView {

    public SlideMagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
