/*
 * Tests the chat and messaging screens end to end against the stub server, whose store each test
 * builds from the data file, from store's merge over it, or from inline JSON, and against that
 * server's chat socket. Screens open as the program opens them, through UrlScheme.toUrl from a
 * bare activity, and their controllers gather in screens so stop can destroy them before the
 * server goes. logIn sets the signed-in user straight in UserPreference with a chat token from
 * ChatServer.issue, and otherParty plays a second chat user on a real socket, both to read the
 * frames the program sends and to send frames it must show. The last tests call MagappChatCore and
 * its conversation manager directly, without screens.
 */
package net.duohuo.magappx.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.duohuo.magapp.R;
import net.duohuo.magapp.zsf.wxapi.WXPayEntryActivity;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.conversation.IMagappConversationService;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.StartProgram;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity;
import net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity;
import net.duohuo.magapp.chat.test.ConversationListActivity;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.activity.ChatTestActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity;
import net.duohuo.magappx.chat.activity.group.CreateGroupActivity;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.fragment.ConversationFragment;
import net.duohuo.magappx.chat.fragment.MessageFragment;
import net.duohuo.magappx.main.ChannelPushActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserJobsTest;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import server.ChatServer;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Each test starts it first; stop reads its chat connections and stops it, so a test must
     * assign it before opening anything.
     */
    Server server;

    /**
     * Controllers of every screen opened through next, or added by a test, destroyed in order by
     * stop.
     */
    List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Closes the screens and the chat login of the test before its server stops. */
    @After
    public void stop() throws Exception {
        for (ActivityController<? extends Activity> screen : screens) {
            // Each screen is paused, stopped and destroyed while the server can still answer its
            // closing requests.
            screen.pause().stop().destroy();
        }
        // A socket still connecting ignores a close (Java-WebSocket closes only once it has
        // connected), so the logout is repeated until the server holds no connection.
        TestServer.waitUntil(() -> {
            MagappChatCore.getInstance().logout();
            return server.chat.getConnections().isEmpty();
        });
        // A short real wait and a looper run let the closing socket's callbacks finish before the
        // server stops.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The screen that the link's route opens from another screen. */
    Activity open(String link) throws Exception {
        // A fresh bare activity per call, so its record of started intents holds only what toUrl
        // starts.
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlScheme.toUrl(from, link);
        return next(from);
    }

    /** The screen that the given one started last. */
    Activity next(Activity from) throws Exception {
        // Reads one intent from the screen's record; when nothing was started it is null and the
        // line below throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // The started screen is built up to resumed and its controller kept in screens for stop.
        screens.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
        return screens.get(screens.size() - 1).get();
    }

    static int items(ListView list) {
        // Header and footer rows are not data: a list with one header, three items and one footer
        // gives 3.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Row i of the list as the screen shows it (butterknife's clicks need a row on the screen). */
    static View row(ListView list, int i) {
        // Idles first so the list lays out its rows. The child index adds the headers and
        // subtracts the first visible position: item 0 with one header and the list at the top is
        // child 1. A row not laid out gives null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }

    /** The first view of that type in the view's tree. */
    static <T> T in(View view, Class<T> type) {
        // Descends only while the view is a group that is not itself of the type, depth first, so
        // the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && !type.isInstance(view) && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = in(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // A leaf of another type, or a tree without a match, gives null.
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The data file's store with the given endpoints and collections put over its own. */
    public static String store(String over) throws Exception {
        // Each top-level key of over, such as endpoints or collections, is merged one level deep:
        // an entry of the same name replaces the file's whole entry and the others stay. over may
        // name only top-level keys the file has, and store("{}") gives the file's store unchanged.
        JSONObject store = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        JSONObject with = JSON.parseObject(over);
        for (String key : with.keySet()) {
            store.getJSONObject(key).putAll(with.getJSONObject(key));
        }
        return store.toJSONString();
    }

    @Test
    public void letterIsSentShownAfterTheRefreshAndReachesItsAddressee() throws Exception {
        // The service chat page lists the service collection, given with the later message first.
        server = TestServer.start(store("{'endpoints':{'mag/user/v1/UserNotify/cmsServiceChatPage':{'list':'service'}},"
                + "'collections':{'service':[{'message':'late','create_time':200},{'message':'early','create_time':100,'is_reply':true}]}}"));
        logIn("token-ann", 7);
        Activity letter = open("zsf://letterChat?uid=8&name=bob");
        ListView list = letter.findViewById(R.id.mail_chat_lv);
        // Waits for the first load to settle at one item before sending, so the count of two below
        // means the sent letter was added.
        TestServer.waitUntil(() -> items(list) == 1);
        ((EditText) letter.findViewById(R.id.mail_chat_et)).setText("hi");
        letter.findViewById(R.id.chat_bottom_send).performClick();
        // The looper is idled 100ms inside the condition as well, so the refresh that shows the
        // sent letter gets looper time on each poll.
        TestServer.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return items(list) == 2;
        });
        // Switching the token, user id and chat token makes later requests go as bob; ann's
        // screens stay open.
        logIn("token-bob", 8);
        ListView bobs = open("zsf://letterChat?uid=7&name=ann").findViewById(R.id.mail_chat_lv);
        TestServer.waitUntil(() -> items(bobs) == 1);
        LetterChatBean received = (LetterChatBean) bobs.getItemAtPosition(bobs.getHeaderViewsCount());
        assertEquals("hi", received.content);
        // is_self false: on bob's side the letter shows as received from ann.
        assertFalse(received.is_self);
        Activity service = open("zsf://serviceChat?name=Help");
        ListView messages = service.findViewById(R.id.mail_chat_lv);
        TestServer.waitUntil(() -> items(messages) == 2);
        // Stored late first and early second, the screen shows the earlier create_time first.
        assertEquals("early", ((ServiceChatBean) messages.getItemAtPosition(messages.getHeaderViewsCount())).message);
    }

    @Test
    public void fansShowWithTheirCountAndPeopleAreFoundByAPartOfTheName() throws Exception {
        server = TestServer.start(store("{}"));
        Activity fans = open("zsf://fanslist?user_id=7");
        // The title carries the fan count in parentheses, so two fans give the contact_fans text
        // followed by (2).
        TestServer.waitUntil(() -> items(fans.findViewById(R.id.fans_listView)) == 2);
        assertEquals(fans.getString(R.string.contact_fans) + "(2)", fans.getTitle().toString());
        Activity search = open("zsf://usersearch");
        ListView found = search.findViewById(R.id.search_listView);
        // The result list stays invisible until a search has run.
        assertEquals(View.INVISIBLE, found.getVisibility());
        ((EditText) search.findViewById(R.id.friend_search_edit)).setText("ca");
        // The search runs from the cancel control's click with the typed part of a name, and "ca"
        // must match exactly one person.
        search.findViewById(R.id.friend_search_cancel).performClick();
        TestServer.waitUntil(() -> items(found) == 1);
    }

    @Test
    public void systemNoticesAreKeptOnceListedNewestFirstAndCleared() throws Exception {
        // Only the inline store is used, not the data file: one endpoint listing the notices
        // collection.
        server = TestServer.start("{'endpoints':{'mag/user/v3/UserNotify/notifyList':{'list':'notices'}},"
                + "'collections':{'notices':[{'id':'1','content':'old','create_time':100},{'id':'2','content':'new','create_time':200}]}}");
        // Opened twice: the first screen's load keeps the two notices, and the second screen must
        // still show two, not four.
        Activity first = open("zsf://systemNotify");
        TestServer.waitUntil(() -> items(first.findViewById(R.id.listview)) == 2);
        Activity notices = open("zsf://systemNotify");
        ListView list = notices.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 2);
        // Half a second of real time lets any late second load arrive before the count is checked
        // again.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(2, items(list));
        // create_time 200 lists before 100, so the notice with content new heads the list.
        assertEquals("new", ((SystemNotifyDbBean) list.getItemAtPosition(list.getHeaderViewsCount())).content);
        // Clearing goes through the action, the panel's clear entry and the dialog's confirmation;
        // the list must then empty.
        notices.findViewById(R.id.navi_action_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_clearNotify).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> items(list) == 0);
    }

    @Test
    public void messageTabShowsEntriesAndTheContactsWithCountsOfTheUserWhoLogsInUntilTheyLogOut() throws Exception {
        // One message entry is added, so the conversations list shows exactly one row.
        server = TestServer.start(store("{'collections':{'messageEntries':[{'name':'Notices','link':'zsf://systemNotify'}]}}"));
        FragmentActivity tab = (FragmentActivity) open("zsf://message");
        ViewPager page = tab.findViewById(R.id.page);
        // The tab's first fragment holds the message page; its first child fragment's view is the
        // conversations list.
        Fragment message = tab.getSupportFragmentManager().getFragments().get(0);
        ListView conversations = (ListView) message.getChildFragmentManager().getFragments().get(0).getView();
        TestServer.waitUntil(() -> conversations.getCount() == 1);
        // The pager starts on its second page, index 1.
        assertEquals(1, page.getCurrentItem());
        // Tapping the communication tab as a guest leaves the pager on page 1 and starts the login
        // screen, read below with next(tab).
        tab.findViewById(R.id.communication).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.getCurrentItem());
        // A guest has no contacts.
        TestServer.waitUntil(() -> UserJobsTest.find(tab.getWindow().getDecorView(), "互相关注(0)") != null);
        // The guest signs in there as cat, who follows ann and whom bob follows, neither in return, and who is in one group.
        Activity login = next(tab);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.name)).setText("cat");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.login).performClick();
        // A successful login switches the pager to page 0 and loads the counts from the store.
        TestServer.waitUntil(() -> page.getCurrentItem() == 0);
        TextView fans = tab.findViewById(R.id.friend_fans_tv);
        // The counts arrive later; the fans count is awaited, and the follow and group counts are
        // read once it is there.
        TestServer.waitUntil(() -> fans.getText().toString().endsWith("(1)"));
        assertEquals("关注(1)", ((TextView) tab.findViewById(R.id.friend_follow_tv)).getText().toString());
        assertEquals("群聊(1)", ((TextView) tab.findViewById(R.id.friend_group_tv)).getText().toString());
        TestServer.waitUntil(() -> UserJobsTest.find(tab.getWindow().getDecorView(), "互相关注(0)") != null);
        // cat logs out in the settings: the tab is a guest's again.
        Activity setting = open("zsf://setting");
        setting.findViewById(R.id.logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> fans.getText().toString().endsWith("(0)"));
        assertEquals("群聊(0)", ((TextView) tab.findViewById(R.id.friend_group_tv)).getText().toString());
    }

    @Test
    public void aUserWithMoreThanAHundredMutualFollowsFindsTheHundredAndFirstOnTheContactIndexsNextPage() throws Exception {
        StringBuilder follows = new StringBuilder();
        // Each id from 101 to 201, 101 users in all, gets two follow records, 7 as the id's fan
        // and the id as 7's fan, so ann (7) has 101 mutual follows.
        for (int id = 101; id <= 201; id++) {
            follows.append(String.format("{'user_id':'%d','fan_id':'7','user':{'user_id':'%d','name':'u%d'}},{'user_id':'7','fan_id':'%d'},", id, id, id, id));
        }
        server = TestServer.start(store("{'collections':{'follows':[" + follows + "]}}"));
        logIn("token-ann", 7);
        ListView list = open("zsf://contactIndex").findViewById(R.id.friend_listView);
        // The first page stops at 100, one short of all of them.
        TestServer.waitUntil(() -> items(list) >= 100);
        // A tap on the "加载更多" row at the end loads the next page of 100: the 101st friend shows.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        TestServer.waitUntil(() -> items(list) == 101);
        // Position headers plus 100 is the 101st item, the last in the store's order.
        assertEquals("u201", ((ConcernedUsers) list.getItemAtPosition(list.getHeaderViewsCount() + 100)).getUser_name());
    }

    @Test
    public void messageTabsMenuLeadsToTheContactIndexAndToCreatingAGroup() throws Exception {
        server = TestServer.start(store("{}"));
        logIn("token-ann", 7);
        StartProgram.guideSeen();
        IndexTabActivity home = StartProgram.followTo(StartProgram.launch(null), IndexTabActivity.class);
        ((View) UserJobsTest.find(home.getWindow().getDecorView(), "消息").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        View menu = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            // The last MessageFragment among the home's fragments supplies the menu button.
            menu = page instanceof MessageFragment ? page.getView().findViewById(R.id.navi_action) : menu;
        }
        // The button must be shown and at least 40 pixels wide, so a tap can reach it.
        assertTrue(menu.isShown() && menu.getWidth() >= 40);
        menu.performClick();
        ShadowLooper.idleMainLooper();
        // The menu's popup is the application's latest popup window; tapping that choice starts
        // the search screen at once.
        UserJobsTest.find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "通讯录").performClick();
        assertEquals(SearchPeopleIndexActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Idled before the second tap so the first popup's dismissal has run.
        ShadowLooper.idleMainLooper();
        menu.performClick();
        ShadowLooper.idleMainLooper();
        UserJobsTest.find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发起群聊").performClick();
        // The create screen starts some time after the tap, so its start is awaited with peek,
        // which leaves the intent for next.
        TestServer.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Activity create = next(home);
        assertEquals(CreateGroupActivity.class, create.getClass());
        // ann has created the store's one group.
        assertEquals("已创建1个群，最多可创建5个", ((TextView) create.findViewById(R.id.tips)).getText().toString());
    }

    @Test
    public void groupHomeLeadsToAnApplicationThatTheOwnerAgreesToAndTheApplicantIsAMember() throws Exception {
        server = TestServer.start(store("{}"));
        logIn("token-cat", 9);
        // cat (9) opens the group home by its link; the name shows once the group's info arrives.
        Activity home = open("zsf://groupchatindex?id=g1");
        TextView name = home.findViewById(R.id.group_name);
        TestServer.waitUntil(() -> name.getText().toString().equals("社区群"));
        home.findViewById(R.id.apply).performClick();
        TestServer.waitUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // Built directly from the intent the home started, so it is not in screens and stop does
        // not destroy it.
        Activity apply = Robolectric.buildActivity(GroupAddApplyActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) apply.findViewById(R.id.content)).setText("Let me in");
        apply.findViewById(R.id.send_apply).performClick();
        TestServer.waitUntil(() -> Shadows.shadowOf(apply).peekNextStartedActivity() != null);
        // The confirmation comes as a started screen whose content extra carries the sent message.
        assertEquals("入群申请已发送", Shadows.shadowOf(apply).getNextStartedActivity().getStringExtra("content"));
        // ann, the owner, finds cat's among the group's applications (not ann's own to bob's group).
        logIn("token-ann", 7);
        ListView applies = open("zsf://groupchatapplylist?groupId=g1").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(applies) == 1);
        // row idles the looper and gives the drawn row, whose views take butterknife's clicks.
        assertEquals("cat", ((TextView) row(applies, 0).findViewById(R.id.name)).getText().toString());
        TextView agree = row(applies, 0).findViewById(R.id.tv_agree);
        agree.performClick();
        // The button's own text changes once the server has taken the agreement.
        TestServer.waitUntil(() -> agree.getText().toString().equals("已同意"));
        logIn("token-cat", 9);
        Activity detail = open("zsf://groupDetail?group_id=g1");
        // With cat joined, the members count 3 and cat's details offer to quit the group.
        TestServer.waitUntil(() -> ((TextView) detail.findViewById(R.id.member)).getText().toString().equals("群成员(3)"));
        assertEquals("退出群聊", ((TextView) detail.findViewById(R.id.quit)).getText().toString());
    }

    @Test
    public void chatTestScreenLogsInCreatesListsDeletesAndPings() throws Exception {
        // An empty store: only the chat server takes part.
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        Activity test = Robolectric.setupActivity(ChatTestActivity.class);
        ((EditText) test.findViewById(R.id.userid)).setText("user5");
        ((EditText) test.findViewById(R.id.token)).setText(ChatServer.issue("user5"));
        test.findViewById(R.id.login).performClick();
        // The screen reports a successful login through a toast with that text.
        TestServer.waitUntil(() -> "dengluchengong".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) test.findViewById(R.id.touserid)).setText("user6");
        // Creates a conversation with user6, which the list screen shows with an unread count of
        // 0.
        test.findViewById(R.id.extablish).performClick();
        test.findViewById(R.id.conversation_list).performClick();
        // Kept as a controller, so the list can be paused and resumed below.
        ActivityController<ConversationListActivity> list = Robolectric.buildActivity(ConversationListActivity.class, Shadows.shadowOf(test).getNextStartedActivity()).setup();
        assertEquals("user6  (0)", in(list.get().getWindow().getDecorView(), ListView.class).getItemAtPosition(0));
        test.findViewById(R.id.delete_all_conversation).performClick();
        // Pause and resume make the list reload, now with no conversations.
        list.pause().resume();
        assertEquals(0, in(list.get().getWindow().getDecorView(), ListView.class).getCount());
        test.findViewById(R.id.reconnect).performClick();
    }

    /** Another user on the chat server, keeping what it receives. */
    public static WebSocketClient otherParty(String user, BlockingQueue<String> received) throws Exception {
        // Connects to the chat address the server published, as that user with a token the server
        // issued; every text frame it receives goes into received.
        WebSocketClient other = new WebSocketClient(new URI(System.getProperty("magapp.chat") + "?user_id=" + user + "&token=" + ChatServer.issue(user))) {
            public void onOpen(ServerHandshake handshake) {
            }

            public void onMessage(String message) {
                received.add(message);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception e) {
            }
        };
        // Blocks until the handshake is done, so frames sent right after it are not lost.
        other.connectBlocking();
        return other;
    }

    public static void logIn() {
        // Id 5 gives the chat user user5, the sender that the socket tests expect in from_user_id.
        logIn("t", 5);
    }

    /** Signs the program in as that user, with the chat token the site issues. */
    public static void logIn(String token, int id) {
        // Sets the shared preference directly, so no login request is made; the chat token is
        // issued for "user" plus the id, so 7 gives user7.
        UserPreference user = Ioc.get(UserPreference.class);
        user.token = token;
        user.setUserId(id);
        user.setChatToken(ChatServer.issue("user" + id));
    }

    @Test
    public void textGoesThroughTheChatServerAndTheAnswerShows() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        logIn();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient other = otherParty("user6", received);
        Activity chat = open("zsf://chat?id=6&name=Six");
        RecyclerView messages = chat.findViewById(R.id.chat_main_recyclerView);
        ((EditText) chat.findViewById(R.id.chat_input_frame)).setText("hello");
        chat.findViewById(R.id.chat_bottom_send).performClick();
        // Waits up to ten seconds for the frame the program sends; a timeout leaves nothing to
        // parse and fails the test.
        JSONObject frame = JSON.parseObject(received.poll(10, TimeUnit.SECONDS));
        assertEquals("hello", frame.getJSONObject("content").getString("text"));
        assertEquals("user5", frame.getString("from_user_id"));
        // A sendMsgToUser frame with its content as a JSON string, which the server delivers to
        // user5.
        other.send("{'method':'sendMsgToUser','msg_id':'user5#1','from_user_id':'user6','to_user_id':'user5','body_type':1,'content':'{\\'text\\':\\'hi\\'}','ext':'{}'}");
        // Two items: the sent hello and the received hi.
        TestServer.waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        // The count alone does not prove the row is drawn; shown waits until the other side's text
        // view is laid out with the text.
        TestServer.waitUntil(() -> shown(messages, R.id.chat_tv_other, "hi") != null);
        other.closeBlocking();
    }

    /** The drawn row of the message list whose view of the given id shows the text. */
    static View shown(RecyclerView messages, int id, String text) {
        // Idles first so the recycler lays out rows for new items; only its attached children are
        // searched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < messages.getChildCount(); i++) {
            TextView view = messages.getChildAt(i).findViewById(id);
            // Shown and with a width, so a row that is bound but not laid out does not count.
            if (view != null && view.isShown() && view.getWidth() > 0 && view.getText().toString().equals(text)) {
                return messages.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown view of the popup shown last that holds the text. */
    static View inPopup(View view, String text) {
        // Depth first: the first TextView whose text equals the given one, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inPopup(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void redPacketGoesWithItsGreetingAndATappedOneOpensWithTheSendersGreeting() throws Exception {
        server = TestServer.start(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        logIn();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient other = otherParty("user6", received);
        Activity chat = open("zsf://chat?id=6&name=Six");
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 3, 3);
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivity();
        Activity send = Robolectric.buildActivity(RedPackSendActivity.class, pick).setup().get();
        ((EditText) send.findViewById(R.id.money)).setText("1");
        ((EditText) send.findViewById(R.id.des)).setText("Happy new year");
        // paid is set only while paying and reset in finally, so no later test finds it set.
        WXAPIFactory.paid = true;
        try {
            send.findViewById(R.id.to_pay).performClick();
            TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            inPopup(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信支付").performClick();
            // Brings up the pay entry screen, as the payment's return would, after the method in
            // the popup has been chosen.
            Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        } finally {
            WXAPIFactory.paid = false;
        }
        // The sending screen's result goes to the chat as the answer to pick, and the chat sends
        // the red packet frame to user6.
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(send).getResultIntent());
        JSONObject content = JSON.parseObject(received.poll(10, TimeUnit.SECONDS)).getJSONObject("content");
        assertEquals("Happy new year", content.getString("des"));
        assertEquals("红包", content.getString("type_text"));
        // body_type 7 with the packet's id, key and greeting carried as a content string.
        other.send("{'method':'sendMsgToUser','msg_id':'user5#1','from_user_id':'user6','to_user_id':'user5','body_type':7,'content':\"{'id':'9','key':'k','des':'Thanks','type_text':'红包'}\",'ext':'{}'}");
        RecyclerView messages = chat.findViewById(R.id.chat_main_recyclerView);
        TestServer.waitUntil(() -> shown(messages, R.id.chat_red_packet_title_other, "Thanks") != null);
        shown(messages, R.id.chat_red_packet_title_other, "Thanks").findViewById(R.id.chat_red_packet_other_ll).performClick();
        // Tapping the packet opens a screen whose des field shows the sender's greeting.
        assertEquals("Thanks", ((TextView) next(chat).findViewById(R.id.des)).getText().toString());
        other.closeBlocking();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs
    public void pickedPictureGoesAcrossWithItsSize() throws Exception {
        server = TestServer.start(store("{}"));
        logIn();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient other = otherParty("user6", received);
        File picture = File.createTempFile("wide", ".png");
        // A 60 by 40 picture, wider than high, so the sent width and the stored height can be told
        // apart.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        Activity chat = open("zsf://chat?id=6&name=Six");
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 0, 0);
        // Grid position 0 starts the picker; its answer comes back as the result extra, a quoted
        // list holding the file's path.
        Shadows.shadowOf(chat).receiveResult(Shadows.shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "['" + picture + "']"));
        TestServer.waitUntil(() -> !received.isEmpty());
        JSONObject frame = JSON.parseObject(received.poll());
        assertEquals(60, frame.getJSONObject("content").getIntValue("width"));
        // remotePicPath is a URL on the stub server; reading it back gives height 40, so the
        // upload kept the picture's size.
        assertEquals(40, ImageIO.read(new URL(frame.getJSONObject("content").getString("remotePicPath"))).getHeight());
        other.closeBlocking();
    }

    @Test
    public void chatLogsInAfterTheUserReconnectsAfterADropAndKeepsConversationsNewestFirst() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        logIn();
        FragmentActivity tab = (FragmentActivity) open("zsf://message");
        // Opening the message tab logs the chat in; one connection on the server shows it is up.
        TestServer.waitUntil(() -> server.chat.getConnections().size() == 1);
        WebSocket dropped = server.chat.getConnections().iterator().next();
        // Closing from the server's side drops the program's socket; one connection other than the
        // dropped one shows it came back.
        dropped.close();
        TestServer.waitUntil(() -> server.chat.getConnections().size() == 1 && !server.chat.getConnections().contains(dropped));
        WebSocketClient other = otherParty("user6", new LinkedBlockingQueue<>());
        other.send("{'method':'sendMsgToUser','msg_id':'user5#1','from_user_id':'user6','to_user_id':'user5','body_type':1,'content':'{}','ext':'{}'}");
        // One unread message from user6 arrives over the new connection.
        TestServer.waitUntil(() -> MagappChatCore.getInstance().getConversationService().getAllUnreadCount() == 1);
        WebSocketClient seven = otherParty("user7", new LinkedBlockingQueue<>());
        seven.send("{'method':'sendMsgToUser','msg_id':'user5#2','from_user_id':'user7','to_user_id':'user5','body_type':1,'content':'{}','ext':'{}'}");
        ListView conversations = (ListView) tab.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        // user7's conversation, the newer one, must be at position 0.
        TestServer.waitUntil(() -> conversations.getCount() == 2 && ((MagappChatConversation) conversations.getItemAtPosition(0)).getConversation().conversationId.equals("user7"));
        seven.closeBlocking();
        MagappChatCore.getInstance().logout();
        // The core must report itself disconnected before the new login.
        TestServer.waitUntil(() -> !MagappChatCore.getInstance().isConnected());
        MagappChatCore.getInstance().login("user5", ChatServer.issue("user5"), null);
        ActivityController<ConversationListActivity> list = Robolectric.buildActivity(ConversationListActivity.class).setup();
        // Built after logging in again, the list reads user6 with one unread, kept across the
        // logout.
        assertEquals("user6  (1)", in(list.get().getWindow().getDecorView(), ListView.class).getItemAtPosition(0));
        other.closeBlocking();
    }

    @Test
    public void homeTabBadgeCountsAComingMessageAndHidesOnceItIsRead() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        logIn();
        screens.add(Robolectric.buildActivity(IndexTabActivity.class).setup());
        // The third tab's message number view is the badge.
        TextView badge = ((ViewGroup) screens.get(0).get().findViewById(R.id.tabs)).getChildAt(2).findViewById(R.id.msg_num);
        // Starts the chat login directly, as the message tab would.
        ConversationFragment.loginChat();
        TestServer.waitUntil(() -> MagappChatCore.getInstance().isConnected());
        WebSocketClient other = otherParty("user6", new LinkedBlockingQueue<>());
        other.send("{'method':'sendMsgToUser','msg_id':'user5#1','from_user_id':'user6','to_user_id':'user5','body_type':1,'content':'{}','ext':'{}'}");
        TestServer.waitUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));
        open("zsf://chat?id=6&name=Six");
        ShadowLooper.idleMainLooper();
        // Opening the chat with user6 reads its message, and the badge goes to GONE.
        assertEquals(View.GONE, badge.getVisibility());
        other.closeBlocking();
    }

    @Test
    public void pointPickedOnTheMapGoesAcrossAndAReceivedOneShowsOnTheMap() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        logIn();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient other = otherParty("user6", received);
        Activity chat = open("zsf://chat?id=6&name=Six");
        ((GridView) chat.findViewById(R.id.menu_gv)).performItemClick(null, 2, 2);
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivity();
        // Location permissions are granted before the map screen is built, so it starts without
        // asking.
        Shadows.shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity map = Robolectric.buildActivity(ChatMapActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        View world = map.findViewById(R.id.mapView);
        // A lift at three quarters of the width and a quarter of the height picks a point, which
        // the frame below must carry as the detail address 45.0,90.0.
        world.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, world.getWidth() * 3 / 4, world.getHeight() / 4, 0));
        ShadowLooper.idleMainLooper();
        map.findViewById(R.id.navi_action_text).performClick();
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(map).getResultIntent());
        JSONObject frame = JSON.parseObject(received.poll(10, TimeUnit.SECONDS));
        // body_type 4, the same kind as the received frame sent below.
        assertEquals(4, frame.getIntValue("body_type"));
        assertEquals("45.0,90.0", frame.getJSONObject("content").getString("detail_address"));
        other.send("{'method':'sendMsgToUser','msg_id':'user5#1','from_user_id':'user6','to_user_id':'user5','body_type':4,'content':\"{'latitude':30,'longitude':100,'location_name':'Park','detail_address':'Lake St'}\",'ext':'{}'}");
        RecyclerView messages = chat.findViewById(R.id.chat_main_recyclerView);
        TestServer.waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = messages.getAdapter();
        // The row is made and bound by hand, so its click does not depend on the recycler's
        // layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(messages, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.chat_ll_other).performClick();
        // The screen it opens shows the received detail address.
        assertEquals("Lake St", ((TextView) next(chat).findViewById(R.id.map_tips)).getText().toString());
        other.closeBlocking();
    }

    @Test
    public void chatApplicationIsAgreedWithAGreetingAndVisitorsAndPeopleNearbyList() throws Exception {
        server = TestServer.start(store("{}"));
        // bob opens ann's home twice, ann her own, cat bob's: ann's one visitor is bob.
        String[][] visits = {{"token-bob", "7"}, {"token-bob", "7"}, {"token-ann", "7"}, {"token-cat", "8"}};
        // Each visit opens a home as that token's user and waits for its signature, so the visit
        // is recorded before the next.
        for (String[] visit : visits) {
            Ioc.get(UserPreference.class).token = visit[0];
            TextView sign = open("zsf://userHome?userId=" + visit[1]).findViewById(R.id.signature);
            TestServer.waitUntil(() -> sign.getText().length() > 0);
        }
        logIn("token-ann", 7);
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient other = otherParty("user8", received);
        ConversationFragment.loginChat();
        TestServer.waitUntil(() -> MagappChatCore.getInstance().isConnected());
        // bob's application to ann, not cat's to bob.
        ListView applies = open("zsf://chatApply").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(applies) == 1);
        View agree = row(applies, 0);
        agree.findViewById(R.id.tv_agree).performClick();
        TestServer.waitUntil(() -> agree.findViewById(R.id.tv_agreed).getVisibility() == View.VISIBLE);
        // Agreeing sends a greeting text to bob, read here from bob's socket.
        assertEquals("我已同意你的聊天申请，现在开始聊天吧！", JSON.parseObject(received.poll(10, TimeUnit.SECONDS)).getJSONObject("content").getString("text"));
        ListView visitors = open("zsf://visitorlist").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(visitors) == 1);
        assertEquals("bob", ((TextView) row(visitors, 0).findViewById(R.id.friend_fans_name)).getText().toString());
        // Nearby: the others, bob and cat; only girls: cat.
        Activity near = open("zsf://nearby");
        ListView people = near.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(people) == 2);
        near.findViewById(R.id.navi_action_text).performClick();
        // Choosing the dialog's only-girls entry filters the list to one person.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_only_girl).performClick();
        TestServer.waitUntil(() -> items(people) == 1);
        assertEquals("cat", ((TextView) row(people, 0).findViewById(R.id.near_by_name_tv)).getText().toString());
        other.closeBlocking();
    }

    @Test
    public void aMemberRemovedFromOneGroupStaysInTheOther() throws Exception {
        server = TestServer.start(store("{}"));
        logIn("token-ann", 7);
        Activity detail = open("zsf://groupDetail?group_id=g1");
        // The quit button's owner text shows that the details have loaded for ann as the owner.
        TestServer.waitUntil(() -> ((TextView) detail.findViewById(R.id.quit)).getText().toString().equals("解散群聊"));
        detail.findViewById(R.id.member).performClick();
        ListView members = next(detail).findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(members) == 2);
        // Row 1 is the second member; removing asks for confirmation first.
        row(members, 1).findViewById(R.id.remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The shorter list and the success toast are awaited together.
        TestServer.waitUntil(() -> items(members) == 1 && "移出群聊成功".equals(ShadowToast.getTextOfLatestToast()));
        // bob is out of ann's group only: his own is still listed.
        logIn("token-bob", 8);
        ListView groups = open("zsf://groupChatlist").findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(groups) == 1);
        assertEquals("徒步群", ((TextView) row(groups, 0).findViewById(R.id.group_name)).getText().toString());
    }

    @Test
    public void groupIsCreatedAndFromTheUsersListItsChatDetailsMembersBlackListAnnouncementAndQrCodeWork() throws Exception {
        server = TestServer.start(store("{}"));
        logIn("token-ann", 7);
        Activity create = open("zsf://groupChatCreate");
        ((EditText) create.findViewById(R.id.group_name)).setText("Runners");
        create.findViewById(R.id.navi_action_text).performClick();
        // The create screen finishes once the server has answered.
        TestServer.waitUntil(create::isFinishing);
        Activity list = open("zsf://groupChatlist");
        ListView groups = list.findViewById(R.id.listview);
        // ann's group, not bob's.
        TestServer.waitUntil(() -> items(groups) == 1);
        // The drawn row's layout is clicked, so butterknife's binding runs.
        row(groups, 0).findViewById(R.id.group_list_layout).performClick();
        Activity chat = next(list);
        // The chat's second action leads to the group's details.
        chat.findViewById(R.id.navi_action_second).performClick();
        Activity detail = next(chat);
        TestServer.waitUntil(() -> ((TextView) detail.findViewById(R.id.quit)).getText().toString().equals("解散群聊"));
        detail.findViewById(R.id.member).performClick();
        ListView members = next(detail).findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(members) == 2);
        // Row 1's black-list control silences that member after confirmation.
        row(members, 1).findViewById(R.id.panel_addBlack).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.black_list).performClick();
        ListView blocks = next(detail).findViewById(R.id.group_black_list_lv);
        // bob, not the one blocked in bob's group; let speak again, and so for good.
        TestServer.waitUntil(() -> items(blocks) == 1);
        assertEquals("bob", ((TextView) row(blocks, 0).findViewById(R.id.name)).getText().toString());
        row(blocks, 0).findViewById(R.id.remove).performClick();
        TestServer.waitUntil(() -> "已解除禁言".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.black_list).performClick();
        // Opened again, the black list's title carries a count of zero.
        TextView title = next(detail).findViewById(R.id.navi_title);
        TestServer.waitUntil(() -> "小黑屋(0)".equals(title.getText().toString()));
        detail.findViewById(R.id.announcement).performClick();
        Activity shown = next(detail);
        // The management action appears once the announcement has loaded for its owner.
        TestServer.waitUntil(() -> "管理".equals(((TextView) shown.findViewById(R.id.navi_action_text)).getText().toString()));
        shown.findViewById(R.id.navi_action_text).performClick();
        Activity edit = next(shown);
        ((EditText) edit.findViewById(R.id.group_edit_announcement)).setText("At ten");
        edit.findViewById(R.id.navi_action_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving closes both the edit screen and the announcement screen.
        TestServer.waitUntil(() -> edit.isFinishing() && shown.isFinishing());
        detail.findViewById(R.id.qrcode).performClick();
        Activity qrcode = next(detail);
        assertEquals(GroupQRcodeActivity.class, qrcode.getClass());
        // The picture the replacement serves is a QR code of the group's link.
        BufferedImage picture = ImageIO.read(new URL(qrcode.getIntent().getStringExtra("qrcode_url")));
        // Reads every pixel row by row into the packed RGB array that RGBLuminanceSource takes.
        int[] pixels = picture.getRGB(0, 0, picture.getWidth(), picture.getHeight(), null, 0, picture.getWidth());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
        // Decoding the served picture must give the group's own link.
        assertEquals("zsf://groupchatindex?id=g1", new QRCodeReader().decode(bitmap).getText());
    }

    @Test
    public void ownerMakesAMemberAGroupManagerFromTheDetailsAndRemovesThem() throws Exception {
        // An inline store: the group's info by id, the members and managers lists, adding a
        // manager from the members matched on user_id, and removing one by user_id.
        server = TestServer.start("{'endpoints':{'mag/easemob/ChatGroups/getChatGroupInfo':{'get':'groups','by':'groupid'},"
                + "'mag/easemob/ChatGroups/pageChatGroupUserv2':{'list':'members'},'mag/easemob/ChatGroups/getGroupsManagerInfo':{'list':'managers'},"
                + "'mag/easemob/ChatGroups/addGroupsManager':{'find':'members','match':['user_id'],'into':'managers'},"
                + "'mag/easemob/ChatGroups/removeGroupsManager':{'delete':'managers','by':'user_id'}},"
                + "'collections':{'groups':[{'id':'g1','is_master':true}],'members':[{'id':'7','user_id':'7','name':'Eve'}]}}");
        logIn();
        Activity detail = open("zsf://groupDetail?group_id=g1");
        View manager = detail.findViewById(R.id.manager);
        // With is_master true the manager entry shows once the group has loaded.
        TestServer.waitUntil(() -> manager.getVisibility() == View.VISIBLE);
        manager.performClick();
        Activity managers = next(detail);
        ListView list = managers.findViewById(R.id.listview);
        managers.findViewById(R.id.navi_action_text).performClick();
        ListView members = next(managers).findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(members) == 1);
        // Picking the member adds them, and the managers list reloads to one.
        row(members, 0).findViewById(R.id.item).performClick();
        TestServer.waitUntil(() -> items(list) == 1);
        row(list, 0).findViewById(R.id.cancel).performClick();
        TestServer.waitUntil(() -> items(list) == 0);
        // After the cancel, the server's managers collection itself is empty again.
        assertEquals(0, server.collection("managers").size());
    }

    @Test
    public void assistantMessagesAreKeptAndAnswerTheSentTextRemindersAreClearedAndAnOpenedPushIsRecordedListedAndCleared() throws Exception {
        // What is sent is written into said with item_id 2, so it comes back from the pull as the
        // second item.
        server = TestServer.start("{'endpoints':{'mag/operative/v1/assistant/pullAssistantMsg':{'list':'said'},'mag/operative/v1/assistant/assistantMenu':{'list':'menus'},"
                + "'mag/user/v1/UserNotify/cmsServiceChat':{'write':'said','set':{'item_id':'2'}},'mag/user/v1/UserNotify/remindList':{'list':'reminders'}},"
                + "'collections':{'said':[{'item_id':'1','content':'Welcome','create_time':100}],'menus':[{'name':'Help'}],'reminders':[{'id':'1','content':'Due'}]}}");
        logIn();
        Activity assistant = open("zsf://assistant?id=3&name=Helper&menu=1");
        RecyclerView said = assistant.findViewById(R.id.chat_main_recyclerView);
        // One welcome item from said.
        TestServer.waitUntil(() -> said.getAdapter().getItemCount() == 1);
        assistant.findViewById(R.id.bottom_menu_layout).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) assistant.findViewById(R.id.mail_chat_et)).setText("Hi");
        assistant.findViewById(R.id.chat_bottom_send).performClick();
        TestServer.waitUntil(() -> said.getAdapter().getItemCount() == 2);
        RecyclerView again = open("zsf://assistant?id=3&name=Helper").findViewById(R.id.chat_main_recyclerView);
        // Opened again, the screen has both items with no wait.
        assertEquals(2, again.getAdapter().getItemCount());
        Activity reminders = open("zsf://systemRemind");
        ListView list = reminders.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1);
        reminders.findViewById(R.id.navi_action_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_clearNotify).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> items(list) == 0);
        // A push body asking to be added to the history, opened through the push screen.
        Intent push = new Intent().putExtra("body", "{'body':{'title':'Sale','extra':{'addToHistory':1,'link':'zsf://systemRemind'}}}");
        screens.add(Robolectric.buildActivity(ChannelPushActivity.class, push).setup());
        // The record is read straight from the local database as soon as the push screen is set
        // up.
        assertEquals("Sale", Ioc.get(DhDB.class).queryFrist(PushRecordBean.class, "link=?", "zsf://systemRemind").title);
        Activity records = open("zsf://pushRecord");
        ListView pushes = records.findViewById(R.id.listview);
        // No wait: the record screen lists what the database holds.
        assertEquals("Sale", ((TextView) row(pushes, 0).findViewById(R.id.content)).getText().toString());
        records.findViewById(R.id.navi_action_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.panel_clearNotify).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> items(pushes) == 0);
    }

    @Test
    public void withTheStoresDataALoginOpensTheChatTheAssistantKeepsWhatIsSentAndTheGroupHomeAndAnnouncementShow() throws Exception {
        server = TestServer.start(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/data.json").toPath()), "UTF-8"));
        Activity login = open("zsf://login");
        ((EditText) login.findViewById(R.id.name)).setText("ann");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.login).performClick();
        // The login screen finishes when the login succeeds.
        TestServer.waitUntil(login::isFinishing);
        ConversationFragment.loginChat();
        // Connected on the program's side, with exactly one socket on the server's.
        TestServer.waitUntil(() -> MagappChatCore.getInstance().isConnected() && server.chat.getConnections().size() == 1);
        Activity assistant = open("zsf://assistant?id=1&name=Helper");
        RecyclerView said = assistant.findViewById(R.id.chat_main_recyclerView);
        TestServer.waitUntil(() -> said.getAdapter().getItemCount() == 1);
        ((EditText) assistant.findViewById(R.id.mail_chat_et)).setText("Hi");
        assistant.findViewById(R.id.chat_bottom_send).performClick();
        // What ann said shows on her side, the assistant's welcome on its side.
        TestServer.waitUntil(() -> shown(said, R.id.chat_tv_me, "Hi") != null && shown(said, R.id.chat_tv_other, "欢迎来到社区") != null);
        assistant.findViewById(R.id.navi_action_text).performClick();
        Activity info = next(assistant);
        TextView go = info.findViewById(R.id.go);
        TestServer.waitUntil(() -> "进入社区小助手".equals(go.getText().toString()));
        info.findViewById(R.id.history).performClick();
        // in finds the first RecyclerView in the history screen's tree.
        RecyclerView history = in(next(info).getWindow().getDecorView(), RecyclerView.class);
        TestServer.waitUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        // bob's history holds the assistant's welcome, not what ann said.
        Ioc.get(UserPreference.class).token = "token-bob";
        info.findViewById(R.id.history).performClick();
        RecyclerView his = in(next(info).getWindow().getDecorView(), RecyclerView.class);
        TestServer.waitUntil(() -> his.getAdapter() != null && his.getAdapter().getItemCount() == 1);
        Ioc.get(UserPreference.class).token = "token-ann";
        Activity groupHome = open("zsf://groupchatindex?id=g1");
        TextView name = groupHome.findViewById(R.id.group_name);
        TestServer.waitUntil(() -> "社区群".equals(name.getText().toString()));
        // A member goes on into the group's chat.
        TestServer.waitUntil(groupHome::isFinishing);
        Activity group = next(groupHome);
        assertEquals("net.duohuo.magappx.openimui.chat.ChatView", group.getClass().getName());
        // What ann says there reaches bob, a member, and not cat.
        BlockingQueue<String> bobs = new LinkedBlockingQueue<>();
        BlockingQueue<String> cats = new LinkedBlockingQueue<>();
        WebSocketClient bob = otherParty("user8", bobs);
        WebSocketClient cat = otherParty("user9", cats);
        ((EditText) group.findViewById(R.id.chat_input_frame)).setText("大家好");
        group.findViewById(R.id.chat_bottom_send).performClick();
        assertEquals("大家好", JSON.parseObject(bobs.poll(10, TimeUnit.SECONDS)).getJSONObject("content").getString("text"));
        assertNull(cats.poll(1, TimeUnit.SECONDS));
        bob.closeBlocking();
        cat.closeBlocking();
        Activity edit = open("zsf://announcementEdit?group_id=g1");
        ((EditText) edit.findViewById(R.id.group_edit_announcement)).setText("九点集合");
        edit.findViewById(R.id.navi_action_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(edit::isFinishing);
        TextView shown = open("zsf://groupAnnouncement?group_id=g1").findViewById(R.id.group_announcement_content);
        TestServer.waitUntil(() -> "九点集合".equals(shown.getText().toString()));
    }

    @Test
    public void aGroupWithNoAnnouncementYetShowsTheEmptyText() throws Exception {
        // The store's groups as before any announcement: no announcer and no silence field.
        server = TestServer.start(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace("\"public_user_id\": 0, ", "").replace("\"is_all_silence\": 0, ", ""));
        logIn("token-ann", 7);
        TextView empty = open("zsf://groupAnnouncement?group_id=g2").findViewById(R.id.list_empty_text);
        // The screen says there is no announcement yet.
        TestServer.waitUntil(() -> "暂无群公告".equals(empty.getText().toString()));
    }

    /** Logs the chat core in as user5; gives the server's end of its socket. */
    WebSocket chatLogin(LoginStateCallback callback) throws Exception {
        MagappChatCore.getInstance().login("user5", ChatServer.issue("user5"), callback);
        // Assumes no other connection is open, so the only connection is this login's.
        TestServer.waitUntil(() -> server.chat.getConnections().size() == 1);
        return server.chat.getConnections().iterator().next();
    }

    @Test
    public void framesAreFiledByKindUnknownKindsAreDroppedAndAGroupReceiptMarksTheSentMessage() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        WebSocket socket = chatLogin(null);
        IMagappConversationService conversations = MagappChatCore.getInstance().getConversationService();
        // An unknown msg_type, which must be dropped.
        socket.send("{'msg_type':'other','msg_id':'x#1','from_user_id':'user8','to_user_id':'user8'}");
        // A user_black frame, filed as a text holding its msg in user7's conversation.
        socket.send("{'msg_type':'user_black','msg_id':'b#1','to_user_id':'user7','msg':'blocked'}");
        // A group message for group 42, creating that group's conversation with one unread.
        socket.send("{'msg_type':'msg','msg_id':'g#1','from_user_id':'user6','group_id':'42','body_type':1,'content':{'text':'hi'}}");
        TestServer.waitUntil(() -> conversations.getAllUnreadCount() == 1);
        // Two conversations, user7's and the group's, and none for the dropped frame.
        assertEquals(2, conversations.getConversationList().size());
        assertEquals("blocked", ((MagappTextMessage) conversations.createConversatinIfNotExist("user7", 1).getLastMessage()).getText());
        // Kind 2 opens the group conversation, kind 1 a person's.
        MagappChatConversation group = conversations.createConversatinIfNotExist("42", 2);
        assertEquals(1, group.getUnReadNum());
        MagappMessage mine = group.getMessageCreater().createTextMessage("me");
        group.sendMessage(mine, null);
        // The server's receipt sets the sent message's state to SEND_SUCCESS.
        TestServer.waitUntil(() -> mine.getMsgState() == Message.SEND_SUCCESS);
        group.loadMessage(10, null);
        assertEquals(2, group.getMessageList().size());
        // Reloaded from storage, the sent message, after the received one, keeps its success
        // state.
        assertEquals(Message.SEND_SUCCESS, group.getMessageList().get(1).getMsgState());
        assertEquals(2, conversations.getConversationList().size());
    }

    @Test
    public void unreadCountStopsAtAHundredCountsOnlyNoticedConversationsAndStaysClearedOnceRead() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        // Uses the conversation manager directly, without a chat login.
        MagappConversationManager conversations = (MagappConversationManager) MagappChatCore.getInstance().getConversationService();
        conversations.setAccout("user5");
        MagappChatConversation six = conversations.createConversatinIfNotExist("user6", 1);
        // 101 incoming messages and then one of the user's own; the total unread stops at 100 and
        // the own message adds nothing.
        for (int i = 0; i < 101; i++) {
            six.addMessage(MessageCreater.resolveMessage(JSON.parseObject("{'msg_type':'msg','msg_id':'user5#" + i + "','from_user_id':'user6','body_type':1}")));
        }
        six.addMessage(six.getMessageCreater().createTextMessage("mine"));
        assertEquals(100, conversations.getAllUnreadCount());
        // Once its notice is cleared the conversation no longer counts toward the total.
        conversations.clearNotice(six);
        assertEquals(0, conversations.getAllUnreadCount());
        conversations.setNotice(six);
        six.remarkAllRead();
        // Clearing and setting the account again reloads the conversations; user6's stays at zero
        // unread.
        conversations.clearAccount();
        conversations.setAccout("user5");
        assertEquals(0, conversations.createConversatinIfNotExist("user6", 1).getUnReadNum());
    }

    @Test
    public void storedMessagesLoadNewestPageFirstThenOlderOnesAboveSkippingUnknownKinds() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        MagappConversationManager conversations = (MagappConversationManager) MagappChatCore.getInstance().getConversationService();
        conversations.setAccout("user5");
        MagappChatConversation six = conversations.createConversatinIfNotExist("user6", 1);
        // Texts 1 to 5, with a welcome message saved straight into the conversation's table just
        // before 3.
        for (int i = 1; i <= 5; i++) {
            if (i == 3) {
                Message welcome = new Message();
                welcome.msg_typ = Message.MSG;
                welcome.body_type = Message.BOSY_TYPE_WELCOME;
                DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix("user5", "user6"), welcome);
            }
            six.addMessage(six.getMessageCreater().createTextMessage("" + i));
        }
        // A page of 3 gives the newest three, 345; the welcome between 2 and 3 is skipped.
        six.loadMessage(3, null);
        assertEquals("345", texts(six));
        List<Integer> loaded = new ArrayList<>();
        // The next page puts 1 and 2 above; the callback gets 2, the number of messages added.
        six.loadMoreMessage(3, loaded::add);
        assertEquals("12345", texts(six));
        assertEquals("[2]", loaded.toString());
    }

    static String texts(MagappChatConversation conversation) {
        // Joins the texts in list order; every loaded message must be a text message, or the cast
        // throws.
        return conversation.getMessageList().stream().map(message -> ((MagappTextMessage) message).getText()).collect(Collectors.joining());
    }

    @Test
    public void refusedChatLoginIsReportedOnceAndNotRetriedAndALoginElsewhereTellsTheListeners() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        List<Integer> codes = new ArrayList<>();
        // A token the server did not issue, so the login is refused.
        MagappChatCore.getInstance().login("user5", "not-issued", new LoginStateCallback() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                codes.add(code);
            }
        });
        TestServer.waitUntil(() -> codes.size() == 1);
        TestServer.waitUntil(() -> !MagappChatCore.getInstance().isConnected());
        // A second of real time and a looper run: a retry would have added a code or a connection.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals("[10010]", codes.toString());
        assertEquals(0, server.chat.getConnections().size());
        MagappChatCore.ConnectListener listener = (code, message) -> codes.add(code);
        MagappChatCore.getInstance().addConnectListener(listener);
        // Sent over a logged-in socket, an error frame with code 10011 reaches the connect
        // listeners and ends the login.
        chatLogin(null).send("{'msg_type':'error','code':10011}");
        TestServer.waitUntil(() -> codes.size() == 2);
        MagappChatCore.getInstance().removeConnectListener(listener);
        assertEquals("[10010, 10011]", codes.toString());
        assertFalse(MagappChatCore.getInstance().hasLogin());
    }

    /** Long-presses row i of the conversations and picks the action sheet's choice. */
    static void act(ListView list, int i, int choice) {
        // The listener is called directly with a null view; the popup's first child holds the
        // choices in order.
        list.getOnItemLongClickListener().onItemLongClick(list, null, i, 0);
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(choice).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String first(ListView list) {
        // The conversation id of the top row.
        return ((MagappChatConversation) list.getItemAtPosition(0)).getConversation().conversationId;
    }

    @Test
    public void pinnedConversationStaysAboveNewerOnesAndADeletedOneLosesItsMessages() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        logIn();
        FragmentActivity tab = (FragmentActivity) open("zsf://message");
        TestServer.waitUntil(() -> MagappChatCore.getInstance().isConnected());
        ListView list = (ListView) tab.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        IMagappConversationService service = MagappChatCore.getInstance().getConversationService();
        MagappChatConversation six = service.createConversatinIfNotExist("user6", 1);
        six.addMessage(six.getMessageCreater().createTextMessage("hi"));
        // 5ms of real time, so user7's message is newer and puts it first.
        Thread.sleep(5);
        MagappChatConversation seven = service.createConversatinIfNotExist("user7", 1);
        seven.addMessage(seven.getMessageCreater().createTextMessage("hi"));
        TestServer.waitUntil(() -> list.getCount() == 2 && first(list).equals("user7"));
        // Choice 0 on row 1, user6, pins it.
        act(list, 1, 0);
        Thread.sleep(5);
        seven.addMessage(seven.getMessageCreater().createTextMessage("again"));
        ShadowLooper.idleMainLooper();
        // Though user7 then gets a newer message, the pinned user6 stays on top.
        assertEquals("user6", first(list));
        // Choice 1 on row 1, now user7, deletes it.
        act(list, 1, 1);
        assertEquals(1, list.getCount());
        // Its stored messages are gone: loading user5's messages with user7 gives none.
        assertEquals(0, MessageManager.loadMoreMessage("user5", "user7", -1, 10).size());
    }
}
