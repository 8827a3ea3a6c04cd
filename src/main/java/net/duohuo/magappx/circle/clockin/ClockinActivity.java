/*
 * Runs the check-in list screen for one circle. Its list has a header filled with circle info from
 * circleInfo, a tab header that switches the content list between the newest and hot endpoints,
 * and a navigation bar that turns from transparent to opaque as the list scrolls. loadClockInfo
 * fills the shared model that the share and detail buttons read, so those buttons only act after
 * one successful load. Event-bus listeners registered in onCreate reload the header info and the
 * list after login, record and check-in events. A clockInSuccess event also submits a check-in
 * record and shows the result popup, and onDestroy removes every listener again under the same
 * tag.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentDataView;
import net.duohuo.magappx.circle.clockin.dataview.ClockInDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInBack;
import net.duohuo.magappx.circle.clockin.model.ClockInContentLists;
import net.duohuo.magappx.circle.clockin.model.ClockInModel;
import net.duohuo.magappx.circle.clockin.model.ClockInTaskData;
import net.duohuo.magappx.circle.clockin.view.PopuWinClockView;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 打卡列表页
 */
@SchemeName("punchCardList")
public class ClockinActivity extends MagBaseActivity implements ShowListHeadTab.OnTabChangeListener,
        AbsListView.OnScrollListener  {
    @BindView(R.id.clock_listview)
    MagListView clockListview;
    @Extra(def = "")
    String circleId;
    @Extra
    String taskId;
    ClockInDataView clockInDataView;
    /**
     * Stays null until the first successful circleInfo response; detail and shareClick check it
     * before using it.
     */
    ClockInModel model = null;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.navi_line)
    View naviLine;
    @BindView(R.id.navi_back_text)
    TextView naviBackText;
    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBar;
    @BindView(R.id.navi_action)
    ImageView search;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    @Inject
    EventBus eventBus;
    //打卡文本
    private String clockIntexts;
    DataPageAdapter dataPageAdapter;
    private String title;
    private String plain;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    ShowListHeadTab tabs;
    /**
     * Both branches swap the adapter URL, reattach the adapter and reload from the start. A
     * message code other than 0 or 1 only jumps to the list top.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                dataPageAdapter.setUrl("https://app.site-host.example/mag/circle/v1/PunchCard/contentHot");
                clockListview.setAdapter(dataPageAdapter);
                dataPageAdapter.refresh();
            } else if (msg.what == 0){
                dataPageAdapter.setUrl("https://app.site-host.example/mag/circle/v1/PunchCard/contentNew");
                clockListview.setAdapter(dataPageAdapter);
                dataPageAdapter.refresh();
            }
            // Selects the first row after the header views, so the switched list starts at its
            // top.
            clockListview.setSelection(clockListview.getHeaderViewsCount());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockin_activity);
        init();
        // initView must run before loadClockInfo, because the success callback hands the model to
        // clockInDataView, which is created there.
        initView();
        loadClockInfo();
        // Registers the event-bus listeners that reload this screen; it starts no load itself.
        refresh();
    }

    private void clockInTask() {
        // Without a task id no record is sent. circleId and taskId come from the extras or from
        // the last clockInSuccess event.
        if (taskId !=null){
            Net request = Net.url("https://app.site-host.example/mag/circle/v1/PunchCard/addPunchCardRecord");
            request.param("circle_id",circleId);
            request.param("task_id",taskId);
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result returnParams) {
                    if(returnParams.success()){
                        ClockInBack  backData= JSON.parseObject(returnParams.plain(),ClockInBack.class);
                        // The response is parsed in two steps: first as ClockInBack, then its data
                        // string as ClockInTaskData, which holds the counts.
                        ClockInTaskData taskData = JSON.parseObject(backData.getData(),ClockInTaskData.class);
                        // Equal counts mean every task is done, and the text reports the gold
                        // coins earned. Otherwise it shows progress; for example, 2 punches of 5
                        // tasks gives 打卡完成2/5 followed by how many users have finished.
                        if(taskData.getPunch_card_num() == taskData.getTask_num()){
                            clockIntexts = "你已完成本圈子的打卡任务,总共获得"+taskData.getGold_coins_num();
                        }else {
                            clockIntexts = "打卡完成" +taskData.getPunch_card_num() + "/" + taskData.getTask_num()+",目前已有"+taskData.getEnd_user_num()+"人完成打卡任务";
                        }
                        PopuWinClockView clockView = new PopuWinClockView(ClockinActivity.this,clockIntexts,circleId);
                        // The window's decor view acts as the anchor view for showAtLocation,
                        // which centres the popup.
                        View rootView = getWindow().getDecorView();
                        clockView.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    public void init() {
        search.setVisibility(View.VISIBLE);
        shareV.setVisibility(View.VISIBLE);
        details.setVisibility(View.VISIBLE);
        search.setImageResource(R.drawable.navi_icon_search_white);
        shareV.setImageResource(R.drawable.navi_icon_share_white);
        details.setImageResource(R.drawable.navi_icon_detail_white);
    }
    public void loadClockInfo(){
        Net request = Net.url("https://app.site-host.example/mag/circle/v1/PunchCard/circleInfo");
        request.param("circle_id",circleId);
        // The request is marked with cache(). On a failed result, model, title and the header keep
        // their earlier values.
        request.cache();
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result returnParams) {
                if (returnParams.success()){
                    // The raw data JSON is kept in plain and mapped to the model. The model's name
                    // becomes title, and the model also fills the header view.
                    plain = returnParams.getData().toJSONString();
                    model = JSON.parseObject(plain,ClockInModel.class);
                    title = model.getName();
                    clockInDataView.setData(model);
                }
            }
        });
    }

    private void initView() {
        // Starts with the transparent bar, which matches the list scrolled to its top.
        setTranBg();
        clockListview.setBackgroundColor(Color.WHITE);
        clockInDataView = new ClockInDataView(this,circleId,taskId);
        // The info header is added before the tab header, so the tabs sit directly above the
        // content rows.
        clockListview.addHeaderView(clockInDataView.getRootView());
        tabs = new ShowListHeadTab(this, "打卡", "心得");
        tabs.setOnTabChangeListener(this);
        clockListview.addHeaderView(tabs.getRootView());
        // Starts on the newest-content endpoint, the same one the handler picks for code 0.
        // circle_id is set on the adapter only here, and the handler later swaps just the URL.
        dataPageAdapter = new DataPageAdapter(this, "https://app.site-host.example/mag/circle/v1/PunchCard/contentNew", ClockInContentLists.class, ClockInContentDataView.class);
        dataPageAdapter.param("circle_id",circleId);
        dataPageAdapter.next();
        clockListview.setAdapter(dataPageAdapter);
        clockListview.setAutoLoad();
        dataPageAdapter.cache();
        dataPageAdapter.hideProgress();
        clockListview.setOnScrollListener(this);
        // After a check-in made from the header, both the circle info and the content list are
        // reloaded.
        clockInDataView.setOnClockListener(new ClockInDataView.OnClockListener() {
            @Override
            public void clockSuccess() {
                loadClockInfo();
                dataPageAdapter.refresh();
            }
        });
    }
    /**
     * 设置透明色
     */
    private void setTranBg() {
        iconNaviBack.setImageResource(R.drawable.pic);
        // Color.alpha(0) is 0, a fully transparent colour int. The line and the bar are cleared
        // this way before the fade drawable is set as the bar background.
        naviLine.setBackgroundColor(Color.alpha(0));
        naviBackText.setTextColor(Color.WHITE);
        navigatorBar.setBackgroundColor(Color.alpha(0));
        search.setImageResource(R.drawable.navi_icon_search_white);
        shareV.setImageResource(R.drawable.navi_icon_share_white);
        details.setImageResource(R.drawable.navi_icon_detail_white);
        navigatorBar.setBackground(getResources().getDrawable(R.drawable.navi_fade_bg));
    }

    /**
     * 设置导航栏不透明背景
     */
    private void setWidthBg() {
        // Opaque counterpart of setTranBg: it restores the themed bar colour, the dark icons, the
        // action text colour and the divider line.
        navigatorBar.setBackgroundColor(getResources().getColor(R.color.navigator_bg));
        iconNaviBack.setImageResource(R.drawable.navi_icon_back);
        int action_color = getResources().getColor(R.color.navigator_bg);
        int white = getResources().getColor(R.color.white);
        search.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        details.setImageResource(R.drawable.navi_icon_detail);
        naviBackText.setTextColor(getResources().getColor(R.color.navigator_action));
        naviLine.setBackgroundColor(getResources().getColor(R.color.list_line));
    }

    @Override
    public void onTabChange(int tab) {
        // The tab index doubles as the message code the handler reads. An uptime of 100 ms has
        // long passed, so the message is handled as soon as the main queue reaches it.
        handler.sendEmptyMessageAtTime(tab,100);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While the tabs are still inside the list and a header is the first visible row, they are
        // reset in place. Otherwise they are added to tabsLayout outside the list.
        if (!tabs.isOutParent() && firstVisibleItem + 1 <= clockListview.getHeaderViewsCount()) {
            tabs.resetTabs();
        } else {
            tabs.tabsAddTo(tabsLayout);
        }
        // With position 2 at the top, the bar becomes opaque once that row's negated top,
        // converted by IUtil.px2dip, reaches 152. A converted value of 160 gives the opaque bar
        // and 100 keeps it transparent. Any first position above 2 is opaque, and positions 0 and
        // 1 are transparent.
        if (firstVisibleItem == 2) {
            View firstView = view.getChildAt(0);
            if (firstView != null) {
                // getChildAt(0) is the first visible child, so its top is zero or negative while
                // it scrolls off, which is why the value is negated below.
                int heightPixels = firstView.getTop();
                if (IUtil.px2dip(this, -heightPixels) >= 152) {
                    setWidthBg();
                } else {
                    setTranBg();
                }

            }
        } else if (firstVisibleItem > 2) {
            setWidthBg();
        } else {
            setTranBg();
        }
    }

    /**
     * 搜索的点击事件
     *
     * @param view 点击的view
     */
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // Search needs a circle id; with the empty default extra the button does nothing.
        if(!TextUtils.isEmpty(circleId)){
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            UrlSchemeProxy.search(getActivity()).punchCardCircleId(circleId).url(siteConfig.seekUrl).go();
        }
    }

    /**
     * 详情按钮点击事件
     */
    @OnClick(R.id.navi_action_third)
    public void detail(){
        // Nothing opens until circleInfo has loaded and includes card share data.
        if(model == null || model.getCardShare() == null) {
            return;
        }
        Share shareCard = model.getCardShare();
        Intent share = new Intent();
        share.setClass(getActivity(), ShowInfoActivity.class);
        JSONObject json = new JSONObject();
        // Putting the Share into a fastjson object and reading it back with getJSONObject converts
        // it to a JSON object. That object's string form is passed as the shareCardData extra.
        json.put("shareCard",shareCard);
        JSONObject json1 = new JSONObject();
        share.putExtra("shareCardData",json.getJSONObject("shareCard").toString());
        share.putExtra("circle_id",circleId);
        share.putExtra("type_share","1");
        startActivity(share);
    }

    /**
     * 分享
     */
    @OnClick(R.id.navi_action_second)
    public void shareClick(){
        // Before circleInfo has loaded, a toast asks the user to try again, because the share
        // popup needs the model's share info.
        if(model == null || model.getShareInfo() ==null){
            Ioc.get(IDialog.class).showToastShort(getActivity(),"数据加载中，请稍后再试...");
        }else{
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = model.getShareInfo().getSharePic();
            share.title = model.getShareInfo().getTitle();
            share.description = model.getShareInfo().getDes();
            share.url = model.getShareInfo().getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            // The chat link uses this screen's punchCardList scheme name with the circle id, so
            // opening it leads back to this circle's list.
            share.toChatUrl = UrlScheme.appcode+"://punchCardList?circle_id="+circleId;
            SharePopWindow sharePopWindow = new SharePopWindow(this.getActivity());
            sharePopWindow.setTopicStyle();
            sharePopWindow.setShare(share);
            sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onCard() {
                    // Null cover and description values are replaced with empty strings on the
                    // model's own Share object before they go to the share-card screen.
                    Share share = model.getCardShare();
                    if(share == null) {
                        return;
                    }
                    if(share.coverPicUrl == null) {
                        share.coverPicUrl ="";
                    }
                    if(share.description == null) {
                        share.description = "";
                    }
                    UrlSchemeProxy.shareCard(getActivity()).linkUrl(share.url).topicHeadBgUrl(share.coverPicUrl)
                            .topicHeadUrl(share.pic).topicTitle(share.title).des(share.description).go();

                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onShareSuccess(String type) {

                }


                @Override
                public void onReport() {

                }
            });
            sharePopWindow.show(getActivity());
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    private void refresh() {
        // Each listener is keyed by event name and this class's simple name. onDestroy unregisters
        // the same pairs, so an event added here needs a matching removal there.
        eventBus.registerListener("recordOk", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("loginSuccess", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("showInfo", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("clockInSuccess", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Params must hold the task id at index 0 and the circle id at index 1. They
                // overwrite the current values so clockInTask records this task. With null params
                // the event is declined by returning false.
                Object[] params = event.getParams();
                if(params == null) {
                    return false;
                }
                taskId = (String) params[0];
                circleId = (String) params[1];
                clockInTask();
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);
            }
        });
        eventBus.registerListener("clockInRemind", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadClockInfo();
                dataPageAdapter.refresh();
                return super.doInUI(event);

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(eventBus != null){
            eventBus.unregisterListener("clockInSuccess", this.getClass().getSimpleName());
        }
        eventBus.unregisterListener("loginSuccess", this.getClass().getSimpleName());
        eventBus.unregisterListener("showInfo", this.getClass().getSimpleName());
        eventBus.unregisterListener("recordOk", this.getClass().getSimpleName());
        eventBus.unregisterListener("clockInRemind", this.getClass().getSimpleName());

    }
    /**
     * 导航栏点击事件
     */
    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // Smooth-scrolls back to the first header when the navigation bar is tapped.
        if (clockListview!= null)
            clockListview.smoothScrollToPosition(0);
    }
}
