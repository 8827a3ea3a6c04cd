/*
 * Builds a show circle's feed: a list view with two header views, the circle head filled from a
 * circle info request and a newest/hottest tab strip, above posts paged by a DataPageAdapter keyed
 * by circle_id. Switching tabs swaps the adapter's URL and reloads, and scrolling moves the tab
 * strip between its header slot and the pinned tabs box. The circle name from the info request is
 * kept in title, which is shown in the bar and handed to the post editor. Search, details and the
 * float button all reuse the circleId resolved in onCreateView.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.show.dataview.ShowIndexListHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A show circle's posts (its link's "circleId", as an argument or the screen's extra): the circle
 * head with its topics, newest / hottest tabs that stay pinned under the bar, and search, details
 * and posting.
 */
public class ShowListFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;

    /**
     * Taken from the "circleId" argument, or from the host activity's intent extra when the
     * argument is missing or empty; it can still be null.
     */
    String circleId;

    /**
     * Stays empty until the circle info request returns a circle, so posting before that passes an
     * empty circle title.
     */
    String title = "";

    DataPageAdapter adapter;

    ShowListHeadTab tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_tab_activity, container, false);
        ButterKnife.bind(this, view);
        circleId = getArguments() == null ? null : getArguments().getString("circleId");
        if (TextUtils.isEmpty(circleId)) {
            circleId = getActivity().getIntent().getStringExtra("circleId");
        }
        view.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        naviAction.setImageResource(R.drawable.navi_icon_search_f);
        details.setImageResource(R.drawable.navi_icon_detail);
        floatAdV.setImageResource(R.drawable.fb_n);
        final ShowIndexListHeadDataView headDataView = new ShowIndexListHeadDataView(getActivity());
        // The circle head is added first and the tabs second, so getHeaderViewsCount() counts
        // both; onScroll and onTabChange rely on that count.
        listview.addHeaderView(headDataView.getRootView());
        tabs = new ShowListHeadTab(getActivity(), "最新", "最热");
        tabs.setOnTabChangeListener(this);
        listview.addHeaderView(tabs.getRootView());
        // Starts on the newest feed, matching tab 0; onTabChange switches to contentHot only for
        // tab 1.
        adapter = new DataPageAdapter(getActivity(), API.Show.contentNew, ShowItem.class, ShowItemDataView.class);
        adapter.param("circle_id", circleId);
        listview.setAutoLoad();
        listview.setAdapter(adapter);
        listview.setOnScrollListener(this);
        // The first page is requested at once, alongside the circle info request below.
        adapter.next();
        Net net = Net.url(API.Show.circleInfo2);
        net.param("circle_id", circleId);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    ShowListHeadModel model = JSON.parseObject(result.getData().toJSONString(), ShowListHeadModel.class);
                    headDataView.setData(model);
                    if (model.getCircle() != null) {
                        title = model.getCircle().name;
                        // The reply may arrive after the view is gone, so the bar title is set
                        // only while a view exists.
                        if (getView() != null) {
                            ((TextView) getView().findViewById(R.id.navi_title)).setText(title);
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onTabChange(int tab) {
        // Any tab other than 1 falls back to the newest feed, and refresh reloads with the new
        // URL.
        adapter.setUrl(tab == 1 ? API.Show.contentHot : API.Show.contentNew);
        adapter.refresh();
        // Jumps to the first post, just past both headers, so the new feed starts under the pinned
        // tabs.
        listview.setSelection(listview.getHeaderViewsCount());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The tabs stay in the list while its head shows and move into the pinned box once it scrolled away.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With two headers, firstVisibleItem 0 gives 0 + 1 < 2, so tabs not yet out of the list
        // are reset into it. firstVisibleItem 1 or more sends them to tabsLayout, and so does any
        // call while isOutParent() is true.
        if (!tabs.isOutParent() && firstVisibleItem + 1 < listview.getHeaderViewsCount()) {
            tabs.resetTabs();
        } else {
            tabs.tabsAddTo(tabsLayout);
        }
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // The search is scoped to this circle and opens the site's configured seek URL.
        UrlSchemeProxy.search(getActivity()).circleId(circleId).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        // The editor opens only after login, with this circle's id and the title known so far.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                new PostHelper(getActivity(), null).toShow(circleId, title, -1);
            }
        });
    }

    @OnClick(R.id.navi_action_third)
    public void detail() {
        Intent intent = new Intent(getActivity(), ShowInfoActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("type_share", "0");
        startActivity(intent);
    }

    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // Tapping the bar scrolls back to the very top, headers included.
        listview.smoothScrollToPosition(0);
    }
}
