package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.login.model.UserPreference;

import net.duohuo.magapp.R;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ShowJobsTest {

    static final String POSTS = "'shows':[" + "{'id':'1','content':'first','user':{'user_id':'7','name':'Ann'}},".repeat(25) + "]";

    Server server;

    @After
    public void stop() {
        server.stop();
    }

    static Activity open(String link) throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlScheme.toUrl(from, link);
        return next(from);
    }

    static int items(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void postListLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{" + POSTS + "}}");
        Activity activity = open("zsf://showList?circleId=1");
        ListView list = activity.findViewById(R.id.listview);
        // A page holds 20: the last 5 come with the second page, asked for when the end shows.
        TestServer.waitUntil(() -> {
            list.scrollListBy(1000);
            return items(list) == 25;
        });
        assertEquals("first", ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(R.id.content)).getText().toString());
    }

    static final String DETAIL = "{'endpoints':{'mag/circle/v1/Show/showViewv2':{'get':'shows'},"
            + "'mag/circle/v2/show/showCommentv2':{'list':'comments','match':['content_id'],'top':{'is_open_comment_lzl':'1'}},"
            + "'mag/circle/v2/show/showReplyList':{'list':'comments','match':['comment_id'],'top':{'comment':{'id':'1','content':'sofa'}}},"
            + "'mag/circle/v2/show/contentAddComment':{'write':'comments','as':'comment'},'mag/user/v1/UserRelation/fansAdd':{'item':{}}},"
            + "'collections':{'shows':[{'id':'3','content':'a post','user':{'user_id':'7','name':'Ann'}}],"
            + "'comments':[{'id':'1','content_id':'3','content':'sofa'},{'id':'2','content_id':'4','comment_id':'1','content':'agreed'}]}}";

    /** Logged in, the post of the link with its comments. */
    Activity openPost() throws Exception {
        server = TestServer.start(DETAIL);
        Ioc.get(UserPreference.class).token = "token";
        Activity activity = open("zsf://showView?id=3");
        ListView list = activity.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1 && "a post".equals(((TextView) list.findViewById(R.id.content)).getText().toString()));
        return activity;
    }

    @Test
    public void postShowsWithItsCommentsAndThePosterCanBeFollowed() throws Exception {
        Activity activity = openPost();
        TextView bar = activity.findViewById(R.id.attention);
        TextView head = ((ListView) activity.findViewById(R.id.listview)).findViewById(R.id.attention);
        bar.performClick();
        TestServer.waitUntil(() -> "已关注".equals(bar.getText().toString()) && "已关注".equals(head.getText().toString()));
    }

    @Test
    public void commentReachesTheServerAndShows() throws Exception {
        Activity activity = openPost();
        ListView list = activity.findViewById(R.id.listview);
        ((ViewGroup) ((ViewGroup) list.getParent()).getChildAt(2)).findViewById(R.id.comment).performClick();
        write(activity, "nice");
        TestServer.waitUntil(() -> items(list) == 2);
    }

    /** Types the text into the comment box that the screen opened, and sends it. */
    static void write(Activity activity, String text) throws Exception {
        Activity window = next(activity);
        ((EditText) window.findViewById(R.id.content)).setText(text);
        window.findViewById(R.id.send).performClick();
    }

    static Activity next(Activity activity) throws Exception {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void commentOpensWithItsReplies() throws Exception {
        Activity activity = openPost();
        ListView list = activity.findViewById(R.id.listview);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_view).performClick();
        ListView replies = next(activity).findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(replies) == 1);
    }

    /** Logged in, writes a post in circle 1 and sends it. */
    Activity sendPost(String answer) throws Exception {
        server = TestServer.start("{'endpoints':{'mag/circle/v1/Show/contentAdd':" + answer
                + ",'mag/circle/v1/show/contentNew':{'list':'shows'}},'collections':{'shows':[]}}");
        Ioc.get(UserPreference.class).token = "token";
        Activity post = open("zsf://showPost?circle_id=1");
        ((EditText) post.findViewById(R.id.content)).setText("hello");
        post.findViewById(R.id.navi_action_text).performClick();
        return post;
    }

    @Test
    public void sentPostShowsInTheList() throws Exception {
        TestServer.waitUntil(sendPost("{'write':'shows'}")::isFinishing);
        ListView list = open("zsf://showList?circleId=1").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1 && "hello".equals(((TextView) list.findViewById(R.id.content)).getText().toString()));
    }

    @Test
    public void postThatCannotBeSentIsKeptAsDraft() throws Exception {
        sendPost("{'item':{},'top':{'success':false,'code':'1','msg':'busy'}}");
        TestServer.waitUntil(() -> Ioc.get(DhDB.class).queryList(DraftBean.class, "circleId=?", "1").size() == 1);
    }
}
