/*
 * Lists the videos of one column in a two-column grid, paging through the column video API with
 * the column id taken from the "columnId" argument. Only the first-page result sets the
 * recommended-album header, the stored totalList, the empty-box text and the title. The page index
 * from each load is kept. Load-more sends a "videoIds" parameter built from that page index and
 * totalList, and pull-to-refresh clears it.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoRecommendAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.viewholder.VideoDoubleColumnViewHolder;

/**
 * 视频底下的栏目点进去的且分两列展示
 */
@FragmentSchemeName(value = "videoColumnCardList")
public class VideoDoubleColumnFragment extends TabFragment {
    @BindView(R.id.list)
    MagScollerRecyclerView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;
    /**
     * Header view for recommended albums. It is created once, and its data is replaced on each
     * first-page load that carries albums.
     */
    VideoRecommendAlbumDataView videoRecommendAlbumDataView;
    View viewStub;
    /**
     * "totalList" from the latest first-page response. It is read only when loading more.
     */
    private JSONArray totalArray;
    /**
     * Guards the header so it is added to the list once, even though every refresh loads page 1
     * again.
     */
    boolean isRecommnedAdd;
    /**
     * Index of the most recently loaded page. It is updated after every successful load, including
     * page 1.
     */
    private int page;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_common_recycleview_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A ViewStub can be inflated only once. It is done here, and later code only toggles the
        // visibility of the result.
        viewStub = stub.inflate();
        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.content_pic_default);
        textView.setText("内容找不到了，请查看其他精彩内容");
        // Hidden until a first-page response reports an empty list.
        viewStub.setVisibility(View.GONE);
        isRecommnedAdd = false;
        final DataPageRecycleAdapter videoAdapter = new DataPageRecycleAdapter(getActivity(), API.Video.columnVideoList, VideoListBean.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VideoDoubleColumnViewHolder(getActivity());
            }
        };
        videoRecommendAlbumDataView = new VideoRecommendAlbumDataView(getActivity());
        videoAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                if (pageIndex == 1) {
                    // 设置推荐数据
                    if (task.getResult().json().containsKey("recommend_album") && task.getResult().json().getJSONArray("recommend_album").size() > 0) {
                        JSONArray recommend_albumArray = task.getResult().json().getJSONArray("recommend_album");
                        List<RecommendAlbumBean> recommendAlbums = SafeJsonUtil.parseList(recommend_albumArray, RecommendAlbumBean.class);
                        videoRecommendAlbumDataView.setData(recommendAlbums);
                        if (!isRecommnedAdd) {
                            isRecommnedAdd = true;
                            videoAdapter.getLRecyclerViewAdapter().addHeaderView(videoRecommendAlbumDataView.getRootView());
                        }
                    }
                    // Replaced on every first-page load.
                    totalArray = task.getResult().json().getJSONArray("totalList");
                    if (task.getResult().getList().size() == 0) {
                        viewStub.setVisibility(View.VISIBLE);
                    } else {
                        viewStub.setVisibility(View.GONE);
                    }
                    String name = SafeJsonUtil.getString(task.getResult().json(), "name");
                    // With no column name the title is "详情" and the empty box gets the general
                    // not-found message. With a name the title uses it and the empty box reads
                    // "暂无视频". The text is set even while the box is hidden.
                    if(TextUtils.isEmpty(name)){
                        setFragmentTitle(pageIndex, "详情");
                        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
                        TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
                        imageView.setImageResource(R.drawable.content_pic_default);
                        textView.setText("内容找不到了，请查看其他精彩内容");
                    }else{
                        setFragmentTitle(pageIndex, SafeJsonUtil.getString(task.getResult().json(), "name"));
                        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
                        TextView textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
                        imageView.setImageResource(R.drawable.video_pic_default);
                        textView.setText("暂无视频");
                    }
                }
                page = pageIndex;
            }
        });
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing "videoIds" makes the reload request page 1 without that parameter.
                videoAdapter.param("videoIds", null);
                videoAdapter.refresh();
            }
        });

        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The last page index and the stored totalList go to FilterUtil.filterVideoIds,
                // and its result is sent as "videoIds" with the next page request.
                videoAdapter.param("videoIds", FilterUtil.filterVideoIds(page, totalArray));
                videoAdapter.next();
            }
        });
        // Needs non-null arguments. The column id is sent with every page request.
        videoAdapter.param("column_id", getArguments().getString("columnId"));
        videoAdapter.refresh();
        // Two columns per row.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listView.setAdapter(videoAdapter.getLRecyclerViewAdapter());
    }
    @Override
    public void refresh() {
        if(listView!=null){
            // At the top, the list is refreshed. Otherwise it only scrolls to the top, and a
            // second call then refreshes.
            if(listView.isOnTop()){
                listView.forceToRefresh();
            }else{
                listView.smoothScrollToPosition(0);
            }
        }
    }
}
