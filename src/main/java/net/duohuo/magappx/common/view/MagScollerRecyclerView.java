/*
 * Adds pull-to-refresh and load-more to a RecyclerView through an LRecyclerViewAdapter. setAdapter
 * attaches the refresh header's view and the footer, so setRefreshHeader and setLoadMoreFooter
 * must be called before it. Touch moves at the top feed half-speed offsets to the header, and a
 * release that the header accepts triggers the refresh listener. When scrolling stops with no room
 * left below, the load-more listener runs unless noMore is set. refreshComplete, setNoMore and
 * setOnNetWorkErrorListener set the footer text after each result.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * A RecyclerView with pull-to-refresh (its refresh header shown as the first row) and load-more
 * when scrolled to the end, until setNoMore(true).
 */
public class MagScollerRecyclerView extends RecyclerView {

    IRefreshHeader refreshHeader;

    MagLoadingFooter loadMoreFooter;

    boolean pullRefreshEnabled = true;

    boolean noMore;

    /**
     * The last touch y, or -1 between gestures, so the first move of a gesture only records a
     * position.
     */
    float lastY = -1;

    /**
     * The total pull passed to the header during this gesture.
     */
    float pulled;

    OnRefreshListener onRefreshListener;

    OnLoadMoreListener onLoadMoreListener;

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires once for each scroll that settles at the bottom.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(1) && !noMore && onLoadMoreListener != null) {
                    if (loadMoreFooter != null) loadMoreFooter.setText("加载中...");
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    public void setLoadMoreFooter(MagLoadingFooter loadMoreFooter) {
        this.loadMoreFooter = loadMoreFooter;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (refreshHeader != null && adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).addHeaderView(refreshHeader.getHeaderView());
        }
        if (loadMoreFooter != null && adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).addFooterView(loadMoreFooter);
        }
        // The header and footer are added first, so they are in place when the adapter is
        // attached.
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        if (loadMoreFooter == null) return;
        // Shows the retry text at once. A tap clears the click listener before asking for a
        // reload, so further taps do not reload again.
        loadMoreFooter.setText("加载失败，点击重试");
        loadMoreFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreFooter.setOnClickListener(null);
                listener.reload();
            }
        });
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Clearing noMore also empties the footer text.
        if (loadMoreFooter != null) loadMoreFooter.setText(noMore ? "没有更多了" : "");
    }

    /**
     * A page of pageSize items arrived: the refresh header closes and loading may go on.
     */
    public void refreshComplete(int pageSize) {
        if (refreshHeader != null) refreshHeader.refreshComplete();
        // The footer keeps its no-more text when noMore is set; pageSize is not used here.
        if (!noMore && loadMoreFooter != null) loadMoreFooter.setText("");
    }

    public boolean isOnTop() {
        return !canScrollVertically(-1);
    }

    /**
     * Opens the refresh header and refreshes, as a pull would.
     */
    public void forceToRefresh() {
        // A refresh starts again from the first page, so more pages may follow.
        noMore = false;
        if (refreshHeader != null) refreshHeader.onRefreshing();
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && refreshHeader != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (lastY >= 0 && isOnTop()) {
                        // Half the finger move is passed on. Moving up at the top gives a negative
                        // offset, which shrinks pulled.
                        float offset = (e.getY() - lastY) / 2;
                        pulled += offset;
                        refreshHeader.onMove(offset, pulled);
                    }
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The header decides whether the pull went far enough; the pulled > 0 check
                    // leaves out ordinary taps.
                    if (pulled > 0 && refreshHeader.onRelease()) {
                        noMore = false;
                        if (onRefreshListener != null) onRefreshListener.onRefresh();
                    }
                    lastY = -1;
                    pulled = 0;
                    break;
                default:
                    // ACTION_DOWN and other actions record the position, so the next move has a
                    // starting point.
                    lastY = e.getY();
            }
        }
        return super.onTouchEvent(e);
    }
}
