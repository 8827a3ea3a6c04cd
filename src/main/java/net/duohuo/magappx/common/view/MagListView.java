/*
 * Wraps a ListView around a DataPageAdapter, with a header row that grows as the user pulls down
 * at the top and a footer "more" row. Touch handling sizes the header to half the pull distance.
 * Released past 50dp, it calls autoRefresh, which holds the header open and reloads page 1. The
 * callbacks attached in setAdapter close the header again when page 1 answers or fails, and they
 * relabel the footer. The footer loads the next page on a tap, or from onScroll once setAutoLoad
 * is on. The view keeps the scroll listener slot for itself and forwards each event to the
 * caller's listener.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;

/**
 * The app's list of a DataPageAdapter: pulled down at its top it refreshes the adapter, and its
 * "more" row loads the next page when tapped, or when the end is reached after setAutoLoad().
 */
public class MagListView extends ListView implements AbsListView.OnScrollListener {

    TextView refreshV;

    TextView moreV;

    boolean refreshAble = true;

    boolean autoLoad;

    /**
     * This is true from autoRefresh until page 1 answers or fails. While it is set, touches are
     * not used for pulling, so a second refresh cannot start from a pull.
     */
    boolean refreshing;

    /**
     * The Y of the touch where the pull began, or -1 while no pull is being measured because the
     * list was not at its top.
     */
    float downY = -1;

    /**
     * The header height of the current pull in px, half the finger's travel below downY; it is
     * reset to 0 on release.
     */
    int pullHeight;

    /**
     * The caller's listener. The view itself stays registered with ListView, so onScroll can drive
     * auto loading and then pass each event on.
     */
    OnScrollListener onScrollListener;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshV = row("下拉刷新");
        // A zero height hides the header until a pull or a refresh opens it.
        refreshV.setHeight(0);
        // Added as not selectable. It counts in getHeaderViewsCount, which callers subtract from
        // getCount to get the number of data rows.
        addHeaderView(refreshV, null, false);
        moreV = row("加载更多");
        moreV.setHeight(IUtil.dip2px(context, 45));
        moreV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(moreV, null, false);
        // Calls super, because this class's own setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    TextView row(String text) {
        TextView rowV = new TextView(getContext());
        rowV.setText(text);
        rowV.setGravity(Gravity.CENTER);
        rowV.setTextColor(Color.GRAY);
        return rowV;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DataPageAdapter) {
            ((DataPageAdapter) adapter).addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {
                    // The success callback also runs after a failed answer, so page 1's answer
                    // closes the refresh row either way.
                    if (page == 1) {
                        refreshing = false;
                        refreshV.setHeight(0);
                    }
                    // DataPage has already updated page and hasMore for a successful answer, so an
                    // empty page, or page 1 under singlePage, turns the label to "没有更多了".
                    moreV.setText(hasMore() ? "加载更多" : "没有更多了");
                }
            });
            // A refresh that got no answer closes its row too, so the list may be pulled again.
            ((DataPageAdapter) adapter).addOnLoadErrorCallBack(new DataPage.OnLoadErrorCallBack() {
                @Override
                public void onLoadError(int page) {
                    if (page == 1 && refreshing) {
                        refreshing = false;
                        refreshV.setHeight(0);
                    }
                }
            });
        }
    }

    boolean hasMore() {
        return getDataPageAdapter() != null && getDataPageAdapter().hasMore();
    }

    /**
     * With a header and a footer added, ListView hands back its adapter wrapped in a
     * HeaderViewListAdapter, so the wrapper is opened before the type test.
     */
    DataPageAdapter getDataPageAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof DataPageAdapter ? (DataPageAdapter) adapter : null;
    }

    void loadMore() {
        // Does nothing with no DataPageAdapter or no more pages. next() also skips while a load is
        // running, so repeated calls from onScroll send one request.
        if (hasMore()) {
            moreV.setText("加载中...");
            getDataPageAdapter().next();
        }
    }

    public void setAutoLoad() {
        autoLoad = true;
    }

    public void isRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    public void hideMoreView() {
        removeFooterView(moreV);
    }

    /**
     * No pull-to-refresh at the top and no "more" row at the bottom.
     */
    public void hideTopBottom() {
        refreshAble = false;
        hideMoreView();
    }

    /**
     * Shows the refresh row and reloads the first page.
     */
    public void autoRefresh() {
        if (getDataPageAdapter() == null) return;
        refreshing = true;
        refreshV.setText("加载中...");
        // The header is held open at 50dp, the same height a pull has to pass to trigger a
        // refresh.
        refreshV.setHeight(IUtil.dip2px(getContext(), 50));
        getDataPageAdapter().refresh();
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This fires on every scroll callback while the last row shows. For example, 20 rows plus
        // header and footer give a totalItemCount of 22, and a firstVisibleItem of 15 with 7
        // visible reaches it.
        if (autoLoad && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No pull handling while a refresh is open or pulling is switched off; the event still
        // reaches ListView for scrolling.
        if (refreshAble && !refreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull only counts when it starts with the top row (the header) on screen;
                    // otherwise -1 marks that no pull is being measured.
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A finger that went down lower in the list and has scrolled it back to the
                    // top starts its pull from this point.
                    if (downY < 0 && getFirstVisiblePosition() == 0) downY = ev.getY();
                    if (downY >= 0 && ev.getY() > downY) {
                        // The header grows by half the finger's travel; for example, 240px down
                        // gives a 120px header.
                        pullHeight = (int) (ev.getY() - downY) / 2;
                        refreshV.setText(pullHeight > IUtil.dip2px(getContext(), 50) ? "松开刷新" : "下拉刷新");
                        refreshV.setHeight(pullHeight);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Beyond 50dp the header stays open and page 1 reloads; a shorter pull snaps
                    // the header shut.
                    if (pullHeight > IUtil.dip2px(getContext(), 50)) {
                        autoRefresh();
                    } else {
                        refreshV.setHeight(0);
                    }
                    downY = -1;
                    pullHeight = 0;
                    break;
            }
        }
        // The event is always passed on, so the list also scrolls under the finger during a pull.
        return super.onTouchEvent(ev);
    }
}
