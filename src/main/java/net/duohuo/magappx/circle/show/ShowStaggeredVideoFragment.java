/*
 * Shows a circle's video posts in a two-column staggered grid with pull-to-refresh and load-more,
 * backed by a paged adapter that sends the circle_id argument. Before the list, up to five header
 * views are added in a fixed order: a blank spacer, basic circle info, active users, a top-forum
 * cover and a vertical container of components. Each header is built from a JSON string in the
 * fragment arguments, and all but the component container are gated by "1" flags in
 * circle_index_config. A load-success callback ends the refresh state and stops paging when a page
 * comes back short, and the refresh and load-more gestures map to the adapter's refresh and next.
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

@FragmentSchemeName("showStaggeredVideolist")
public class ShowStaggeredVideoFragment extends TabFragment {

  /**
   * Expected page size; a page with fewer items means the end was reached, so for example 7 items
   * turns load-more off.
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


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without a parent, so the root's XML layout params are not applied here; the
    // fragment attaches the returned view itself.
    return inflater.inflate(R.layout.mag_test_fragment, null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Setup happens here because getView() is already non-null; getArguments() must also be
    // non-null, or the argument reads below throw.
    super.onActivityCreated(savedInstanceState);
    mRecyclerView = getView().findViewById(R.id.list);
    mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
    mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
    recycleAdapter = new MagRecycleAdapter(getActivity(), "https://app.example/mag/circle/v2/show/contentVideo");
    recycleAdapter.param("circle_id",getArguments().getString("circle_id"));
    // Requests the first page right away, with circle_id as the parameter.
    recycleAdapter.refresh();
    // A missing "refreshable" argument defaults to true, so pull-to-refresh stays on unless it is
    // explicitly disabled.
    mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable",true));
    // The wrapper adapter is what allows header views; they sit before all list items in the order
    // they are added.
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
    mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
    circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
    activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
    circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
    componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
    circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));


    // Each flag is true only for the exact string "1"; "0", "true" or a missing key all give
    // false.
    boolean  basicInformation = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
    boolean activeList = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
    // The spacer depends only on the flags, so if basic_information is "1" but the info JSON is
    // empty, the spacer still appears with no info header after it.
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
      // The active-user JSON is changed in place: type and circle_id are added, overwriting any
      // same-named keys that came from the argument.
      activeUser.put("type","show");
      activeUser.put("circle_id",getArguments().getString("circle_id"));
      activeUserHeaderView.setData(activeUser);
      mLRecyclerViewAdapter.addHeaderView(activeUserHeaderView.getRootView());
    }
    if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))) {
      CircleInfoCoverDataView coverData = new CircleInfoCoverDataView(getActivity());
      // The cover size comes from the basic-info JSON, not from the top-forum JSON, and is read
      // even when the basic-info header is not shown.
      coverData.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"), SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
      coverData.setData(circleTopForum);
      mLRecyclerViewAdapter.addHeaderView(coverData.getRootView());
    }
    if (componentArray != null && componentArray.size() > 0) {
      LinearLayout componentLayout = new LinearLayout(getContext());
      componentLayout.setOrientation(LinearLayout.VERTICAL);
      // The container is added as a header first and then filled by DataViewUtil from the
      // component array; no config flag is needed for it.
      mLRecyclerViewAdapter.addHeaderView(componentLayout);
      componentLayout.removeAllViews();
      DataViewUtil.addView(componentLayout, componentArray);
    }
    recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
      @Override
      public void onLoadSuccess(Task task, int pageIndex) {
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        // A short page disables load-more. With exactly 10 items paging continues, and if the
        // following page is empty, 0 < 10 ends it.
        if (task.getResult().getList().size() < REQUEST_COUNT) {
          mRecyclerView.setNoMore(true);
        }
      }
    });
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    // GAP_HANDLING_NONE leaves gaps between the two columns as they are instead of moving items to
    // fill them.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(layoutManager);

    mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh reloads from the first page; load-more below asks the adapter for the
        // following page.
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
