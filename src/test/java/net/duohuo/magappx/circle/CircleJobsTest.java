/*
 * Robolectric tests that drive the app's circle, forum, business and check-in screens against a
 * stub server, checking what each screen shows and what reaches the server's collections. Before
 * each test a server is started from a fresh read of data.json and the signed-in token is set to
 * ann's; after each test that server is stopped. Screens are reached by handing a link to a bare
 * host activity through UrlScheme.toUrl and building whatever activity it started. The view
 * helpers search the window for a shown TextView by exact text and poll through
 * TestServer.waitUntil, since the screens fill from asynchronous answers. Tests that switch the
 * token to bob change what the server answers for the same link.
 */
package net.duohuo.magappx.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import server.Server;

/** Circles, forum threads, businesses and check-in, each opened by its link, signed in, with the data of stubs/server/data.json. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * The current test's stub server. The forum-leaving test stops it and assigns a new one here,
     * so stopServer always stops whichever server is current.
     */
    Server server;

    @Before
    public void startServer() throws Exception {
        // Each test starts from its own copy of data.json, so server collections such as
        // punchRecords hold only the file's entries plus what the running test adds.
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
        // Every test starts signed in as ann. Tests that switch to bob need no reset afterwards
        // because this runs again before the next test.
        Ioc.get(UserPreference.class).token = "token-ann";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen the activity starts next, once it has started one. */
    static Activity next(Activity activity) throws Exception {
        // A one-element array lets the polling lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // The started intent is taken inside the poll and kept, because Robolectric's
        // getNextStartedActivity removes it from the shadow's queue; a second call for the same
        // start would return null.
        TestServer.waitUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        // The screen's class is read from the intent's component, so the intent must name one.
        // setup() runs the create, start and resume steps, so the new screen is laid out before it
        // is returned.
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    static Activity open(String link) throws Exception {
        // A plain Activity is enough as the host: it only needs to start the activity the link
        // resolves to.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return next(host);
    }

    static View find(View view, String text) {
        // The whole text must match, so "加入" does not match "已加入". isShown() also requires the
        // view and all its ancestors to be visible, so rows hidden in an off-screen tab are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        // Depth-first in child order, returning the first match found, so when the same text
        // appears twice the earlier branch wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View waitShown(Activity activity, String text) throws Exception {
        // The tree is searched a second time after the wait so that the caller gets the matching
        // view itself, not only the result of the check.
        TestServer.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The list row (its item_view, or merchantLayout) that shows the text. */
    static View row(Activity activity, String text) throws Exception {
        // Climbs from the text toward the root until it reaches a view with either id. The text
        // must therefore lie inside such a row.
        View view = waitShown(activity, text);
        while (view.getId() != R.id.item_view && view.getId() != R.id.merchantLayout) view = (View) view.getParent();
        return view;
    }

    /** Scrolls the list down until a row shows the text. */
    static void scrollTo(ListView list, String text) throws Exception {
        TestServer.waitUntil(() -> {
            // Scrolls another 300 px on each poll and stops as soon as the text has been rendered
            // into a row.
            list.scrollListBy(300);
            return find(list, text) != null;
        });
    }

    @Test
    public void circlesShowByCategoryAndACircleJoinedInTheTreeStaysJoined() throws Exception {
        // The category index lists the circle 城南商圈 from the stub data.
        waitShown(open("zsf://groupCateIndex"), "城南商圈");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The praise-member list is reached through UrlSchemeProxy rather than a link. Content 1's
        // praisers include 用户2.
        UrlSchemeProxy.praiseMember(host).url(API.Show.allPraisePerson + "?content_id=1").go();
        waitShown(next(host), "用户2");
        View join = row(open("zsf://groupTree"), "晒图圈").findViewById(R.id.add);
        // 40 px is the smallest height and width accepted for the join button.
        assertTrue(join.getHeight() >= 40 && join.getWidth() >= 40); // a finger can tap it
        join.performClick();
        Activity tree = open("zsf://groupTree");
        // The join request answers asynchronously, so a freshly opened tree is polled until the
        // row shows its exit button instead of add.
        TestServer.waitUntil(() -> row(tree, "晒图圈").findViewById(R.id.exit).isShown());
        // The join is ann's: bob's tree still offers it.
        Ioc.get(UserPreference.class).token = "token-bob";
        Activity bobs = open("zsf://groupTree");
        TestServer.waitUntil(() -> row(bobs, "晒图圈").findViewById(R.id.add).isShown());
        Ioc.get(UserPreference.class).token = "token-ann";
        // A circle's new posts are counted from when it was last opened in the user's circles.
        Activity mine = open("zsf://showAllCircle");
        View circle = row(mine, "晒图圈");
        // The stub data gives 晒图圈 three new posts since it was last opened.
        assertEquals("3", ((TextView) circle.findViewById(R.id.updatecount)).getText().toString());
        circle.performClick();
        // Opening the circle from the list is what records the visit, so the count is expected to
        // be gone on the next opening.
        next(mine);
        Activity again = open("zsf://showAllCircle");
        TestServer.waitUntil(() -> !row(again, "晒图圈").findViewById(R.id.updatecount).isShown());
    }

    @Test
    public void theCircleTabsBarIsOnTopAndACirclesPostListHasItsBackAndWriteButtons() throws Exception {
        Activity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ((View) waitShown(home, "圈子").getParent()).performClick();
        int[] bar = new int[2], list = new int[2], head = new int[2], category = new int[2];
        waitShown(home, "生活").getLocationInWindow(category);
        home.findViewById(R.id.navibar).getLocationInWindow(bar);
        home.findViewById(R.id.listview).getLocationInWindow(list);
        home.findViewById(R.id.slide_bar).getLocationInWindow(head);
        // Compares the vertical window positions: the navibar starts above the list, and the slide
        // bar's bottom edge is at or above the 生活 category label.
        assertTrue(bar[1] < list[1] && head[1] + home.findViewById(R.id.slide_bar).getHeight() <= category[1]);
        Activity posts = open("zsf://showList?circleId=1");
        View write = posts.findViewById(R.id.floatButton);
        assertTrue(write.getHeight() >= 40 && posts.findViewById(R.id.navi_back).getHeight() >= 40);
        write.performClick();
        assertEquals(ShowPostActivity.class, next(posts).getClass());
    }

    @Test
    public void threadPostedInASortShowsInTheForum() throws Exception {
        Activity forum = open("zsf://forumThreadList?fid=1&circleId=2");
        waitShown(forum, "周末一起去爬山");
        // The forum bar's action opens a sort picker first; choosing 求助 there opens the post
        // editor.
        forum.findViewById(R.id.navi_action_text).performClick();
        Activity sort = next(forum);
        row(sort, "求助").performClick();
        Activity post = next(sort);
        ((EditText) post.findViewById(R.id.title)).setText("新帖子");
        ((EditText) post.findViewById(R.id.content)).setText("内容");
        post.findViewById(R.id.navi_action_text).performClick();
        // Finishing is taken as the sign that the post was accepted.
        TestServer.waitUntil(post::isFinishing);
        scrollTo(open("zsf://forumThreadList?fid=1&circleId=2").findViewById(R.id.listview), "新帖子");
        // The waterfall puts two threads a row; the third is alone in the last.
        Activity waterfall = open("zsf://forumMultiplelist?fid=1&style_type=waterfall");
        // Two steps up from the first thread's title reach the view holding the pair, so des2
        // within it is the second thread's title.
        View pair = (View) waitShown(waterfall, "周末一起去爬山").getParent().getParent();
        assertEquals("哪里修自行车", ((TextView) pair.findViewById(R.id.des2)).getText().toString());
        ListView rows = waterfall.findViewById(R.id.listview);
        scrollTo(rows, "新帖子");
        // big_pic_list_two is the second cell of a waterfall row. Hidden for the row holding 新帖子,
        // it shows that thread sits alone.
        assertFalse(((View) find(rows, "新帖子").getParent().getParent()).findViewById(R.id.big_pic_list_two).isShown());
    }

    @Test
    public void businessesOfACircleFilterByCategoryAndOpenTheirHomeAndCoupons() throws Exception {
        Activity circle = open("zsf://businessCircle?circle_id=3");
        waitShown(circle, "满50减10");
        // The circle's two businesses: the head lists them with 全部.
        waitShown(circle, "全部").performClick();
        Activity all = next(circle);
        waitShown(all, "美美发廊");
        // Each business's likes, counted from the store: 老王面馆's two, none for 美美发廊.
        assertEquals("2喜欢", ((TextView) row(all, "老王面馆").findViewById(R.id.like)).getText().toString());
        assertEquals("0喜欢", ((TextView) row(all, "美美发廊").findViewById(R.id.like)).getText().toString());
        // The popup is looked up again on every call, because each click of the menu may show a
        // new popup window.
        Callable<View> food = () -> find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "美食");
        // The categories come with their own answer: the menu is dropped again until it holds them.
        TestServer.waitUntil(() -> {
            all.findViewById(R.id.btn_menu_first).performClick();
            return food.call() != null;
        });
        food.call().performClick();
        // The filter counts as applied once 美美发廊, outside 美食, is no longer shown.
        TestServer.waitUntil(() -> find(all.getWindow().getDecorView(), "美美发廊") == null);
        row(all, "老王面馆").performClick();
        // next is applied twice because the row's screen starts another screen before the business
        // home appears.
        Activity home = next(next(all));
        waitShown(home, "城南路1号");
        home.findViewById(R.id.youhui_text).performClick();
        waitShown(next(home), "满50减10");
    }

    @Test
    public void businessCirclesBarSharesItAndOpensItsDetails() throws Exception {
        Activity circle = open("zsf://businessCircle?circle_id=3");
        waitShown(circle, "满50减10");
        View share = circle.findViewById(R.id.navi_action_second), details = circle.findViewById(R.id.navi_action_third);
        assertTrue(share.isShown() && details.isShown());
        share.performClick();
        // The share button's result is a popup offering 朋友圈.
        TestServer.waitUntil(() -> find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "朋友圈") != null);
        details.performClick();
        Activity info = next(circle);
        waitShown(info, "详情");
        waitShown(info, "吃喝玩乐");
    }

    @Test
    public void checkInThroughATaskThenARecordShowInTheCircle() throws Exception {
        Activity clock = open("zsf://punchCardList?circle_id=4");
        waitShown(clock, "早起打卡");
        clock.findViewById(R.id.clock).performClick();
        Activity tasks = next(clock);
        waitShown(tasks, "六点前起床");
        ListView list = tasks.findViewById(R.id.task_listview);
        // Positions in a ListView count its headers, so adding the header count selects the first
        // task. The row view may be null for this call.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        next(tasks).findViewById(R.id.navi_action_text).performClick();
        // The screen reads the circle again while the check-in is still on its way; the next
        // reading, after the record, shows it.
        TestServer.waitUntil(() -> server.collection("punchRecords").size() == 2);
        clock.findViewById(R.id.record).performClick();
        Activity record = next(clock);
        ((EditText) record.findViewById(R.id.content)).setText("坚持第二天");
        record.findViewById(R.id.tv_action).performClick();
        scrollTo(clock.findViewById(R.id.clock_listview), "坚持第二天");
        waitShown(clock, "已打卡");
        // The participant line counts check-ins per user: ann's line shows one, and bob's below
        // shows zero.
        waitShown(clock, "12人参与 · 已打卡1次");
        // Bob has not checked in.
        Ioc.get(UserPreference.class).token = "token-bob";
        waitShown(open("zsf://punchCardList?circle_id=4"), "12人参与 · 已打卡0次");
    }

    @Test
    public void aCheckInWhosePlaceIsPickedAndThenNotShownIsPostedWithNoPlace() throws Exception {
        Activity record = open("zsf://recordPost?circleId=4");
        // The place is picked (the second row, the named fix), then 不显示位置 (the first): the record goes out with no place.
        for (int choice : new int[]{1, 0}) {
            record.findViewById(R.id.location).performClick();
            // The intent is peeked before next consumes it, because receiveResult needs the same
            // intent to match the pending request.
            Intent pick = Shadows.shadowOf(record).peekNextStartedActivity();
            Activity places = next(record);
            ListView list = places.findViewById(R.id.listview);
            // Waits until the place list holds exactly two rows, header and footer views excluded.
            TestServer.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
            list.performItemClick(list.getChildAt(choice), list.getHeaderViewsCount() + choice, 0);
            // Feeds the picker's result intent back to the record screen, as the activity result
            // the location click asked for.
            Shadows.shadowOf(record).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(places).getResultIntent());
        }
        ((EditText) record.findViewById(R.id.content)).setText("无位置打卡");
        record.findViewById(R.id.tv_action).performClick();
        TestServer.waitUntil(record::isFinishing);
        // The last element of punchContents is the newest post, the one just sent.
        JSONObject posted = server.collection("punchContents").getJSONObject(server.collection("punchContents").size() - 1);
        assertEquals("无位置打卡", posted.getString("content"));
        // get returns null when the posted object has no location key at all.
        assertNull(posted.get("location"));
    }

    @Test
    public void theRankAndFinishListsHeadWithTheAskingUsersOwnRow() throws Exception {
        // Adds an extra check-in from yesterday for user 7. The expectations below show it counted
        // for ann and not for bob.
        server.collection("punchRecords").add(new JSONObject().fluentPut("circle_id", "4").fluentPut("user_id", "7").fluentPut("create_time_str", "昨天"));
        // Each row gives a token, the expected name, the check-in count, and the date prefix.
        // Bob's prefix is empty, so his line must read "  打卡完成0/3"; ann's reads "昨天  打卡完成1/3".
        for (String[] user : new String[][]{{"token-ann", "ann", "1", "昨天"}, {"token-bob", "bob", "0", ""}}) {
            Ioc.get(UserPreference.class).token = user[0];
            Activity clock = open("zsf://punchCardList?circle_id=4");
            waitShown(clock, "早起打卡");
            clock.findViewById(R.id.rank).performClick();
            Activity rank = next(clock);
            waitShown(rank, "用户1");
            assertEquals(user[1], ((TextView) rank.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("打卡" + user[2] + "次，获得0金币", ((TextView) rank.findViewById(R.id.tv_content)).getText().toString());
            // Neither user has a rank, so both see 暂无排名.
            assertEquals("暂无排名", ((TextView) rank.findViewById(R.id.tv_rankNum)).getText().toString());
            clock.findViewById(R.id.finish).performClick();
            Activity finish = next(clock);
            waitShown(finish, user[3] + "  打卡完成" + user[2] + "/3");
            waitShown(finish, user[1]);
        }
    }

    @Test
    public void recommendedCirclesOfferAJoinOnlyWhereTheUserHasNotJoined() throws Exception {
        Activity recommend = open("zsf://recommend");
        TestServer.waitUntil(() -> !row(recommend, "本地论坛").findViewById(R.id.add).isShown() && row(recommend, "晒图圈").findViewById(R.id.add).isShown());
        row(recommend, "晒图圈").findViewById(R.id.add).performClick();
        TestServer.waitUntil(() -> server.collection("circleJoins").size() == 2);
        Activity again = open("zsf://recommend");
        TestServer.waitUntil(() -> !row(again, "晒图圈").findViewById(R.id.add).isShown());
        // The joins are ann's: bob is offered both.
        Ioc.get(UserPreference.class).token = "token-bob";
        Activity bobs = open("zsf://recommend");
        TestServer.waitUntil(() -> row(bobs, "本地论坛").findViewById(R.id.add).isShown() && row(bobs, "晒图圈").findViewById(R.id.add).isShown());
    }

    @Test
    public void aCircleSearchOffersAJoinOnlyWhereTheUserHasNotJoined() throws Exception {
        for (String token : new String[]{"token-ann", "token-bob"}) {
            Ioc.get(UserPreference.class).token = token;
            Activity search = open("zsf://circleSearch");
            EditText keyword = search.findViewById(R.id.content);
            keyword.setText("论坛");
            // Sends the keyboard's search action, which starts the search just as pressing the
            // search key would.
            keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            // ann has joined 本地论坛, bob has not.
            android.widget.ImageView add = row(search, "本地论坛").findViewById(R.id.add);
            // Robolectric's shadow records which drawable resource the icon was created from:
            // btn_add_circle for bob, who has not joined, and btn_added_circle for ann.
            assertEquals(token.equals("token-bob") ? R.drawable.btn_add_circle : R.drawable.btn_added_circle, Shadows.shadowOf(add.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aMerchantsLikeIsKeptWithItsCount() throws Exception {
        // The circle's merchant list counts the likes kept.
        Activity merchants = open("zsf://xygBusinessCircle?circle_id=3");
        // The count is looked for within 老王面馆's row only, so another merchant's "2喜欢" cannot
        // satisfy the wait.
        TestServer.waitUntil(() -> find(row(merchants, "老王面馆"), "2喜欢") != null);
        Activity home = open("zsf://userBussinessHome?user_id=201");
        waitShown(home, "2喜欢");
        home.findViewById(R.id.like_view).performClick();
        waitShown(home, "3喜欢");
        // A fresh opening of the same home shows the count the server kept, not only the screen's
        // own update.
        waitShown(open("zsf://userBussinessHome?user_id=201"), "3喜欢");
        // Bob's like is his own: it adds one more.
        Ioc.get(UserPreference.class).token = "token-bob";
        Activity bobs = open("zsf://userBussinessHome?user_id=201");
        waitShown(bobs, "3喜欢");
        bobs.findViewById(R.id.like_view).performClick();
        waitShown(bobs, "4喜欢");
    }

    @Test
    public void aCheckInWithAPhotoShowsInTheCircleAndTakesAComment() throws Exception {
        File picture = File.createTempFile("picture", ".jpg");
        // A file of fixed size gives the upload line something to send.
        Files.write(picture.toPath(), new byte[200000]);
        Activity clock = open("zsf://punchCardList?circle_id=4");
        waitShown(clock, "早起打卡");
        clock.findViewById(R.id.record).performClick();
        Activity record = next(clock);
        PicUploadLine pics = record.findViewById(R.id.picuploadlayout);
        pics.findViewById(R.id.pic_upload).performClick();
        // The sheet's second choice: the album, which answers the picked files' paths.
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(1).performClick();
        // The album's result carries the picked paths as a bracketed list of quoted strings under
        // the extra "result".
        Shadows.shadowOf(record).receiveResult(Shadows.shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "['" + picture + "']"));
        // Both conditions are needed: the picture must be listed and its upload finished before
        // the post is sent.
        TestServer.waitUntil(() -> pics.getPics().size() == 1 && pics.isUploaded());
        ((EditText) record.findViewById(R.id.content)).setText("带图打卡");
        record.findViewById(R.id.tv_action).performClick();
        scrollTo(clock.findViewById(R.id.clock_listview), "带图打卡");
        // Index 1 of punchContents is the entry opened here, so its id builds the detail link.
        Activity detail = open("zsf://punchCardContentView?id=" + server.collection("punchContents").getJSONObject(1).getString("id"));
        detail.findViewById(R.id.navi_action_text).performClick();
        Activity window = next(detail);
        ((EditText) window.findViewById(R.id.content)).setText("加油");
        window.findViewById(R.id.send).performClick();
        waitShown(detail, "加油");
    }

    @Test
    public void aForumsHeadShowsThatForumAndEachUsersOwnJoin() throws Exception {
        Activity forum = open("zsf://forumThreadList?fid=1&circleId=2");
        waitShown(forum, "说说身边事");
        waitShown(forum, "已加入");
        Ioc.get(UserPreference.class).token = "token-bob";
        Activity bobs = open("zsf://forumThreadList?fid=1&circleId=2");
        waitShown(bobs, "说说身边事");
        waitShown(bobs, "加入").performClick();
        waitShown(bobs, "已加入");
        waitShown(open("zsf://forumThreadList?fid=1&circleId=2"), "已加入");
    }

    @Test
    public void leavingAForumAsksFirstAndAFailedLeaveKeepsItJoined() throws Exception {
        server.stop();
        // Replaces the server with two endpoints only: the forum detail says the user has joined,
        // and the leave request answers with success false.
        server = TestServer.start("{'endpoints':{'mag/circle/v1/forum/forumDetail':{'item':{'children':[],'isjoined':true}},"
                + "'mag/circle/v1/show/circleCancleAttention':{'item':{},'top':{'success':false,'code':'1','msg':'busy'}}}}");
        Activity forum = open("zsf://threadInfo?fid=1&circle_id=2");
        waitShown(forum, "已关注").performClick();
        // Leaving first asks for confirmation with this message.
        assertEquals("确定退出圈子？", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Object[] told = new Object[1];
        // Listens for circle_join_change. The event's second parameter carries the joined state it
        // reports.
        Ioc.get(EventBus.class).registerListener("circle_join_change", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                told[0] = event.getParams()[1];
                return false;
            }
        });
        // Once the failure is back, the button and the circle lists still say joined.
        TestServer.waitUntil(() -> told[0] != null);
        // true means the failed leave was reported as still joined.
        assertEquals(true, told[0]);
        waitShown(forum, "已关注");
    }

    @Test
    public void aCheckInThatMeetsTheTaskCountSaysTheTaskIsDone() throws Exception {
        // Ann's two check-ins before: this third meets the task's three.
        for (int i = 0; i < 2; i++) server.collection("punchRecords").add(new JSONObject().fluentPut("circle_id", "4").fluentPut("user_id", "7"));
        waitShown(open("zsf://punchCardList?circle_id=4"), "早起打卡");
        // Fires clockInSuccess directly with "1" and "4", without any check-in being posted.
        Ioc.get(EventBus.class).fireEvent("clockInSuccess", "1", "4");
        TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup's first child holds the message. With the two records added above, this
        // check-in meets the task's count of three.
        assertEquals("你已完成本圈子的打卡任务,总共获得30金币", ((TextView) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getText().toString());
    }
}
