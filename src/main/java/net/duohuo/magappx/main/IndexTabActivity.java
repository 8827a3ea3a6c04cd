/*
 * Builds the home screen from TabConfig. Each configured tab gets a page class from pageOf. A tab
 * whose page is MessageFragment gets a counter, needs a login and is registered as the group's
 * message tab, and then the first tab is opened. A listener on the event bus pushes each
 * "refresh_msg_count" number to that tab and to the static subscriber list, and onDestroy removes
 * the listener and empties the list. The slide bar shows the user's head when logged in, and the
 * head and the two post buttons act inside UserApi.afterLogin callbacks.
 */
package net.duohuo.magappx.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.fragment.MessageFragment;
import net.duohuo.magappx.circle.circle.CircleFragmentGroup;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.web.WebTabFragment;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.indextab.TabGroup;
import net.duohuo.magappx.main.indextab.TabView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The home screen: the bottom tabs of TabConfig with their pages, the user's head in the slide bar
 * and the post buttons. A tab's url picks its page: an http(s) url a web page, an app link the
 * page of its route (the routes "index", "circle" and "message" name the home pages). A "toUrl"
 * extra is opened once the tabs are up.
 */
public class IndexTabActivity extends MagBaseActivity {

    public interface MsgCountSubcriber {

        void notify(int num);
    }

    /**
     * This list is static, so it outlives any one activity. Its entries stay until onDestroy
     * clears them, and each count event walks the whole list.
     */
    static List<MsgCountSubcriber> msgCountSubcribers = new ArrayList<>();

    /**
     * Told the unread message count on every "refresh_msg_count" event (its first parameter), until
     * the home screen is destroyed.
     */
    public static void addMsgCountSubcriber(MsgCountSubcriber subcriber) {
        msgCountSubcribers.add(subcriber);
    }

    /**
     * Routes that always map to these three pages; pageOf looks here before asking UrlSchemeProxy
     * for a route's fragment.
     */
    static final Map<String, Class<? extends TabFragment>> homePages = new HashMap<>();

    static {
        homePages.put("index", IndexFragment.class);
        homePages.put("circle", CircleFragmentGroup.class);
        homePages.put("message", MessageFragment.class);
    }

    @BindView(R.id.slide_bar_user_head)
    FrescoImageView slideBarUserHead;

    @BindView(R.id.slide_bar)
    ViewGroup slideBarV;

    @BindView(R.id.user_head_default)
    ImageView userHeadDefaultV;

    @BindView(R.id.circle_post)
    ImageView circlePostV;

    @BindView(R.id.share_post)
    ImageView sharepostV;

    @BindColor(R.color.navigator_bg)
    int navigator_bg;

    TabGroup tabGroup;

