/*
 * Drives the app's find, info, search and dating screens under Robolectric against a stub server
 * started fresh from stubs/server/data.json before each test and stopped after it. Every screen is
 * reached the way the app reaches it: open hands a link to UrlScheme.toUrl on a blank host
 * activity, and next builds whatever activity that host then started. find and waitShown look for
 * a shown TextView by its exact text, so the assertions match what a user would see once the
 * server has replied. Tests also share state through Ioc singletons such as UserPreference,
 * SiteConfig and DhDB, which outlive a single test.
 */
package net.duohuo.magappx.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.more.ShortSearchActivity;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;
import net.duohuo.magapp.R;

import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

/** The find, info, search and dating jobs, each opened by its link the way UrlScheme.toUrl opens it. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * Set before and cleared after every test, so each test starts from the same seeded data;
     * tests read what the app wrote to it back through collection.
     */
    Server server;

    @Before
    public void startServer() throws Exception {
        // The file is read as UTF-8 so its Chinese text reaches the server intact; if the file is
        // missing, the setup throws and the test fails.
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Consumes the host's next started intent and builds that class through the full lifecycle
     * with that intent, so its extras reach the screen; if nothing was started, getComponent is
     * called on null and throws.
     */
    static Activity next(Activity host) throws Exception {
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * The blank host only receives the intent that toUrl starts, so a link that opens no screen
     * fails in next.
     */
    static Activity open(String link) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return next(host);
    }

    /**
     * Depth-first; the first exact, shown match wins, so partial text or a view hidden by itself
     * or a parent is skipped. EditTexts and buttons are TextViews and count too. Returns null when
     * nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        // The instanceof test sits in the loop condition, so leaf views skip the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Searches twice: once inside the wait and once more to return the view, because rows filled
     * from a server reply only appear after the wait.
     */
    static View waitShown(Activity activity, String text) throws Exception {
        TestServer.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void activitiesAndToolsShow() throws Exception {
        waitShown(open("magapp://activitylist"), "春季徒步");
        waitShown(open("magapp://toollist"), "公交");
        waitShown(open("magapp://user_tools"), "天气");
    }

    @Test
    public void aToolAddedInEditModeJoinsTheUsersTools() throws Exception {
        // Kept open on purpose, so the last step checks that an already open screen picks up the
        // added tool.
        Activity mine = open("magapp://user_tools");
        waitShown(mine, "天气");
        Activity tools = open("magapp://toollist");
        View bus = waitShown(tools, "公交");
        // The action text toggles edit mode; the second tap below leaves it again.
        tools.findViewById(R.id.navi_action_text).performClick();
        while (bus.findViewById(R.id.delete_icon) == null) bus = (View) bus.getParent();
        // The loop above climbs from the label to the nearest ancestor that holds a delete_icon,
        // which is that tool's cell; the assertion below shows that the tap adds the tool.
        bus.findViewById(R.id.delete_icon).performClick();
        tools.findViewById(R.id.navi_action_text).performClick();
        waitShown(mine, "公交");
    }

    @Test
    public void infoListsShowTheirRows() throws Exception {
        waitShown(open("magapp://infolist?cat_id=3"), "今天天气真好");
        waitShown(open("magapp://infoWaterfallList?cat_id=2"), "老街新貌");
        waitShown(open("magapp://channelList?channel_id=1"), "城南新开一座图书馆");
        waitShown(open("magapp://subjectlist?subject_id=1"), "城南新开一座图书馆");
    }

    @Test
    public void searchHistoryKeepsTheTenNewestNewestFirst() throws Exception {
        // Words 1 to 11, then 5 again. The repeat moves 5 to the front instead of adding a copy,
        // which leaves eleven words, newest first: 5, 11, 10 … 2, 1. The cap of ten then drops 1.
        Activity search = open("magapp://search");
        for (String word : "1,2,3,4,5,6,7,8,9,10,11,5".split(",")) {
            ((EditText) search.findViewById(R.id.short_search_edit)).setText("词" + word);
            // The cancel id is the button that runs the search and records the word.
            search.findViewById(R.id.short_search_cancel).performClick();
            // Sleeping and then idling the main looper lets each search's posted work finish
            // before the next word is typed.
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        Activity again = open("magapp://search");
        // The rows are the second child of the heading's parent, so this depends on the layout
        // keeping the heading and the row container as siblings.
        ViewGroup history = (ViewGroup) ((ViewGroup) waitShown(again, "搜索历史").getParent()).getChildAt(1);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            words.add(((TextView) history.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), words);
        waitShown(again, "图书馆");
    }

    @Test
    public void datingGreetingStaysUnmatchedWhenThePaymentIsNotMade() throws Exception {
        // The user is set by token alone; the from_id asserted at the end is the id the server
        // holds for that token.
        Ioc.get(UserPreference.class).token = "token-ann";
        Activity dating = open("magapp://datingIndex");
        ((View) waitShown(dating, "小李").getParent().getParent()).findViewById(R.id.start_chat).performClick();
        // The click above climbs two parents from the name label to that person's card and taps
        // its start_chat.
        Activity hello = next(dating);
        waitShown(hello, "周末一起去爬山吧");
        // Each greeting is an order of its own, the user's, left unpaid.
        for (int order = 1; order <= 2; order++) {
            // Keeps the previous popup so that the wait ends only when this round's pay tap shows
            // a new one.
            PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            hello.findViewById(R.id.topay).performClick();
            TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
            find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信支付").performClick();
            assertEquals("无法打开微信支付", ShadowToast.getTextOfLatestToast());
            // Unpaid, the match banner stays hidden, yet each tap has already filed one order: 1
            // after the first round, 2 after the second.
            assertEquals(View.GONE, hello.findViewById(R.id.pair_success).getVisibility());
            assertEquals(order, server.collection("hiOrders").size());
        }
        assertEquals("7", server.collection("hiOrders").getJSONObject(1).getString("from_id"));
        assertNotEquals(server.collection("hiOrders").getJSONObject(0).getString("order_id"), server.collection("hiOrders").getJSONObject(1).getString("order_id"));
    }

    @Test
    public void aSearchOpensTheSitesResultsForTheWordsAndFromACircleForThatCircle() throws Exception {
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.refresh();
        // refresh replies asynchronously, and seekUrl stays null until the reply arrives.
        TestServer.waitUntil(() -> config.seekUrl != null);
        for (String link : new String[] {"magapp://search", "magapp://search?circleId=1"}) {
            Activity search = open(link);
            ((EditText) search.findViewById(R.id.short_search_edit)).setText("图书馆");
            search.findViewById(R.id.short_search_cancel).performClick();
            ShadowLooper.idleMainLooper();
            String loaded = Shadows.shadowOf((WebView) search.findViewById(R.id.webView)).getLastLoadedUrl();
            // Example: with seekUrl S, the circle link must load
            // S?circle_id=1&keywords=<encoded>&circle_tab=…; startsWith allows parameters after
            // that. The URL is the failure message.
            assertTrue(loaded, loaded.startsWith(config.seekUrl + (link.contains("circleId") ? "?circle_id=1&" : "?") + "keywords=" + Uri.encode("图书馆") + "&circle_tab=圈子"));
        }
    }

    @Test
    public void aBlankSearchIsNotKeptAndSpacesAroundAWordMakeNoSecondEntry() throws Exception {
        Activity search = open("magapp://search");
        // Trimmed, the blank entry is empty and is not kept, and the other two are the same word,
        // so exactly one row remains.
        for (String word : new String[] {"   ", " 图书馆 ", "图书馆"}) {
            ((EditText) search.findViewById(R.id.short_search_edit)).setText(word);
            search.findViewById(R.id.short_search_cancel).performClick();
            ShadowLooper.idleMainLooper();
        }
        List<HotSearchHistoryBean> kept = Ioc.get(DhDB.class).queryList(HotSearchHistoryBean.class, "code=?", UrlScheme.appcode);
        assertEquals(1, kept.size());
        assertEquals("图书馆", kept.get(0).text);
    }

    @Test
    public void theShortSearchOpensTheSitesResultsForTheWords() throws Exception {
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.refresh();
        TestServer.waitUntil(() -> config.seekUrl != null);
        // Nothing in the program starts it (README).
        Activity search = Robolectric.buildActivity(ShortSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.short_search_edit)).setText("图书馆");
        search.findViewById(R.id.short_search_cancel).performClick();
        // Unlike the search opened by link, this one carries only keywords, and equality means
        // nothing may follow it.
        assertEquals(config.seekUrl + "?keywords=" + Uri.encode("图书馆"), Shadows.shadowOf((WebView) search.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
