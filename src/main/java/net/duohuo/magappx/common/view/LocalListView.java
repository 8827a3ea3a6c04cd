/*
 * Narrows MagListView's hasMore, so paging also needs the public isHasMore flag set by the caller.
 * While the flag is false, the more row reads as finished and loadMore does nothing.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A MagListView that loads further pages only while isHasMore is set.
 */
public class LocalListView extends MagListView {

    public boolean isHasMore;

    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean hasMore() {
        return isHasMore && super.hasMore();
    }
}
