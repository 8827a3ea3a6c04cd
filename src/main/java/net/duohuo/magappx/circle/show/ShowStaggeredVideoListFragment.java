/*
 * Lists a circle's show posts in a two-column staggered grid, paged through an adapter that sends
 * the circle_id argument, with pull-to-refresh and load-more. Its flow matches
 * ShowStaggeredVideoFragment except for the request endpoint. Header views are stacked before the
 * list in a fixed order: a spacer, basic info, active users, a top-forum cover and a component
 * container. Each comes from a JSON string argument, and all but the container depend on "1" flags
 * in circle_index_config. The load callback finishes the refresh state and turns paging off once a
 * page holds fewer than REQUEST_COUNT items.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("showStaggeredVideoListFragment")
public class ShowStaggeredVideoListFragment extends TabFragment {

  /**
   * Page size the end-of-list check compares against; a page of 4 items, being under 10, stops
   * further loading.
   */
  private static final int REQUEST_COUNT = 10;//每次请求返回条数
  MagScollerRecyclerView mRecyclerView = null;
  MagRecycleAdapter recycleAdapter;
  LRecyclerViewAdapter mLRecyclerViewAdapter = null;

  private JSONObject params;
  private JSONObject circleInfomation;
  private JSONObject activeUser;
  private JSONObject circleTopForum;
  private JSONArray componentArray;
  private JSONObject circleIndexConfig;

  public ShowStaggeredVideoListFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The view is created with no parent, so the fragment, not this call, attaches it to the
    // container.
    return inflater.inflate(R.layout.mag_test_fragment, null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Runs after onCreateView, so getView() is available; missing arguments would make the
    // getArguments() calls below throw.
    super.onActivityCreated(savedInstanceState);
    mRecyclerView = getView().findViewById(R.id.list);
    mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
    mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
    recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentNewv3");
    recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
    // The first page is requested immediately, carrying circle_id.
    recycleAdapter.refresh();
    // Pull-to-refresh is enabled by default when the "refreshable" argument is absent.
    mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
    // Headers can only be added through this wrapper, and they appear above the items in insertion
    // order.
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
    mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
    circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
    activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
    circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
    componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
    circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));

    // A flag counts only when its value is exactly "1"; any other value or a missing key disables
    // that section.
    boolean basicInformation = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
    boolean activeList = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
    // Added from the flags alone: with active_list "1" but an empty active-user JSON, only this
    // spacer is shown for that section.
    if(basicInformation||activeList){
      mLRecyclerViewAdapter.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
    }
    if (circleInfomation != null && circleInfomation.size() > 0&&basicInformation) {
      CircleBasicInfomationDataView circleBasicInfomationHeader = new CircleBasicInfomationDataView(getActivity());
      circleBasicInfomationHeader.setData(circleInfomation);
      mLRecyclerViewAdapter.addHeaderView(circleBasicInfomationHeader.getRootView());
    }
    if (activeUser != null && activeUser.size() > 0&&activeList) {
      ActiveUserDataView activeUserHeaderView = new ActiveUserDataView(getActivity());
      // These puts modify the parsed argument object before it reaches the view, replacing any
      // existing type or circle_id entries.
      activeUser.put("type","show");
      activeUser.put("circle_id",getArguments().getString("circle_id"));
      activeUserHeaderView.setData(activeUser);
      mLRecyclerViewAdapter.addHeaderView(activeUserHeaderView.getRootView());
    }
    if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))) {
      CircleInfoCoverDataView coverData = new CircleInfoCoverDataView(getActivity());
      // Width and height are taken from the basic-info JSON even though the cover data comes from
      // the top-forum JSON.
      coverData.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"), SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
      coverData.setData(circleTopForum);
      mLRecyclerViewAdapter.addHeaderView(coverData.getRootView());
    }
    if (componentArray != null && componentArray.size() > 0) {
      LinearLayout componentLayout = new LinearLayout(getContext());
      componentLayout.setOrientation(LinearLayout.VERTICAL);
      // The component container is attached as a header before DataViewUtil fills it; unlike the
      // other headers it has no config flag.
      mLRecyclerViewAdapter.addHeaderView(componentLayout);
      componentLayout.removeAllViews();
      DataViewUtil.addView(componentLayout, componentArray);
    }
    recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
      @Override
      public void onLoadSuccess(Task task, int pageIndex) {
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        // Fewer than 10 items stops load-more. A full page of 10 keeps it on, and an empty next
        // page then stops it.
        if (task.getResult().getList().size() < REQUEST_COUNT) {
          mRecyclerView.setNoMore(true);
        }
      }
    });
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    // With GAP_HANDLING_NONE the layout does not shift items between the two columns to close
    // gaps.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(layoutManager);

    mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A refresh gesture restarts paging from the first page, while load-more asks for the next
        // one.
        recycleAdapter.refresh();
      }
    });
    mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        recycleAdapter.next();
      }
    });
  }

  @Override
  public MagRecycleAdapter getRecycleAdapter() {
    return recycleAdapter;
  }

}
