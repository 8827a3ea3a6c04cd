/*
 * Shows one column's videos as a single-column list. onCreateView inflates the layout and binds
 * listView through ButterKnife. onActivityCreated builds a DataPageRecycleAdapter for
 * API.Video.columnVideoList that parses VideoListBean rows and filters by the column_id argument.
 * It hooks pull-to-refresh and load-more to refresh() and next(), then loads the first page. The
 * tab's refresh() only scrolls to the top.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.viewholder.VideoDoubleColumnViewHolder;

/**
 * 视频底下的栏目点进去的，一列展示（"columnId" 参数）
 */
@FragmentSchemeName(value = "videoColumnList")
public class MovieListFragment extends TabFragment {
    @BindView(R.id.list)
    MagScollerRecyclerView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_common_recycleview_fragment, container, false);
        // Binding here is what makes listView non-null by the time onActivityCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final DataPageRecycleAdapter adapter = new DataPageRecycleAdapter(getActivity(), API.Video.columnVideoList, VideoListBean.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // viewType is ignored, so every row uses the same holder.
                return new VideoDoubleColumnViewHolder(getActivity());
            }
        };
        // Without arguments, column_id is passed as null.
        adapter.param("column_id", getArguments() == null ? null : getArguments().getString("columnId"));
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.next();
            }
        });
        // A linear manager gives one item per row.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list gets the adapter's own LRecyclerViewAdapter wrapper rather than the adapter
        // itself.
        listView.setAdapter(adapter.getLRecyclerViewAdapter());
        adapter.refresh();
    }

    @Override
    public void refresh() {
        // Null until onCreateView has bound the view.
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }
}
