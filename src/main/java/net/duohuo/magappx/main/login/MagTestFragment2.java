/*
 * Shows a two-column staggered grid of items fetched from a server endpoint, filtered by the
 * "circle_id" argument. Paging is delegated to a MagRecycleAdapter: its refresh() loads the first
 * page and its next() loads the following one, and pull-to-refresh and load-more call these
 * directly. A load-success callback ends the list's loading state and marks the end when a page
 * comes back with fewer than ten items. The host can reach the adapter through getRecycleAdapter()
 * and ask for a refresh through refresh().
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagTestFragment2 extends TabFragment {


    /**
     * Treated as the server's page size. Any page shorter than this is taken as the last one.
     */
    private static final int REQUEST_COUNT = 10;

    MagRecycleAdapter recycleAdapter;
    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having inflated the layout that contains the list.
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));



        recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentVideo");
        // The fragment must be created with arguments, because getArguments() is dereferenced here
        // and below. The circle id is sent as a request parameter on every page.
        recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
        // Starts the first fetch before the adapter is wrapped and attached. The success callback
        // registered below then ends the loading state.
        recycleAdapter.refresh();

        // Pull-to-refresh stays on unless the "refreshable" argument is explicitly false.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // Runs after each successful page. For example, a page of 7 items sets no-more, so no
        // further next() is requested, while a full page of 10 keeps load-more active.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int code) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the page after the last one loaded, and the same success callback
                // handles the result.
                recycleAdapter.next();

            }
        });


    }

    /**
     * Exposes the adapter to the tab container. It stays null until onActivityCreated has run.
     */
    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }

    /**
     * Does nothing before the view is built. At the top of the list it triggers a refresh;
     * otherwise it only scrolls back to the top and leaves the data unchanged.
     */
    @Override
    public void refresh() {
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                 mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }


}