    /**
     * Stays null when no tab's url leads to MessageFragment; the count listener checks for that
     * before setting the count.
     */
    TabView msgTab;

    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A MagBaseActivity, as the web tab (WebTabFragment) needs, with the tabs' own bars and no swipe back.
        hasNavigatorBar(false);
        setSwipeBackEnable(false);
        setContentView(R.layout.index_tab_activity);
        ButterKnife.bind(this);
        slideBarV.setBackgroundColor(navigator_bg);
        TabConfig tabConfig = TabConfig.getInstance();
        tabGroup = new TabGroup(this, tabConfig);
        TabView first = null;
        // The tab index i also picks the icon names, a "_n" and a "_f" variant that FormUtil
        // builds from "tab_" and i.
        for (int i = 0; i < tabConfig.getTabs().size(); i++) {
            Class<? extends TabFragment> fragmentClass = pageOf(tabConfig.getTabs().get(i).getUrl());
            TabView tabView;
            // Only a tab whose page is MessageFragment shows a count; with several such tabs, the
            // last one becomes msgTab.
            if (fragmentClass == MessageFragment.class) {
                tabView = tabGroup.addTabWithCount(i, FormUtil.getImgName("tab_", i, "_n"), FormUtil.getImgName("tab_", i, "_f"), fragmentClass);
                tabView.needLogin = true;
                // The count starts at zero until the first refresh_msg_count event arrives.
                tabView.setCount(0);
                msgTab = tabView;
                tabGroup.setMsgTab(tabView);
            } else {
                tabView = tabGroup.addTab(i, FormUtil.getImgName("tab_", i, "_n"), FormUtil.getImgName("tab_", i, "_f"), fragmentClass);
            }
            if (first == null) {
                first = tabView;
            }
        }
        // Opens the first tab so that a page shows; with no tabs configured, nothing is opened.
        if (first != null) {
            tabGroup.onTabClick(first);
        }
        bus = Ioc.get(EventBus.class);
        // Registered under the class's simple name, the same key onDestroy unregisters with.
        bus.registerListener(API.Event.refresh_msg_count, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The event's first parameter must be an Integer; any other type throws
                // ClassCastException at this cast.
                int num = (Integer) event.getParams()[0];
                if (msgTab != null) {
                    msgTab.setCount(num);
                }
                for (MsgCountSubcriber subcriber : msgCountSubcribers) {
                    subcriber.notify(num);
                }
                return super.doInUI(event);
            }
        });
        // Runs only after the tabs are built and the listener is registered; with no "toUrl"
        // extra, null is passed on.
        UrlScheme.toUrl(this, getIntent().getStringExtra("toUrl"));
    }

    /**
     * Any url starting with "http" (so https too) becomes a web tab. A null or empty url gives the
     * home page. Any other url has its route looked up in homePages, then in UrlSchemeProxy. A
     * route with no page, or one whose class is not a TabFragment, falls back to IndexFragment.
     */
    static Class<? extends TabFragment> pageOf(String url) {
        if (url != null && url.startsWith("http")) {
            return WebTabFragment.class;
        }
        // Checked after the http test, so a null url also lands here and gets IndexFragment.
        if (TextUtils.isEmpty(url)) {
            return IndexFragment.class;
        }
        String route = UrlScheme.getRoute(url);
        Class page = homePages.containsKey(route) ? homePages.get(route) : UrlSchemeProxy.urlToFragment(route);
        // The assignability check keeps routes that lead to activities or plain fragments out of
        // the tab bar; those tabs show IndexFragment instead.
        return page != null && TabFragment.class.isAssignableFrom(page) ? page : IndexFragment.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the slide bar follows logins and logouts made on other screens.
        boolean login = UserApi.checkLogin();
        userHeadDefaultV.setVisibility(login ? View.GONE : View.VISIBLE);
        if (slideBarUserHead != null) {
            slideBarUserHead.setVisibility(login ? View.VISIBLE : View.GONE);
            slideBarUserHead.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_avatar);
        }
    }

    @OnClick(R.id.slide_bar)
    public void headClick(View view) {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.userInfo(IndexTabActivity.this).go();
            }
        });
    }

    /**
     * A long press on the head opens the account switching.
     */
    @OnLongClick(R.id.slide_bar)
    public boolean headLongClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.accountManage(IndexTabActivity.this).go();
            }
        });
        // Returning true consumes the long press, so the slide bar's click handler does not also
        // fire.
        return true;
    }

    /**
     * Posts a thread into the site's forum (jump_to_forum), or lets the user pick one in the group tree.
     */
    @OnClick(R.id.circle_post)
    public void circlePostClick(View view) {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // When the parsed jump_to_forum is null or has no keys, the group tree link opens
                // instead; otherwise the post form gets the forum's "id", "fid" and "name".
                JSONObject forum = SafeJsonUtil.parseJSONObject(Ioc.get(SiteConfig.class).jump_to_forum);
                if (forum == null || forum.isEmpty()) {
                    UrlScheme.toUrl(IndexTabActivity.this, UrlScheme.appcode + "://groupTree?type=1");
                } else {
                    UrlSchemeProxy.threadPost(IndexTabActivity.this).circleId(forum.getString("id")).fid(forum.getString("fid")).name(forum.getString("name")).go();
                }
            }
        });
    }

    /**
     * Posts a show into the site's circle (jump_to_circle), or lets the user pick one in the group tree.
     */
    @OnClick(R.id.share_post)
    public void setAction() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Follows the same rule as circlePostClick, using jump_to_circle's "id" and "name"
                // for the show form.
                JSONObject circle = SafeJsonUtil.parseJSONObject(Ioc.get(SiteConfig.class).jump_to_circle);
                if (circle == null || circle.isEmpty()) {
                    UrlScheme.toUrl(IndexTabActivity.this, UrlScheme.appcode + "://groupTree?type=1");
                } else {
                    UrlSchemeProxy.showPost(IndexTabActivity.this).circle_id(circle.getString("id")).circleTitle(circle.getString("name")).go();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key as registration. Clearing the static subscribers afterwards means none
        // of them is told counts once this screen is gone.
        bus.unregisterListener(API.Event.refresh_msg_count, getClass().getSimpleName());
        msgCountSubcribers.clear();
    }
}
