/*
 * A ListView that is its own scroll listener. When scrolling stops with the last row in view, it
 * asks a DbBeanAdapter for the next page and leaves other adapters alone.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import net.duohuo.magappx.chat.adapter.DbBeanAdapter;

/**
 * List of database rows that asks its DbBeanAdapter for the next page when scrolled to the end.
 */
public class DataBdListView extends ListView implements AbsListView.OnScrollListener {

    public DataBdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself, so the paging check below runs without any setup by the caller.
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checking only the idle state gives one request per scroll stop, not one per frame; with
        // 20 rows the last visible position has to be 19.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1 && getAdapter() instanceof DbBeanAdapter) {
            ((DbBeanAdapter) getAdapter()).next();
        }
    }

    /**
     * Position updates during the scroll are not needed, because only the stop matters.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
