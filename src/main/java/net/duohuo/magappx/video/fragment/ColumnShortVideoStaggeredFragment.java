/*
 * Shows one column's short videos in a two-column staggered grid. onCreateView only inflates.
 * onActivityCreated finds the list, builds a MagRecycleAdapter for API.Video.smallVideoList with
 * the column_id argument, wraps it for the list and starts the first load. Pull-to-refresh reloads
 * through the adapter and load-more asks it for the next page. The tab's refresh() only scrolls
 * back to the top.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 视频栏目下的小视频，两列瀑布流展示（"columnId" 参数）
 */
@FragmentSchemeName(value = "videoColumnWaterfallList")
public class ColumnShortVideoStaggeredFragment extends TabFragment {

    MagScollerRecyclerView listView;
    MagRecycleAdapter recycleAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up here because getView() returns the inflated layout only after onCreateView.
        listView = getView().findViewById(R.id.list);
        recycleAdapter = new MagRecycleAdapter(getActivity(), API.Video.smallVideoList);
        // Without arguments, column_id is passed as null.
        recycleAdapter.param("column_id", getArguments() == null ? null : getArguments().getString("columnId"));
        listView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        listView.setAdapter(new LRecyclerViewAdapter(recycleAdapter));
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
        // Starts the first page once the adapter is attached.
        recycleAdapter.refresh();
    }

    /**
     * Returns null until onActivityCreated has run.
     */
    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }

    @Override
    public void refresh() {
        // Guards calls made before onActivityCreated has found the list.
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }
}
