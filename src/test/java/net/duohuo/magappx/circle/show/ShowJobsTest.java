/*
 * Robolectric tests of the show (post) screens, run against a stub server. Each test starts a
 * TestServer from JSON that maps endpoints to rules over named collections, sets a user token
 * where needed, and opens a screen by its app link. It then polls with waitUntil until the list or
 * a text reaches the expected state. The tests cover list paging, applauds, the post page with its
 * gifts, follows and comments, posting with pictures and topics, drafts kept when sending fails,
 * and topic search. Helpers build the next started activity, count list rows without header and
 * footer, and scroll a row on screen before it is clicked; @After stops any server a test started.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.db.DhDB;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.login.model.UserPreference;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.StartProgram;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserJobsTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ShowJobsTest {

    /**
     * Twenty-five copies of the same row, five more than the 20 of a page, so the second page of
     * postListLoadsTheNextPageWhenScrolledToItsEnd carries 5.
     */
    static final String POSTS = "'shows':[" + "{'id':'1','content':'first','user':{'user_id':'7','name':'Ann'}},".repeat(25) + "]";

    Server server;

    @After
    public void stop() {
        // This is null when a test starts no server, as in thePlaceOfAPostIsPickedFromTheNamedFix.
        if (server != null) server.stop();
    }

    /**
     * Sets up a bare Activity, lets UrlScheme.toUrl start the link's screen from it, and builds
     * that screen through next.
     */
    static Activity open(String link) throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlScheme.toUrl(from, link);
        return next(from);
    }

    static int items(ListView list) {
        // Counts data rows only, because getCount includes the header and footer views; for
        // example, 25 posts under one header and above one footer give a getCount of 27.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void homesShowTabShowsItsCircleHasNoBackAndLeavesPostingToTheHomesShowButton() throws Exception {
        // Reads the same stub data that dataJson() reads, decoded as UTF-8.
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8"));
        Ioc.get(UserPreference.class).token = "token-ann";
        StartProgram.guideSeen();
        Activity home = StartProgram.followTo(StartProgram.launch(null), IndexTabActivity.class);
        ViewPager page = home.findViewById(R.id.page);
        // Waits until the tabs' pager holds both pages before switching to the second one.
        TestServer.waitUntil(() -> page.getAdapter() != null && page.getAdapter().getCount() == 2);
        page.setCurrentItem(1);
        TestServer.waitUntil(() -> UserJobsTest.find(home.getWindow().getDecorView(), "帖子1 今天天气不错") != null);
        // A home tab has no back button, and its float button stays hidden.
        assertNull(UserJobsTest.find(home.getWindow().getDecorView(), "返回"));
        assertFalse(page.findViewById(R.id.floatButton).isShown());
        // The tab's head is the link's show circle's: its recommended topics, and all of them.
        TestServer.waitUntil(() -> UserJobsTest.find(home.getWindow().getDecorView(), "周末去哪") != null);
        page.findViewById(R.id.topic_more).performClick();
        // The tap starts the all-topics screen, which must receive circle 1 as its circleId extra.
        Intent all = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ShowAllTopicsActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1", all.getStringExtra("circleId"));
        // Bound to its circle, the head hides its 热门动态.
        assertFalse(page.findViewById(R.id.to_hot).isShown());
        // Runs the pending main-thread work before the home screen's post button is tapped.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.share_post).performClick();
        // The groupTree link shows that setAction found no jump_to_circle in the site config
        // loaded from this data.
        assertEquals("zsf://groupTree?type=1", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void postListLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        // contentNew serves the 'shows' collection as a paged list.
        server = TestServer.start("{'endpoints':{'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{" + POSTS + "}}");
        Activity activity = open("zsf://showList?circleId=1");
        ListView list = activity.findViewById(R.id.listview);
        // A page holds 20: the last 5 come with the second page, asked for when the end shows.
        TestServer.waitUntil(() -> {
            // Scrolls on every poll so that the end comes into view. Reaching 25 rows means both
            // pages arrived.
            list.scrollListBy(1000);
            return items(list) == 25;
        });
        // The child before the last one is the last post row, since the last child is the footer.
        assertEquals("first", ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aTopicsPageListsOnlyItsPosts() throws Exception {
        // The expected single row rests on 'match' keeping only shows whose topic_id equals the
        // requested topic_id.
        server = TestServer.start("{'endpoints':{'mag/circle/v1/show/contentTopicNew':{'list':'shows','match':['topic_id']}},"
                + "'collections':{'shows':[{'id':'1','topic_id':'1','content':'sea'},{'id':'2','topic_id':'2','content':'hills'}]}}");
        ListView list = open("zsf://topicContentList?topic_id=1").findViewById(R.id.listview);
        // Waits for any row, then asserts exactly one, so a second row arriving in the same answer
        // fails the test.
        TestServer.waitUntil(() -> items(list) > 0);
        assertEquals(1, items(list));
    }

    @Test
    public void postIsApplaudedAndTheApplaudTakenBack() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{'shows':[{'id':'1','applaud_count':2}]}}");
        Ioc.get(UserPreference.class).token = "token";
        ListView list = open("zsf://showList?circleId=1").findViewById(R.id.listview);
        // The first tap adds an applaud (2 becomes 3) and the second takes it back (3 becomes 2);
        // each round first waits for the single row again.
        for (String count : new String[]{"3人赞过", "2人赞过"}) {
            TestServer.waitUntil(() -> items(list) == 1);
            list.findViewById(R.id.zan).performClick();
            TestServer.waitUntil(() -> count.equals(((TextView) list.findViewById(R.id.applauds_count)).getText().toString()));
        }
    }

    @Test
    public void aPictureRowsApplaudThatTheServerRefusesChangesNothing() throws Exception {
        // contentAddApplaud answers with success false and a message; the row must show that toast
        // and keep its count at 2.
        server = TestServer.start("{'endpoints':{'mag/circle/v1/show/contentNewv3':{'list':'shows'},"
                + "'mag/circle/v1/show/contentAddApplaud':{'item':{},'top':{'success':false,'msg':'操作太频繁'}}},"
                + "'collections':{'shows':[{'id':'1','style_type':'pintu','content':'sea','applaud_count':2,'user':{'user_id':'7','name':'Ann'}}]}}");
        Ioc.get(UserPreference.class).token = "token";
        ListView list = open("zsf://showMultiplelist?circle_id=1").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1);
        list.findViewById(R.id.thumbs_up).performClick();
        TestServer.waitUntil(() -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", ((TextView) list.findViewById(R.id.pic_zan)).getText().toString());
    }

    /**
     * Holds one post (id 3) by user 7 with one gift, and two comments: id 1 on post 3, and id 2 on
     * post 4 replying to comment 1. The comment list adds a hot list and turns on replies. Writes
     * land in the comments, follows and limits collections, which the tests read back.
     */
    static final String DETAIL = "{'endpoints':{'mag/circle/v1/Show/showViewv2':{'get':'shows'},"
            + "'mag/circle/v2/show/showCommentv2':{'list':'comments','match':['content_id'],'top':{'is_open_comment_lzl':'1','hot_list':[{'id':'9','content':'hot one'}]}},"
            + "'mag/circle/v2/show/showReplyList':{'list':'comments','match':['comment_id'],'top':{'comment':{'id':'1','content':'sofa'}}},"
            + "'mag/circle/v2/show/contentAddComment':{'write':'comments','as':'comment','set':{'user':{'user_id':5}}},'mag/user/v1/UserRelation/fansAdd':{'write':'follows'},"
            + "'mag/user/v1/UserRelation/removeRelation':{'item':{}},'mag/circle/v1/show/contentAddApplaud':{'item':{}},'mag/circle/v1/show/contentCancelApplaud':{'item':{}},"
            + "'mag/circle/v1/Show/commentDelete':{'delete':'comments','by':'comment_id'},'mag/circle/v2/show/limitCommentHot':{'write':'limits'}},"
            + "'collections':{'shows':[{'id':'3','content':'a post','user':{'user_id':'7','name':'Ann'},'applaud_count':2,"
            + "'gift':{'id':'3','to_user_id':'7','gift_info':[{'from_user_name':'Bob','name':'rose','sum_num':'1'}]}}],"
            + "'comments':[{'id':'1','content_id':'3','content':'sofa','user':{'user_id':'7','name':'Ann'}},{'id':'2','content_id':'4','comment_id':'1','content':'agreed'}]}}";

    /** Logged in, the post of the link with its comments. */
    Activity openPost() throws Exception {
        // The wait needs exactly one comment row: comment 1, since comment 2 belongs to post 4
        // through the 'match' on content_id.
        server = TestServer.start(DETAIL);
        Ioc.get(UserPreference.class).token = "token";
        Activity activity = open("zsf://showView?id=3");
        ListView list = activity.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1 && "a post".equals(((TextView) list.findViewById(R.id.content)).getText().toString()));
        return activity;
    }

    @Test
    public void aPostsVideoOpensThePlayScreenOfThatPost() throws Exception {
        // Adds a video url and one picture to the post, then opens it with no token set.
        server = TestServer.start(DETAIL.replace("'content':'a post'", "'content':'a post','videoUrl':'{base}v.mp4','pics':[{'url':'{base}p.jpg'}]"));
        Activity activity = open("zsf://showView?id=3");
        ListView list = activity.findViewById(R.id.listview);
        // The picture box answers a tap once the post's pictures have come.
        TestServer.waitUntil(() -> list.findViewById(R.id.single_pic_layout) != null && list.findViewById(R.id.single_pic_layout).performClick()
                && Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Activity play = next(activity);
        assertTrue(play instanceof VideoPlayActivity);
        // The post id arrives as an int extra; the default -1 would mean it was missing.
        assertEquals(3, play.getIntent().getIntExtra("contentId", -1));
    }

    @Test
    public void postShowsWithItsGiftsAndCommentsAndThePosterCanBeFollowedAndLeft() throws Exception {
        Activity activity = openPost();
        ListView list = activity.findViewById(R.id.listview);
        TestServer.waitUntil(() -> list.findViewById(R.id.gift_view).getVisibility() == View.VISIBLE);
        assertEquals("hot one", ((TextView) list.findViewById(R.id.comment_box).findViewById(R.id.content)).getText().toString());
        // The poster's own comment is marked.
        assertEquals("Ann（楼主）", ((TextView) row(list, list.getHeaderViewsCount()).findViewById(R.id.user_name)).getText().toString());
        // The attention button shows twice, once in the screen's bar and once in the list head;
        // following from one must update both.
        TextView bar = activity.findViewById(R.id.attention);
        TextView head = list.findViewById(R.id.attention);
        bar.performClick();
        TestServer.waitUntil(() -> "已关注".equals(bar.getText().toString()) && "已关注".equals(head.getText().toString()));
        // The follow reached the server with the poster's id, 7.
        assertEquals("7", server.collection("follows").getJSONObject(0).getString("user_id"));
        // Unfollowing from the head turns both labels back to "关注".
        head.performClick();
        TestServer.waitUntil(() -> "关注".equals(bar.getText().toString()) && "关注".equals(head.getText().toString()));
    }

    @Test
    public void postIsApplaudedFromItsHeadAndTheApplaudTakenBack() throws Exception {
        ListView list = openPost().findViewById(R.id.listview);
        TextView applauds = list.findViewById(R.id.applauds);
        assertTrue(applauds.getHeight() >= 40 && applauds.getCompoundDrawables()[0] != null); // its placeholder, big enough to tap
        applauds.performClick();
        TestServer.waitUntil(() -> "3".equals(applauds.getText().toString()));
        applauds.performClick();
        TestServer.waitUntil(() -> "2".equals(applauds.getText().toString()));
    }

    @Test
    public void commentReachesTheServerAndShowsAndItsWriterDeletesIt() throws Exception {
        Activity activity = openPost();
        ListView list = activity.findViewById(R.id.listview);
        ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(2)).findViewById(R.id.comment).performClick();
        // The comment button in the third child of the list's parent started this writing screen.
        Activity window = next(activity);
        // A friend picked with @ is sent along.
        window.findViewById(R.id.at).performClick();
        // Answers the @ picker with the name Ann and user id 7, under the extras atName and
        // atUerId.
        Shadows.shadowOf(window).receiveResult(Shadows.shadowOf(window).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("atName", "Ann").putExtra("atUerId", "7"));
        ShadowLooper.idleMainLooper();
        window.findViewById(R.id.send).performClick();
        TestServer.waitUntil(() -> items(list) == 2);
        // The new comment is the third in the collection, after the two from DETAIL, and its users
        // field holds 7.
        assertTrue(server.collection("comments").getJSONObject(2).getString("users").contains("7"));
        // User 5 matches the 'set' on contentAddComment, so the new comment belongs to the current
        // user and its menu offers delete.
        Ioc.get(UserPreference.class).userId = 5;
        // The new comment is the second row after the headers.
        row(list, list.getHeaderViewsCount() + 1).findViewById(R.id.more).performClick();
        // The writer's choices: comment, report, delete.
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(2).performClick();
        // Confirming the delete prompt takes the list back to one row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> items(list) == 1);
    }

    @Test
    public void aManagerLimitsAnotherUsersCommentFromHotWithNoDeletePrompt() throws Exception {
        ListView list = openPost().findViewById(R.id.listview);
        Ioc.get(UserPreference.class).isManage = true;
        // Ann's comment is the first row after the headers.
        row(list, list.getHeaderViewsCount()).findViewById(R.id.more).performClick();
        // A manager's choices on Ann's comment: manage, comment, report, limit from hot.
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(3).performClick();
        // Limiting a comment from hot must not ask the delete question.
        assertNotEquals("确定删除？", String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The limit reaches the server as one entry in 'limits'.
        TestServer.waitUntil(() -> server.collection("limits").size() == 1);
    }

    @Test
    public void aCommentIsTheTokensUsersATopicListsItsOwnPostsAndAnApplaudIsKeptForThatUser() throws Exception {
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8"));
        Ioc.get(UserPreference.class).token = "token-ann";
        Ioc.get(UserPreference.class).userId = 7;
        Activity activity = open("zsf://showView?id=2");
        ListView list = activity.findViewById(R.id.listview);
        TestServer.waitUntil(() -> list.findViewById(R.id.content) != null && ((TextView) list.findViewById(R.id.content)).getText().toString().startsWith("帖子2"));
        ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(2)).findViewById(R.id.comment).performClick();
        write(activity, "nice");
        TestServer.waitUntil(() -> items(list) == 1);
        // The last stored comment names the token's user, "ann".
        JSONObject comment = server.collection("showComments").getJSONObject(server.collection("showComments").size() - 1);
        assertEquals("ann", comment.getJSONObject("user").getString("name"));
        // Ann follows the poster and applauds her comment: read again, the post says so, with its hot comment.
        list.findViewById(R.id.attention).performClick();
        TestServer.waitUntil(() -> "已关注".equals(text(list, R.id.attention)));
        // Applauds the first comment row; the server keeps that applaud in 'commentApplauds'.
        row(list, list.getHeaderViewsCount()).findViewById(R.id.applauds_count).performClick();
        TestServer.waitUntil(() -> server.collection("commentApplauds").size() == 1);
        // A fresh screen reads everything from the server again: one comment, the poster still
        // followed, and "nice" as the hot comment.
        ListView again = open("zsf://showView?id=2").findViewById(R.id.listview);
        TestServer.waitUntil(() -> "1条评论".equals(text(again, R.id.comment)) && "已关注".equals(text(again, R.id.attention))
                && "nice".equals(text(again.findViewById(R.id.comment_box), R.id.content)));
        // A topic's page lists that topic's posts only.
        ListView topic = open("zsf://topicContentList?topicId=2").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(topic) == 1 && ((TextView) topic.findViewById(R.id.content)).getText().toString().startsWith("帖子2"));
        // Read again, the list shows the applaud kept (and taken back) for this user.
        String[][] steps = {{"2人赞过", "3人赞过"}, {"3人赞过", "2人赞过"}, {"2人赞过", "2人赞过"}};
        // Each step is {count shown on opening, count expected after}. A tap is made only when the
        // two differ, so the third round checks that a taken-back applaud stays taken back.
        for (String[] step : steps) {
            ListView posts = open("zsf://showList?circleId=1").findViewById(R.id.listview);
            TestServer.waitUntil(() -> items(posts) > 0 && step[0].equals(((TextView) posts.findViewById(R.id.applauds_count)).getText().toString()));
            // The row's applauders and first comment come from the store.
            assertEquals(step[0].charAt(0) - '0', ((ViewGroup) posts.findViewById(R.id.applauds)).getChildCount());
            assertEquals("用户1：沙发", text(posts, R.id.first_comment));
            if (!step[0].equals(step[1])) posts.findViewById(R.id.zan).performClick();
            TestServer.waitUntil(() -> step[1].equals(((TextView) posts.findViewById(R.id.applauds_count)).getText().toString()));
        }
        // Bob does not follow the poster.
        Ioc.get(UserPreference.class).token = "token-bob";
        ListView bobs = open("zsf://showView?id=2").findViewById(R.id.listview);
        TestServer.waitUntil(() -> "1条评论".equals(text(bobs, R.id.comment)) && "关注".equals(text(bobs, R.id.attention)));
    }

    /** The text of the view with that id in the view, "" where there is none. */
    static String text(View view, int id) {
        // A null view, a missing id, or a view that is not a TextView all give "".
        View found = view == null ? null : view.findViewById(id);
        return found instanceof TextView ? ((TextView) found).getText().toString() : "";
    }

    /**
     * Starts the server on the shared stub data file, the same data several tests read inline.
     */
    static Server dataJson() throws Exception {
        return TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8"));
    }

    @Test
    public void aGiftIsPaidFromTheGiversOwnBalanceShowsOnThePostAndOneBeyondItIsRefused() throws Exception {
        server = dataJson();
        Ioc.get(UserPreference.class).token = "token-ann";
        ListView list = open("zsf://showView?id=2").findViewById(R.id.listview);
        // Post 2 has no gift yet, so the empty gift view shows.
        TestServer.waitUntil(() -> list.findViewById(R.id.gift_empty).isShown());
        // The give button is the icon in the gift view's parent.
        View give = ((View) list.findViewById(R.id.gift_view).getParent()).findViewById(R.id.icon);
        give.performClick();
        View gifts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 100 is ann's balance as the server reports it.
        TestServer.waitUntil(() -> "100".equals(text(gifts, R.id.integral)));
        // The car (60) is the third of the second page; two of them are more than ann has.
        ((ViewPager) gifts.findViewById(R.id.view_page)).setCurrentItem(1);
        ((GridView) ((ViewPager) gifts.findViewById(R.id.view_page)).getChildAt(0)).performItemClick(null, 2, 0);
        // Position 2 (zero-based) on the pager's second page is the car, priced 60.
        gifts.findViewById(R.id.giving_gifts).performClick();
        // Subtracting 60 turns 100 into 40, and the post then shows the gift.
        TestServer.waitUntil(() -> "40".equals(text(gifts, R.id.integral)) && list.findViewById(R.id.gift_view).isShown());
        assertEquals("1人送礼物，总价值60积分", text(list, R.id.text));
        // Lets two seconds of main-thread time pass before the second give.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        gifts.findViewById(R.id.giving_gifts).performClick();
        TestServer.waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The second car is refused because 60 is more than 40, and the balance stays unchanged.
        assertEquals("40", text(gifts, R.id.integral));
        // Read again, ann has 40 left and bob his own 100.
        for (String[] user : new String[][]{{"token-ann", "40"}, {"token-bob", "100"}}) {
            Ioc.get(UserPreference.class).token = user[0];
            // Reopens the gift window under each token, so each balance comes from the server for
            // that user.
            give.performClick();
            View window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            TestServer.waitUntil(() -> user[1].equals(text(window, R.id.integral)));
        }
    }

    @Test
    public void aCirclesPageShowsThatCircleWithTheTopicsOfItsPosts() throws Exception {
        server = dataJson();
        Activity circle = open("zsf://showList?circleId=1");
        // Circle 1's page shows its title and its topic box; topic3 holds the third topic.
        TestServer.waitUntil(() -> "晒图圈".equals(text(circle.getWindow().getDecorView(), R.id.navi_title)) && circle.findViewById(R.id.topic_box).isShown());
        assertEquals("萌宠", text(circle.getWindow().getDecorView(), R.id.topic3));
        Activity forum = open("zsf://showList?circleId=2");
        TestServer.waitUntil(() -> "本地论坛".equals(text(forum.getWindow().getDecorView(), R.id.navi_title)));
        // Circle 2 has no topics, so its topic box stays hidden.
        assertFalse(forum.findViewById(R.id.topic_box).isShown());
    }

    @Test
    public void myTopicsAreTheTopicsTheUserPostedIn() throws Exception {
        server = dataJson();
        Ioc.get(UserPreference.class).token = "token-ann";
        // Adds a post by ann (user 7) in topic 3 to the store before the lists load.
        server.collection("shows").add(JSON.parseObject("{'id':'27','topic_id':'3','user':{'user_id':'7'}}"));
        // Each pair holds a link and the single topic name expected on that list.
        String[][] lists = {{"zsf://topiclistnew?type=1", "萌宠"}, {"zsf://topiclist?userId=102&isMyTopic=true", "晒美食"}};
        for (String[] mine : lists) {
            ListView list = open(mine[0]).findViewById(R.id.listview);
            TestServer.waitUntil(() -> items(list) > 0);
            assertEquals(1, items(list));
            assertEquals(mine[1], text(list, R.id.name));
        }
    }

    /** The list's row at that position, scrolled on screen (clicks on rows off screen would leave butterknife's clicks off). */
    static View row(ListView list, int position) throws Exception {
        // setSelection scrolls the row on screen, and the wait lets layout catch up; getChildAt
        // counts from the first visible position.
        list.setSelection(position);
        TestServer.waitUntil(() -> list.getChildCount() > 0 && list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Types the text into the comment box that the screen opened, and sends it. */
    static void write(Activity activity, String text) throws Exception {
        Activity window = next(activity);
        ((EditText) window.findViewById(R.id.content)).setText(text);
        window.findViewById(R.id.send).performClick();
    }

    static Activity next(Activity activity) throws Exception {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Builds and sets up the activity the intent names, passing the intent so its extras reach
        // it; with nothing started, reading the component throws NullPointerException.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void commentOpensWithItsRepliesAndTakesOne() throws Exception {
        Activity activity = openPost();
        ListView list = activity.findViewById(R.id.listview);
        // Opens comment 1, whose reply list holds comment 2.
        row(list, list.getHeaderViewsCount()).findViewById(R.id.item_view).performClick();
        Activity comment = next(activity);
        ListView replies = comment.findViewById(R.id.listview);
        // Comment 2 matches through its comment_id of 1.
        TestServer.waitUntil(() -> items(replies) == 1);
        comment.findViewById(R.id.comment).performClick();
        write(comment, "me too");
        // The sent reply joins it, making two rows.
        TestServer.waitUntil(() -> items(replies) == 2);
    }

    /** Logged in, writes a post in circle 1 and sends it. */
    Activity sendPost(String answer) throws Exception {
        // Each test supplies contentAdd's answer, and 'shows' starts empty.
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/contentAdd':" + answer
                + ",'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{'shows':[]}}");
        Ioc.get(UserPreference.class).token = "token";
        // The topicTitle "sea" is what makes the sent content read "#sea#hello".
        Activity post = open("zsf://showPost?circle_id=1&topicTitle=sea");
        ((EditText) post.findViewById(R.id.content)).setText("hello");
        // The bar's action text sends the post.
        post.findViewById(R.id.navi_action_text).performClick();
        return post;
    }

    @Test
    public void sentPostShowsInTheList() throws Exception {
        // The post screen finishes once the post is sent.
        TestServer.waitUntil(sendPost("{'write':'shows'}")::isFinishing);
        ListView list = open("zsf://showList?circleId=1").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1 && "#sea#hello".equals(((TextView) list.findViewById(R.id.content)).getText().toString()));
    }

    @Test
    public void aLongPostShowsInTheListWithItsTitleAndText() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/contentAdd':{'write':'shows'},'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{'shows':[]}}");
        Ioc.get(UserPreference.class).token = "token";
        Activity post = open("zsf://longcontentPost?circleId=1");
        ((TextView) post.findViewById(R.id.title)).setText("A day");
        ((EditText) ((ViewGroup) post.findViewById(R.id.rich_content_box)).getChildAt(0)).setText("by the sea");
        post.findViewById(R.id.navi_action_text).performClick();
        TestServer.waitUntil(post::isFinishing);
        ListView list = open("zsf://showList?circleId=1").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1 && "by the sea".equals(((TextView) list.findViewById(R.id.content)).getText().toString()));
        // The title shows in its own field, and the long-post view is visible.
        assertEquals("A day", ((TextView) list.findViewById(R.id.longcontent)).getText().toString());
        assertTrue(list.findViewById(R.id.view_long).isShown());
    }

    @Test
    public void thePlaceOfAPostIsPickedFromTheNamedFix() throws Exception {
        Activity post = open("zsf://showPost?circle_id=1");
        post.findViewById(R.id.location).performClick();
        Intent pick = Shadows.shadowOf(post).peekNextStartedActivity();
        Activity places = next(post);
        ListView list = places.findViewById(R.id.listview);
        // The place list holds two places.
        TestServer.waitUntil(() -> items(list) == 2);
        // Clicks the second place: the header count plus one.
        list.performItemClick(list.getChildAt(1), list.getHeaderViewsCount() + 1, 0);
        Shadows.shadowOf(post).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(places).getResultIntent());
        assertEquals("0.0,0.0", ((TextView) post.findViewById(R.id.locplace)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs
    public void postWithACompressedPictureAndAPickedTopicShowsInTheList() throws Exception {
        File picture = File.createTempFile("picture", ".jpg");
        // Writes a black 60×40 JPEG with javax.imageio.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Files.write(picture.toPath(), new byte[200000], java.nio.file.StandardOpenOption.APPEND); // over Luban's 100 KB
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/contentAdd':{'write':'shows','join':{'pics':'attachments'}},"
                + "'core/attachment/attachment/uploadQiNiuPicNew':{'write':'attachments','set':{'url':'{file}'}},'mag/circle/v1/show/topicPage':{'list':'topics'},"
                + "'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{'topics':[{'id':'1','name':'sea'}]}}");
        Ioc.get(UserPreference.class).token = "token";
        Activity post = open("zsf://showPost?circle_id=1");
        post.findViewById(R.id.picselect).performClick();
        // The sheet's second choice: the album, which answers the picked files' paths.
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(1).performClick();
        // Answers the album with a JSON array holding the one file path.
        Shadows.shadowOf(post).receiveResult(Shadows.shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "['" + picture + "']"));
        PicUploadLayout pics = post.findViewById(R.id.picuploadlayout);
        TestServer.waitUntil(() -> pics.getPics().size() == 1 && pics.isUploadOk());
        // The uploaded picture no longer points at the local file.
        assertNotEquals(picture.getPath(), pics.getPics().get(0).url);
        post.findViewById(R.id.topic_layout).performClick();
        // peek leaves the intent in place for next(), and keeps it so the topic screen's result
        // can be handed back later.
        Intent pick = Shadows.shadowOf(post).peekNextStartedActivity();
        Activity topics = next(post);
        ListView list = topics.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1);
        row(list, list.getHeaderViewsCount()).findViewById(R.id.item_view).performClick();
        // Hands the topic screen's result back to the post screen.
        Shadows.shadowOf(post).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(topics).getResultIntent());
        ((EditText) post.findViewById(R.id.content)).setText("hello");
        post.findViewById(R.id.navi_action_text).performClick();
        TestServer.waitUntil(post::isFinishing);
        ListView shows = open("zsf://showList?circleId=1").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(shows) == 1 && "#sea#hello".equals(((TextView) shows.findViewById(R.id.content)).getText().toString()));
        assertEquals(View.VISIBLE, shows.findViewById(R.id.single_pic_layout).getVisibility());
    }

    @Test
    public void topicsAreSearchedByKeywordAndAllComeBackWhenTheBoxIsCleared() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/show/allTopicSearch':{'list':'topics','search':{'keyword':'name'}}},"
                + "'collections':{'topics':[{'id':'1','name':'sea'},{'id':'2','name':'hills'}]}}");
        Activity search = open("zsf://topicsearch");
        ListView list = search.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 2);
        EditText box = search.findViewById(R.id.content);
        box.setText("se");
        // The search runs on the IME search action; "se" matches "sea" only.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitUntil(() -> items(list) == 1);
        // Clearing the box brings both topics back.
        search.findViewById(R.id.search_clear).performClick();
        TestServer.waitUntil(() -> items(list) == 2);
    }

    @Test
    public void typingInTheTopicSearchOfAPostWithNoCircleShowsTheClearButton() throws Exception {
        // Opened from a post with no circle, the topic search has no list; typing shows its clear button.
        Activity post = open("zsf://showPost");
        post.findViewById(R.id.topic_layout).performClick();
        Activity topics = next(post);
        ((EditText) topics.findViewById(R.id.content)).setText("se");
        // With no server and no circle, the clear button shows as soon as there is text.
        assertTrue(topics.findViewById(R.id.search_clear).isShown());
    }

    @Test
    public void aCirclesPageLeftBeforeItsCircleCameCloses() throws Exception {
        server = dataJson();
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlScheme.toUrl(from, "zsf://showList?circleId=1");
        // The user leaves the page before its circle comes: the late answer fills the head, and nothing crashes.
        ActivityController<ShowListActivity> page = Robolectric.buildActivity(ShowListActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).create().start().resume();
        ListView list = page.get().findViewById(R.id.listview);
        // The screen is destroyed before the circle's answer arrives; the list object is still
        // read after that.
        page.pause().stop().destroy();
        TestServer.waitUntil(() -> "萌宠".equals(text(list, R.id.topic3)));
    }

    @Test
    public void newPostsSquareListsPostsAndItsShareCardCloses() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/circle/newCardActivityPage':{'list':'posts'}},'collections':{'posts':[{'id':'1','title':'new','pics':[]}]}}");
        Activity square = open("zsf://latestcontentlist?title=share");
        ListView list = square.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1);
        int headers = list.getHeaderViewsCount();
        // Closing the share card removes exactly one header.
        square.findViewById(R.id.cancel).performClick();
        assertEquals(headers - 1, list.getHeaderViewsCount());
    }

    @Test
    public void postThatCannotBeSentIsKeptAsDraft() throws Exception {
        // contentAdd refuses the post with success false and the message "busy".
        sendPost("{'item':{},'top':{'success':false,'code':'1','msg':'busy'}}");
        TestServer.waitUntil(() -> Ioc.get(DhDB.class).queryList(DraftBean.class, "circleId=?", "1").size() == 1);
        // The saved draft keeps the topic mark "#sea#".
        assertTrue(Ioc.get(DhDB.class).queryFrist(DraftBean.class, "circleId=?", "1").draft.contains("#sea#"));
    }

    @Test
    public void aLongPostThatCannotBeSentIsKeptAsDraft() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/contentAdd':{'item':{},'top':{'success':false,'code':'1','msg':'busy'}}}}");
        Ioc.get(UserPreference.class).token = "token";
        Activity post = open("zsf://longcontentPost?circleId=1");
        ((TextView) post.findViewById(R.id.title)).setText("A day");
        post.findViewById(R.id.navi_action_text).performClick();
        TestServer.waitUntil(() -> Ioc.get(DhDB.class).queryList(DraftBean.class, "circleId=?", "1").size() == 1);
    }

    @Test
    public void aBlankPostIsNotSentAndLeavingWithTextKeepsItAsADraft() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/contentAdd':{'write':'shows'}},'collections':{'shows':[]}}");
        Ioc.get(UserPreference.class).token = "token";
        Activity post = open("zsf://showPost?circle_id=1");
        EditText content = post.findViewById(R.id.content);
        content.setText("  ");
        // Blank text only: the post is not sent, and a toast explains why.
        post.findViewById(R.id.navi_action_text).performClick();
        assertEquals("请添加内容或图片!", ShadowToast.getTextOfLatestToast());
        content.setText("hello");
        // Going back with text asks whether to keep it; the positive button saves the draft and
        // the screen finishes.
        post.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(post.isFinishing());
        // Nothing reached the server.
        assertEquals(0, server.collection("shows").size());
        assertTrue(Ioc.get(DhDB.class).queryFrist(DraftBean.class, "circleId=?", "1").draft.contains("hello"));
    }

    @Test
    public void aDraftSavedAgainKeepsItsRowAndOnlyItsFirstSaveLeavesANoticeTitledByItsText() {
        // ServiceId 3 is the assistant_id whose notices are counted below.
        CacheUtils.putString(RuntimeEnvironment.getApplication(), "ServiceId", "3");
        // Two blocks: an empty one, and one with 45 characters and a picture marked as uploaded.
        JSONObject draft = JSON.parseObject("{'richContent':[{'content':'','pic':[]},{'content':'" + "字".repeat(45) + "','pic':[{'isUpload':true}]}]}");
        // -1 makes a new draft row.
        PostHelper.saveDraft(PostHelper.ForumType.Show, draft, "1", null, "circle", -1);
        DhDB db = Ioc.get(DhDB.class);
        // The second save passes that row's pkId, so it updates the same row.
        PostHelper.saveDraft(PostHelper.ForumType.Show, draft, "1", null, "circle", db.queryFrist(DraftBean.class, "circleId=?", "1").pkId);
        assertEquals(1, db.queryList(DraftBean.class, "circleId=?", "1").size());
        // A kept draft uploads its pictures again.
        assertFalse(draft.getJSONArray("richContent").getJSONObject(1).getJSONArray("pic").getJSONObject(0).getBooleanValue("isUpload"));
        // Only the first save leaves a notice, and its content holds the first 40 of the 45
        // characters, between ">" and "<".
        List<CommunityDbBean> notices = db.queryList(CommunityDbBean.class, "assistant_id=?", 3);
        assertEquals(1, notices.size());
        assertTrue(notices.get(0).content.contains(">" + "字".repeat(40) + "<"));
    }

    @Test
    public void aTopicNotFoundIsOfferedAsNewAndPostedWithItsMarksOnce() throws Exception {
        // topicSearch finds no topic and answers is_exist false, so the typed word is offered as a
        // new topic.
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/topicSearch':{'list':'topics','top':{'is_exist':'false'}},'mag/circle/v1/show/topicPage':{'list':'topics'},"
                + "'mag/circle/v1/Show/contentAdd':{'write':'shows'}},'collections':{'topics':[],'shows':[]}}");
        Ioc.get(UserPreference.class).token = "token";
        Activity post = open("zsf://showPost?circle_id=1");
        post.findViewById(R.id.topic_layout).performClick();
        Intent pick = Shadows.shadowOf(post).peekNextStartedActivity();
        Activity topics = next(post);
        ((EditText) topics.findViewById(R.id.content)).setText("lake");
        ListView list = topics.findViewById(R.id.listview);
        // The typed "lake" comes back marked as "#lake#".
        TestServer.waitUntil(() -> list.findViewById(R.id.name) != null && "#lake#".equals(((TextView) list.findViewById(R.id.name)).getText().toString()));
        list.findViewById(R.id.item_view).performClick();
        Shadows.shadowOf(post).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(topics).getResultIntent());
        ((EditText) post.findViewById(R.id.content)).setText("hello");
        post.findViewById(R.id.navi_action_text).performClick();
        TestServer.waitUntil(post::isFinishing);
        // The marks appear once: "#lake#hello", not doubled.
        assertEquals("#lake#hello", server.collection("shows").getJSONObject(0).getString("content"));
    }
}
