/*
 * Opened by the businessCircle scheme. It puts a head view above a paged list, then loads the head
 * from the merchant circle api. With no fid the list shows the circle's posts; with a fid it shows
 * that forum's threads, and posting follows the same choice. The parsed head is kept in head,
 * which gives the title and the post title and which share and details read when it is present.
 * The list and the head request run independently, so either may arrive first.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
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
import net.duohuo.magappx.circle.business.dataview.BusinessListHeadDataView;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Home of a business circle: its head (cover, merchants, coupons) above the circle's posts, or the
 * forum's threads when a fid is given; search, share, details and posting from the bar.
 */
@SchemeName("businessCircle")
public class BusinessListActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String fid;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.navi_bar)
    RelativeLayout naviBar;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action)
    ImageView searchV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_third)
    ImageView detailV;
    @BindView(R.id.navi_line)
    View naviLine;
    @BindColor(R.color.navigator_action)
    int navigator_action;
    @BindDrawable(R.drawable.navi_fade_bg)
    Drawable navi_fade_bg;

    BusinessListHeadDataView headDataView;

    /**
     * Null until the head request succeeds; share, details and posting all allow for that.
     */
    BusinessListHeadItem head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_list_activity);
        // The bar's three action slots are reused for search, share and details.
        searchV.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        detailV.setImageResource(R.drawable.navi_icon_detail);
        shareV.setVisibility(View.VISIBLE);
        detailV.setVisibility(View.VISIBLE);
        floatAdV.setImageResource(R.drawable.fb_n);
        naviBackText.setTextColor(navigator_action);
        headDataView = new BusinessListHeadDataView(this);
        // The header is added before setAdapter, the order older Android ListView versions
        // require.
        listView.addHeaderView(headDataView.getRootView());
        DataPageAdapter adapter;
        // An empty or missing fid selects the circle's posts by circle_id; otherwise the forum's
        // threads are listed by fid.
        if (TextUtils.isEmpty(fid)) {
            adapter = new DataPageAdapter(this, API.Circle.contentNew, ShowItem.class, ShowItemDataView.class);
            adapter.param("circle_id", circleId);
        } else {
            adapter = new DataPageAdapter(this, API.Forum.thread_list, ForumDataItem.class, FroumDataViewStyleNormal.class);
            adapter.param("fid", fid);
        }
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The first page is requested before the head request is sent, so the two load side by
        // side.
        adapter.next();
        Net net = Net.url(API.Business.merchantCircleHome);
        net.param("circle_id", circleId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The data is serialized and parsed again into BusinessListHeadItem, and
                    // circleId is then copied in from the extra.
                    head = JSON.parseObject(result.getData().toJSONString(), BusinessListHeadItem.class);
                    head.circleId = circleId;
                    // The title comes from the head, so it stays unset if the head request fails.
                    setTitle(head.getName());
                    headDataView.setData(head);
                }
            }
        });
    }

    @OnClick(R.id.navi_action)
    public void selectClick() {
        // The search is limited to this circle and forum and uses the site's search url from
        // SiteConfig.
        UrlSchemeProxy.search(this).circleId(circleId).fid(fid).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        // Sharing does nothing until the head and its share data have loaded.
        if (head == null || head.share == null) {
            return;
        }
        SharePopWindow sharePopWindow = new SharePopWindow(this);
        sharePopWindow.setShare(head.share);
        sharePopWindow.show(this);
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // An empty title is used if the head has not loaded yet.
                String title = head == null ? "" : head.getName();
                // Circle posts go through toShow and forum threads through toDiscuzz, matching the
                // list on screen.
                if (TextUtils.isEmpty(fid)) {
                    new PostHelper(BusinessListActivity.this, null).toShow(circleId, title, -1);
                } else {
                    new PostHelper(BusinessListActivity.this, null).toDiscuzz(fid, circleId, title, -1);
                }
            }
        });
    }

    @OnClick(R.id.navi_action_third)
    public void detailsClick() {
        Intent intent = new Intent(this, BusinessInfoActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("fid", fid);
        intent.putExtra("type_share", "0");
        // Share data is passed as a JSON string, and only once the head has loaded.
        if (head != null && head.share != null) {
            intent.putExtra("shareCardData", JSON.toJSONString(head.share));
        }
        startActivity(intent);
    }
}
