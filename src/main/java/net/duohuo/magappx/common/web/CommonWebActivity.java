/*
 * Hosts a general web page in a WebView screen built on BaseWebActivity. onCreate registers a
 * "finish" event listener, sets up pull-to-refresh and adds a JavaScript bridge object whose
 * getLocation checks location permission. It then loads the url extra. The navigation bar's more
 * button runs a share call inside the page script. showWindow builds the share and action sheet
 * from the config JSON held by webobj, and wires each action back to the page, a reload or another
 * screen. onDestroy fires a destroy event and removes the finish listener.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommonWebActivity extends BaseWebActivity {
    public static final int map_Pick_code = 1011;
    public static final int phone_bind_code = 1004;

    @Extra
    String accountType;

    /**
     * 要加载的地址
     */
    @Extra(def = "http://gf.demo-app.shopcloud.example/admin/jstest.html")
    String url;

    /**
     * Kept from onCreate so onDestroy can unregister with the same event name and key.
     */
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        bus = Ioc.get(EventBus.class);
        // The listener is keyed by this class's simple name, so a "finish" event fired on the bus
        // closes this screen; onDestroy unregisters with that same key.
        bus.registerListener("finish", getClass().getSimpleName(),new OnEventListener(){

            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        // Called with false, so pull-to-refresh is enabled only for forum thread URLs. The method
        // returns without changes if the refresh layout, the web view or the url is not available
        // yet.
        loadMoreMessage(false);
        addWebObj(new WebObj(this){
            /***
             * 获取用户地理位置
             */
            @Override
            @JavascriptInterface
            public void getLocation() {
                // Methods marked @JavascriptInterface are invoked on a WebView background thread,
                // so the permission check and request are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsChecker mPermissionsChecker =  new PermissionsChecker(CommonWebActivity.this.getActivity());

                        // When the checker returns true, the system permission dialog is shown
                        // with request code 4000 and nothing further happens here; otherwise
                        // setLocation(true) is called directly.
                        if( mPermissionsChecker.judgePermissions(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)){
                            ActivityCompat.requestPermissions(CommonWebActivity.this.getActivity(),new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, 4000);
                        }else{
                            setLocation(true);
                        }


                    }
                });
            }
        });
        // Loading happens after addWebObj, so the bridge object is already registered when the
        // page starts.
        loadUrl(url);
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more button does not open the sheet itself; it runs the page script's share
                // function with 'ALL'.
                webView.loadUrl("javascript:window.MagAndroidClient.share('ALL');");
            }
        });

        // The close text is toggled in onWebPageLoadFinished and is visible only when the web view
        // has history to go back through.
        naviCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWin();
            }
        });

        icons.setCircle(getResources().getColor(R.color.navigator_bg));
        getNavigator().setScollerToTopCallback(new ScollerTopCallback() {
            @Override
            public void scollToTop() {
                // Scroll-to-top from the navigator resets the web view to offset 0,0.
                webView.scrollTo(0,0);
            }
        });
    }

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.navigator_bg)
    int navigatorBg;

    @BindView(R.id.navi_back_text)
    TextView textBack;

    @BindView(R.id.navi_close_text)
    TextView naviCloseText;

    @BindView(R.id.attention)
    TextView textAttention;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;

    @Inject
    UserPreference preference;

    @BindView(R.id.icons)
    FrescoImageView icons;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 配置下拉刷新
     */
    public void loadMoreMessage(boolean forceRefresh){
        // Each guard returns before touching the refresh layout, so a missing view or an empty url
        // keeps whatever enabled state it already had.
        if(swipeRefreshLayout==null){
            return;
        }

        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Disabled first, so a page that is neither a thread view nor force-refreshed ends up with
        // refresh off; a url containing /mag/circle/v1/forum/threadViewPage turns it back on.
        swipeRefreshLayout.setEnabled(false);
        if (url.contains("/mag/circle/v1/forum/threadViewPage") || forceRefresh) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The new Handler uses the calling thread's looper and waits 600 ms before
                    // reloading. The spinner is cleared right after reload is issued, not when the
                    // page finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoadProgressView();
                            webView.reload();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 600);
                }
            });
        }
    }

    @Override
    public void onWebPageLoadFinished() {
        super.onWebPageLoadFinished();
        // On the first page of history, canGoBack is false and the close text stays hidden.
        naviCloseText.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every optional sheet item receives null when its condition fails. All conditions are read
     * from webobj's config JSON at the moment the sheet opens.
     */
    public void showWindow(Share share) {
        share.toChatUrl = webView.getUrl();
        // shouldManage needs a config, shouldmanage equal to the string "1", and a managedata
        // object; onManage reads managedata again later.
        boolean shouldManage = webobj.getConfigJo() != null && "1".equals(webobj.getConfigJo().getString("shouldmanage")) && webobj.getConfigJo().getJSONObject("managedata") != null;
        // isMine is true when the stored preference userId equals the config's userid.
        boolean isMine = preference.userId == SafeJsonUtil.getInteger(webobj.getConfigJo(), "userid");
        boolean hasRed = SafeJsonUtil.getBoolean(webobj.getConfigJo(), "red_packet.has_red_packet");
        boolean isOpenExtend = SafeJsonUtil.getBoolean(webobj.getConfigJo(),"is_open_extend");
        String payExtendUrl = SafeJsonUtil.getString(webobj.getConfigJo(),"pay_extend_url");
        String forumManageUrl = null; //版块管理url
        // forumManageUrl takes the link of the first actionlist entry whose identifier is
        // threadmanage; the break means later entries with the same identifier are ignored.
        if(webobj.getConfigJo()!=null){
            JSONArray actionlistArray = webobj.getConfigJo().getJSONArray("actionlist");
            if(actionlistArray!=null && actionlistArray.size()>0){
                for(int i =0;i<actionlistArray.size();i++){
                    JSONObject object = actionlistArray.getJSONObject(i);
                    if("threadmanage".equals(object.getString("identifier"))){
                        forumManageUrl = object.getString("link");
                        break;
                    }
                }
            }
        }
        // canBlacklist needs both contentId and circleId non-empty. It also gates setType and the
        // pay-top, red-packet and blacklist items.
        boolean canBlacklist = !TextUtils.isEmpty(SafeJsonUtil.getString(webobj.getConfigJo(), "contentId")) && !TextUtils.isEmpty(SafeJsonUtil.getString(webobj.getConfigJo(), "circleId"));

        // Example: contentId "12", circleId "3", userid equal to the current user, has_red_packet
        // false, logged in. That gives type 2 and ADD_REDPACKET. REDPACKET_RECORD and BLACKLIST
        // get null. PAY_TOP also needs is_open_extend and a non-empty pay_extend_url.
        ShareConfig config = ShareConfig.newBuilder(getActivity())
                .setShare(share)
                .setType(canBlacklist?2:0)//这里暂且计算为可以添加到黑名单的都是Circle
                .setTypeValue(SafeJsonUtil.getString(webobj.getConfigJo(), "contentId"))
                .setCircleId(SafeJsonUtil.getString(webobj.getConfigJo(),"circleId"))
                .setRedPacket(SafeJsonUtil.getJSONObject(webobj.getConfigJo(),"red_packet"))
                .setPayExtendUrl(payExtendUrl)
                .setBlackId(SafeJsonUtil.getString(webobj.getConfigJo(),"userid"))
                .appendPlatItems(ShareConfig.plats)
                .appendOtherItem(isMine && canBlacklist && isOpenExtend &&(!TextUtils.isEmpty(payExtendUrl))? MAG_SHARE.PAY_TOP:null)
                .appendOtherItem(isMine&&!hasRed && UserApi.checkLogin()&&canBlacklist?MAG_SHARE.ADD_REDPACKET:null)
                .appendOtherItem(isMine&&hasRed&&UserApi.checkLogin()&&canBlacklist?MAG_SHARE.REDPACKET_RECORD:null)
                .appendOtherItem( shouldManage?MAG_SHARE.MANAGE:null) //管理
                .appendOtherItem(TextUtils.isEmpty(forumManageUrl)?null:MAG_SHARE.FORUM_MANAGE) //版块管理
                .appendOtherItem(MAG_SHARE.COLLECT) //收藏
                .appendOtherItem(MAG_SHARE.REFRESH) //刷新
                .appendOtherItem(MAG_SHARE.COPY)
                .appendOtherItem(UserApi.checkLogin()&&!isMine&&canBlacklist?MAG_SHARE.BLACKLIST:null)
                .appendOtherItem(MAG_SHARE.REPORT)
                .build();
        ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(getActivity(), config);
        shareDynamicPopWindow.setChatShareUrl(webView.getUrl());
        // A config with a "key" may omit "shareData". The title and picture are then left null.
        if (webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))) {
            // With a key, the collect record takes its key, category and target user from the
            // config, while its link is the web view's current URL.
            Collect collect = new Collect();
            JSONObject shareObj = webobj.getConfigJo().getJSONObject("shareData");
            collect.setTitle(shareObj == null ? null : shareObj.getString("title"));
            collect.setLink(webView.getUrl());
            collect.setCatName(webobj.getConfigJo().getString("cateName"));
            collect.setKey(webobj.getConfigJo().getString("key"));
            collect.setPic(shareObj == null ? null : shareObj.getString("picurl"));
            collect.setUserId(webobj.getConfigJo().getString("toUserId"));
            shareDynamicPopWindow.setCollect(collect);
        } else {
            // Without a config key, the current URL serves as both link and collect key. The title
            // and picture come from the share object, under a fixed web page category label.
            Collect collect = new Collect();
            collect.setTitle(share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
            shareDynamicPopWindow.setCollect(collect);
        }

        shareDynamicPopWindow.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
            @Override
            public void onManage() {
                // managedata is read at tap time. Type "thread" manages by tid and "info" by
                // info_id; any other type does nothing.
                JSONObject object = webobj.getConfigJo().getJSONObject("managedata");
                if(object!=null){
                    if ("thread".equals(object.getString("type"))){
                        ManageComp.manageThread(getActivity(),object.getString("tid"));
                    }else if("info".equals(object.getString("type"))){
                        ManageComp.manageInfo(getActivity(),object.getString("info_id"));
                    }
                }
            }
        });

        // Copied into a final local because the anonymous callback below captures it.
        final String  finalForumLink = forumManageUrl;
        shareDynamicPopWindow.setForumManageCallBack(new ShareDynamicPopWindow.ForumManageCallBack() {
            @Override
            public void onForumManageCallBack() {
                UrlScheme.toUrl(getActivity(), finalForumLink);
            }
        });

        shareDynamicPopWindow.setOnAddRedPacketListener(new ShareDynamicPopWindow.OnGiveRedPacketListener() {
            @Override
            public void onAddRedPacket() {
                // After a red packet is added, the current URL is loaded again through loadUrl
                // with the progress view shown, so the sheet's new state appears.
                showLoadProgressView();
                loadUrl(webView.getUrl());
            }
        });

        shareDynamicPopWindow.setCallBack(new ShareDynamicPopWindow.CallBack() {
            @Override
            public void onShareSuccess(String content) {
                // Share outcomes go back to the page script as shareSuccess or shareFailed, each
                // with the content string.
                webobj.jsCallBack("shareSuccess",content);
            }

            @Override
            public void onRefresh() {
                showLoadProgressView();
                loadUrl(webView.getUrl());
            }

            @Override
            public void onShareCancle(String content) {
                webobj.jsCallBack("shareFailed",content);
            }

            @Override
            public void onReport() {
                // Reporting runs only once the user is logged in.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject extJson = webobj.getConfigJo();
                        // Type defaults to "3" when the config is missing or its type is empty.
                        // "1" reports a thread by circleId and contentId against toUserId. "3"
                        // reports the activity's url extra, not the web view's current URL. Any
                        // other type does nothing.
                        String type = extJson == null || TextUtils.isEmpty(extJson.getString("type"))?"3":extJson.getString("type");
                        if("1".equals(type)){
                            ReportComp comp = new ReportComp(getActivity(),extJson.getString("toUserId"));
                            comp.reportThreadDetail(extJson.getString("circleId"),extJson.getString("contentId"));
                        }else if("3".equals(type)){
                            ReportComp comp = new ReportComp(getActivity(),null);
                            comp.reportWeb(url);
                        }
                    }
                });
            }

            @Override
            public void onCard() {

            }
        });
        shareDynamicPopWindow.show(getActivity());
    }


    /**
     * 上传帖子删除地址删掉发帖
     */
    private void deleteFromLink(final String link){
        // An empty link does nothing. After the POST, a success result shows a toast and closes
        // the screen. Any other result leaves the screen open with no message.
        if(TextUtils.isEmpty(link)){
            return ;
        }
        Net.url(link).post(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    showToast("删除成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The destroy event goes out through a fresh Ioc lookup after super.onDestroy. The finish
        // listener is removed with the class-name key it was registered under.
        Ioc.get(EventBus.class).fireEvent("common_web_destory");
        bus.unregisterListener("finish", getClass().getSimpleName());
    }
}
