/*
 * Shows the video home page as a list with a featured header above rows of grid items, loaded page
 * by page from the video home API. With a "homePosition" argument, a navigation bar is shown whose
 * scroll-to-top callback calls refresh. The first successful page fills or clears the featured
 * header from its "recommend" object and sets the title from "nav_name". When both the recommend
 * list and the row list are empty, it also inflates an empty box. refresh reloads when the list is
 * at the top and scrolls to the top otherwise.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoChoicenessDataView;
import net.duohuo.magappx.video.dataview.VideoGridDataView;
import net.duohuo.magappx.video.model.VideoChoiceItem;
import net.duohuo.magappx.video.model.VideoGridHomeItem;

/**
 * 视频首页栏目，Grid类型布局
 */
@FragmentSchemeName(value = "videoHome")
public class VideoGridFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.top)
    LinearLayout topLinearLayout;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    // 空列表视图，ViewStub只能inflate一次
    View emptyView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_grid, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // Without arguments the navigation bar keeps its visibility from the layout.
        if(getArguments()!=null){
            int realPos =getArguments().getInt("homePosition", -1);
            if (realPos >= 0) {
                navibarView.setData(realPos);
                navibarView.setVisibility(View.VISIBLE);
                // Scroll-to-top from the navigation bar goes through this fragment's refresh, so
                // it reloads at the top and scrolls up otherwise.
                navibarView.setScollerToTopCallback(new ScollerTopCallback() {
                    @Override
                    public void scollToTop() {
                        refresh();
                    }
                });
            } else {
                navibarView.setVisibility(View.GONE);
            }
        }
        final VideoChoicenessDataView choicenessDataView = new VideoChoicenessDataView(getContext());
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(choicenessDataView.getRootView());

        final DataPageAdapter gridAdapter = new DataPageAdapter(getActivity(), API.Video.videoHome,VideoGridHomeItem.class, VideoGridDataView.class);
        listView.setAdapter(gridAdapter);
        // next() requests the first page. The callback below reacts only to page 1.
        gridAdapter.next();
        gridAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                if (pageIndex == 1) {
                    if (task.getResult().success()) {
                        JSONObject recommendData = SafeJsonUtil.getJSONObject(task.getResult().json(), "recommend");
                        JSONArray list = SafeJsonUtil.getJSONArray(recommendData, "list");
                        // An empty recommend list clears the header by passing null.
                        if (list.size() == 0) {
                            choicenessDataView.setData(null);
                            // The emptyView check keeps the stub from being inflated twice. Once
                            // set as the ListView's empty view, it is shown whenever the adapter
                            // is empty.
                            if (task.getResult().getList().size() == 0 && emptyView == null) {
                                emptyView = stub.inflate();
                                ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
                                TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                                imageView.setImageResource(R.drawable.video_pic_default);
                                textView.setText("暂无视频");
                                listView.setEmptyView(emptyView);
                            }
                        } else {
                            // 设置精选内容
                            JSONObject object = task.getResult().json().getJSONObject("recommend");
                            VideoChoiceItem videoChoiceItem = SafeJsonUtil.parseBean(object, VideoChoiceItem.class);
                            choicenessDataView.setData(videoChoiceItem);
                        }
                        // 设置Fragment标题
                        String nav_name = SafeJsonUtil.getString(task.getResult().json(), "nav_name");
                        // The title comes from "nav_name" on each successful first page.
                        setFragmentTitle(pageIndex, nav_name);
                    }
                }
            }
        });

    }
    @Override
    public void refresh() {
        super.refresh();
        View c = listView.getChildAt(0);
        // The list counts as at the top only when position 0 is the first visible item and its
        // view starts exactly at the top edge. Position 0 is the featured header.
        boolean isTop = listView.getFirstVisiblePosition() == 0 && c != null && c.getTop() == 0;
        if ((isTop)) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            // After 900 ms, setSelection(0) jumps straight to the top, so the list ends there even
            // if the smooth scroll has not finished. This branch does not reload.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 900);
        }
    }
}
