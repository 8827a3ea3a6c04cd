/*
 * Drives the user-centre screens end to end under Robolectric against a local test server built
 * from stubs/server/data.json, signed in with token-ann as user 7 before each test. Each test
 * opens a screen through UrlScheme with open and follows each started intent with next, which
 * builds and sets up the activity that intent names. It then polls the view tree with find and
 * waitShown until the server's answers are drawn. Tests swap the token in the shared
 * UserPreference to act as another user, and some write straight into server collections or the
 * DhDB before a screen reads them. After each test the main looper is drained, then the server is
 * stopped.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.DraweeView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.zsf.wxapi.WXPayEntryActivity;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.tool.RedPackOpenActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.openimui.group.GroupListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import server.Server;

/** The user centre's jobs, each opened by its link or from the screen that opens it, signed in as user 7. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Started anew in logIn and stopped in stop; failedUnblockKeepsTheRowAndAsksToTryAgain
     * reassigns it to a smaller server, so stop ends whichever one is current.
     */
    Server server;

    @Before
    public void logIn() throws Exception {
        // The stub file is read whole as UTF-8 text and passed to TestServer.start, so every
        // test's server is started from the same text.
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
        // UserPreference comes from Ioc, so every screen opened later reads this same instance;
        // tests that act as bob mostly swap only the token, and one also sets the id to 8.
        UserPreference user = Ioc.get(UserPreference.class);
        user.token = "token-ann";
        user.setUserId(7);
    }

    @After
    public void stop() {
        // Runs main-thread work still queued by the last screen before the server goes away, so
        // those callbacks reach a live server.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /**
     * Takes the oldest intent the activity started that is not yet consumed, loads the class its
     * component names and builds it through the full setup lifecycle with that same intent, so
     * extras arrive. Each call consumes one intent; if nothing was started, next is null and the
     * call throws.
     */
    static Activity next(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static Activity open(String link) throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlScheme.toUrl(from, link);
        return next(from);
    }

    /**
     * Depth-first search for a TextView, buttons included, whose text equals text exactly and
     * which isShown, meaning it and its ancestors are visible and attached; the first match in
     * child order wins. Returns null when nothing matches or the match is hidden, which tests use
     * to prove a row has gone.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view ends the search with
        // no children visited.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Polls through TestServer.waitUntil until the text shows anywhere in the window, then
     * searches once more to hand back the view, so callers can click it or climb to its row.
     */
    static View waitShown(Activity activity, String text) throws Exception {
        TestServer.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void centreHomeAndAlbumShowTheUsersData() throws Exception {
        // With no token the user page offers login; once ann's token is back the same link shows
        // her signature text from the server.
        Ioc.get(UserPreference.class).token = null;
        waitShown(open("zsf://userInfo"), "点击登录");
        Ioc.get(UserPreference.class).token = "token-ann";
        waitShown(open("zsf://userInfo"), "天天向上");
        Activity home = open("zsf://userHome?userId=8");
        waitShown(home, "签名：爱徒步");
        waitShown(home, "周末去爬山");
        // The album button on bob's home opens his album; the grid cell at index 1 is expected to
        // be a video, so its detail screen shows the video view.
        home.findViewById(R.id.photo_album).performClick();
        Activity album = next(home);
        waitShown(album, "今天");
        GridView grid = (GridView) find(album.getWindow().getDecorView(), "今天").getRootView().findViewById(R.id.icon_grid);
        grid.getChildAt(1).findViewById(R.id.pic).performClick();
        Activity detail = next(album);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoView).getVisibility());
        // A home is the viewer's own only when its user is the token's: bob edits his, not ann's.
        assertEquals(View.GONE, home.findViewById(R.id.edit_layout).getVisibility());
        // Each pair is a user id and the signature text proving that page has loaded; with bob's
        // token, id 8 shows the edit controls and hides follow and chat, and id 7 the reverse.
        Ioc.get(UserPreference.class).token = "token-bob";
        for (String[] user : new String[][]{{"7", "签名：天天向上"}, {"8", "签名：爱徒步"}}) {
            Activity shown = open("zsf://userHome?userId=" + user[0]);
            waitShown(shown, user[1]);
            boolean own = user[0].equals("8");
            assertEquals(own, shown.findViewById(R.id.edit_layout).isShown());
            assertEquals(!own, shown.findViewById(R.id.attention_chat_layout).isShown());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs
    public void avatarPickedFromTheAlbumIsCroppedAndBecomesTheUsersHeadOnTheProfileAndHome() throws Exception {
        // A 60 by 40 image in a temp file is the album pick; the uploaded head is later checked to
        // be 200 wide, so the crop step, not the file, decides the size.
        File picture = File.createTempFile("wide", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        Activity home = open("zsf://userHome?userId=7");
        waitShown(home, "编辑资料").performClick();
        Activity detail = next(home);
        detail.findViewById(R.id.avatar_layout).performClick();
        // The sheet's second choice: the album, which answers the picked file's path.
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(1).performClick();
        // Answers the album request with RESULT_OK and a result extra holding a one-element
        // JSON-style array of the file's path.
        Shadows.shadowOf(detail).receiveResult(Shadows.shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "['" + picture + "']"));
        // peek leaves the crop intent queued so next can still build the zoom screen from it,
        // while this copy is kept to route that screen's result back.
        Intent crop = Shadows.shadowOf(detail).peekNextStartedActivity();
        Activity zoom = next(detail);
        // Confirming in the zoom screen sets its result code, which is delivered to the profile
        // with no data as if the crop screen had returned.
        zoom.findViewById(R.id.navi_action_text).performClick();
        Shadows.shadowOf(detail).receiveResult(crop, Shadows.shadowOf(zoom).getResultCode(), null);
        // Success is seen through the toast; the head saved in UserPreference is then fetched from
        // the server by its URL and must be 200 pixels wide.
        TestServer.waitUntil(() -> "图片上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        String head = Ioc.get(UserPreference.class).head;
        assertEquals(200, ImageIO.read(new URL(head)).getWidth());
        // The profile reloads with it, and ann's home shows it, also to bob.
        TestServer.waitUntil(() -> String.valueOf(((DraweeView<?>) detail.findViewById(R.id.head)).getController()).contains(head));
        Ioc.get(UserPreference.class).token = "token-bob";
        Activity seen = open("zsf://userHome?userId=7");
        TestServer.waitUntil(() -> String.valueOf(((DraweeView<?>) seen.findViewById(R.id.head)).getController()).contains(head));
    }

    @Test
    public void aFollowIsTakenBackAndGivenAgainInTheOthersFansAndTheCounts() throws Exception {
        // ann follows bob in the store: taken back, then given again.
        for (String[] step : new String[][]{{"1", "已关注", "0"}, {"0", "关注", "1"}}) {
            // Each step holds bob's fans count before the click, the follow button's text, and the
            // count both lists must show after it: followed at first, one click drops the lists to
            // 0, the next brings them back to 1.
            Activity home = open("zsf://userHome?userId=8");
            TestServer.waitUntil(() -> step[0].equals(((TextView) home.findViewById(R.id.fansCount)).getText().toString()));
            TextView attention = home.findViewById(R.id.attention_text);
            TestServer.waitUntil(() -> step[1].equals(attention.getText().toString()));
            home.findViewById(R.id.attention).performClick();
            // Waiting for the button text to change proves the server answered before the lists
            // are opened.
            TestServer.waitUntil(() -> !step[1].equals(attention.getText().toString()));
            Activity fans = open("zsf://fanslist?user_id=8");
            // The list title is the label string followed by the count in parentheses, e.g. the
            // fans label then (0) after the unfollow.
            TestServer.waitUntil(() -> fans.getTitle().toString().equals(fans.getString(R.string.contact_fans) + "(" + step[2] + ")"));
            Activity follows = open("zsf://followlist?user_id=7");
            TestServer.waitUntil(() -> follows.getTitle().toString().equals(follows.getString(R.string.contact_follow) + "(" + step[2] + ")"));
        }
        // ann's own fans list shows bob throughout, whatever she did to her follow of him.
        waitShown(open("zsf://fanslist?user_id=7"), "bob");
    }

    @Test
    public void ownListsShowPostsRepliesHistoryCollectionsDraftsAndFriends() throws Exception {
        // The post row is clicked through the title's parent; another title in the store must not
        // appear, and after idling, show_layout switches to replies, where only 说得好 of the two
        // reply texts is listed.
        Activity posts = open("zsf://userForumPost");
        ((View) waitShown(posts, "我的第一帖").getParent()).performClick();
        assertEquals(null, find(posts.getWindow().getDecorView(), "徒步装备清单"));
        ShadowLooper.idleMainLooper();
        posts.findViewById(R.id.show_layout).performClick();
        waitShown(posts, "说得好");
        assertEquals(null, find(posts.getWindow().getDecorView(), "同去"));
        // The post opened above is expected in history.
        waitShown(open("zsf://history"), "我的第一帖");
        Activity collections = open("zsf://userCollection");
        // Both rows are added after the screen opened and share key k1; the collect event makes
        // the screen reload, and only the row with user_id 7 may show.
        server.collection("collects").add(JSON.parseObject("{'key':'k1','user_id':'8','title':'别人的收藏'}"));
        server.collection("collects").add(JSON.parseObject("{'key':'k1','user_id':'7','title':'收藏的文章'}"));
        Ioc.get(EventBus.class).fireEvent("collect");
        waitShown(collections, "收藏的文章");
        assertEquals(null, find(collections.getWindow().getDecorView(), "别人的收藏"));
        // The draft's title is set only inside its draft JSON here, and that is the text the draft
        // box must show for user 7.
        DraftBean draft = new DraftBean();
        draft.userid = "7";
        draft.draft = "{'title':'没写完的帖子','richContent':[]}";
        Ioc.get(DhDB.class).save(draft);
        waitShown(open("zsf://draftlist"), "没写完的帖子");
        waitShown(open("zsf://friendTimeline"), "好友去看海");
    }

    @Test
    public void aUserBlockedFromAPostsPageIsOnTheBlockersListAndUnblockedFromTheirsAlone() throws Exception {
        // bob blocks ann, the writer of the page's post, from its menu.
        Ioc.get(UserPreference.class).token = "token-bob";
        Ioc.get(UserPreference.class).setUserId(8);
        // The post page opens by its web address on the test server; its MagAndroidClient bridge
        // is called directly, config naming user 7 as the writer and share opening the menu, whose
        // block entry is clicked through its parent cell.
        Activity page = open(server.baseUrl + "mag/circle/v1/forum/threadViewPage?tid=1");
        WebObj bridge = (WebObj) Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("MagAndroidClient");
        bridge.config("{'contentId':'1','circleId':'1','userid':'7','shareData':{'title':'帖子'}}");
        bridge.share("ALL");
        ShadowLooper.idleMainLooper();
        ((View) find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拉黑").getParent()).performClick();
        TestServer.waitUntil(() -> "已加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // ann's list: bob and cat; she unblocks cat, whom bob has blocked too.
        Ioc.get(UserPreference.class).token = "token-ann";
        Activity privacy = open("zsf://privacySetting");
        privacy.findViewById(R.id.blacklist_layout).performClick();
        Activity blacks = next(privacy);
        ListView list = blacks.findViewById(R.id.listview);
        waitShown(blacks, "bob");
        // Header count plus one is the second data row, cat's; clicking it must open a page for
        // user id 9, and the started intent is consumed here.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertEquals("9", Shadows.shadowOf(blacks).getNextStartedActivity().getStringExtra("userId"));
        // A long press on that same row and confirming the dialog removes cat; bob's row must
        // still be there afterwards.
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount() + 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> find(blacks.getWindow().getDecorView(), "cat") == null);
        waitShown(blacks, "bob");
        // bob's own list: cat and ann.
        Ioc.get(UserPreference.class).token = "token-bob";
        // privacy is reused, so the list is fetched again under bob's token and must hold exactly
        // two rows, cat and ann, showing ann's unblock changed only her own list.
        privacy.findViewById(R.id.blacklist_layout).performClick();
        Activity bobs = next(privacy);
        ListView bobList = bobs.findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(bobList) == 2 && find(bobs.getWindow().getDecorView(), "cat") != null && find(bobs.getWindow().getDecorView(), "ann") != null);
    }

    @Test
    public void usersAreFoundByTabLabelAndInterestAndAContactIsPickedToShareWith() throws Exception {
        // The nearby tab swaps the list, shown by a row label that only the second tab carries.
        Activity members = open("zsf://activeUserList");
        waitShown(members, "在线中");
        members.findViewById(R.id.nearby_people).performClick();
        waitShown(members, "刚注册");
        Activity interests = open("zsf://findtaglist?type=1");
        waitShown(interests, "旅行").performClick();
        Activity tagged = next(interests);
        // The heading is matched exactly, spaces and quote marks around the tag included.
        waitShown(tagged, " “ 旅行 ” 标签");
        waitShown(tagged, "走遍全国");
        // The filter button opens a dialog, and idling lets it show before the latest dialog is
        // read; the only-girls choice must hide 走遍全国 while 说走就走 stays, and the all choice brings
        // it back.
        tagged.findViewById(R.id.screen).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_only_girl).performClick();
        waitShown(tagged, "说走就走");
        TestServer.waitUntil(() -> find(tagged.getWindow().getDecorView(), "走遍全国") == null);
        tagged.findViewById(R.id.screen).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all).performClick();
        waitShown(tagged, "走遍全国");
        // shareInfo is URL-encoded JSON; its title must become the message of the dialog shown
        // when a contact is picked.
        Activity contacts = open("zsf://contactsList?shareInfo=" + URLEncoder.encode("{'title':'好文'}", "UTF-8"));
        contacts.findViewById(R.id.allmember).performClick();
        Activity concern = next(contacts);
        ((View) waitShown(concern, "bob").getParent()).performClick();
        assertEquals("好文", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        // Firing shareChat after the pick must close both the contacts screen and the picker it
        // opened.
        Ioc.get(EventBus.class).fireEvent("shareChat");
        TestServer.waitUntil(() -> contacts.isFinishing() && concern.isFinishing());
    }

    @Test
    public void contactPickerOpenedByItsLinkWithNothingToShareOpensTheGroupList() throws Exception {
        // Opened by its own link, with no shareInfo, unlike the contacts screen in the test above.
        Activity concern = open("zsf://mutualConcern");
        concern.findViewById(R.id.allmember).performClick();
        // The groups row leads on to the group list.
        assertEquals(GroupListActivity.class, next(concern).getClass());
    }

    @Test
    public void chosenAuthenticationIsShownAndTheMerchantHomeLeadsToCardRecords() throws Exception {
        Activity authentication = open("zsf://userAuthentication");
        ((View) waitShown(authentication, "写作者").getParent().getParent()).performClick();
        // The clickable row is two levels above the label; after the server answers, the check
        // mark inside that same row must be visible.
        TestServer.waitUntil(() -> ((View) find(authentication.getWindow().getDecorView(), "写作者").getParent().getParent()).findViewById(R.id.check).getVisibility() == View.VISIBLE);
        Activity merchant = open("zsf://sellerService");
        merchant.findViewById(R.id.cardRecordLayout).performClick();
        // The card records screen is reached from the merchant home and shows the shop name stored
        // on the server.
        waitShown(next(merchant), "小面馆");
    }

    @Test
    public void walletListsCardsAndCouponsAndACardIsPickedSentAndClaimed() throws Exception {
        // text_right switches the cards page to expired cards; idling settles that before the
        // wallet's coupon button is used.
        Activity wallet = open("zsf://cardwallet");
        wallet.findViewById(R.id.card).performClick();
        Activity cards = next(wallet);
        waitShown(cards, "面馆会员卡");
        cards.findViewById(R.id.text_right).performClick();
        waitShown(cards, "过期的卡");
        ShadowLooper.idleMainLooper();
        wallet.findViewById(R.id.ticket).performClick();
        waitShown(next(wallet), "满20减5");
        // With type=select&from=single the wallet acts as a picker: picking a card and sending it
        // must close all three screens and hand back JSON in cardinfor whose id is c1.
        Activity picker = open("zsf://cardwallet?type=select&from=single");
        picker.findViewById(R.id.card).performClick();
        Activity select = next(picker);
        ((View) waitShown(select, "面馆会员卡").getParent().getParent()).performClick();
        Activity send = next(select);
        send.findViewById(R.id.send).performClick();
        TestServer.waitUntil(picker::isFinishing);
        assertEquals("c1", JSON.parseObject(Shadows.shadowOf(picker).getResultIntent().getStringExtra("cardinfor")).getString("id"));
        assertTrue(select.isFinishing() && send.isFinishing());
        // The card sent is claimed once; a repeat is refused.
        for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
            // Each pass builds a new TicketOpenActivity straight from an intent whose infos JSON
            // names card c1 from user 8, against the same server, so the second pass sees the
            // first claim.
            Intent card = new Intent().putExtra("infos", "{'id':'c1','user_id':'8','user_name':'bob','msgId':'m1'}");
            Activity claim = Robolectric.buildActivity(TicketOpenActivity.class, card).setup().get();
            claim.findViewById(R.id.getticket).performClick();
            TestServer.waitUntil(claim::isFinishing);
            assertEquals(result, Shadows.shadowOf(claim).getResultCode());
        }
    }

    @Test
    public void redPacketWithAClickTaskIsClaimedOnlyOnceItsOrderIsPaid() throws Exception {
        // The send screen is built from extras alone; the click-count screen's child 3 must yield
        // the hint 10人阅读.
        Intent share = new Intent().putExtra("type", "1").putExtra("typeValue", "5").putExtra("formChat", "false");
        Activity send = Robolectric.buildActivity(RedPackSendActivity.class, share).setup().get();
        send.findViewById(R.id.click_number).performClick();
        Activity clicks = next(send);
        ((ViewGroup) clicks.findViewById(R.id.box)).getChildAt(3).performClick();
        // getNextStartedActivityForResult keeps the request code, so receiveResult routes the
        // picker's result intent back as if that screen had closed.
        Shadows.shadowOf(send).receiveResult(Shadows.shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Shadows.shadowOf(clicks).getResultIntent());
        assertEquals("10人阅读", ((TextView) send.findViewById(R.id.click_number_hint)).getText().toString());
        ((EditText) send.findViewById(R.id.money)).setText("5");
        ((EditText) send.findViewById(R.id.num)).setText("2");
        // Lets work posted by the amount edits run before paying.
        ShadowLooper.idleMainLooper();
        send.findViewById(R.id.to_pay).performClick();
        // The first attempt, with paid unset, must show the failure toast and leave the screen
        // open, yet the server already holds a new packet needing 10 clicks, kept as the unpaid
        // one.
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        TestServer.waitUntil(() -> application.getLatestPopupWindow() != null);
        find(application.getLatestPopupWindow().getContentView(), "微信支付").performClick();
        assertEquals("无法打开微信支付", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        JSONArray packets = server.collection("redPackets");
        String unpaid = packets.getJSONObject(packets.size() - 1).getString("id");
        assertEquals("10", packets.getJSONObject(packets.size() - 1).getString("need_click"));
        // Paid on a second try: only this test sets the billing stand-in paid.
        PopupWindow first = application.getLatestPopupWindow();
        // The first popup is kept so the wait can tell the second payment sheet apart, and paid is
        // reset in finally so a failing step cannot leave it set for later tests.
        WXAPIFactory.paid = true;
        try {
            send.findViewById(R.id.to_pay).performClick();
            TestServer.waitUntil(() -> application.getLatestPopupWindow() != first);
            find(application.getLatestPopupWindow().getContentView(), "微信支付").performClick();
            // Building WXPayEntryActivity plays the return from payment, after which the send
            // screen must finish.
            Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        } finally {
            WXAPIFactory.paid = false;
        }
        TestServer.waitUntil(send::isFinishing);
        // The newest packet in the collection after paying is the paid one.
        String paid = packets.getJSONObject(packets.size() - 1).getString("id");
        // bob takes nothing of ann's unpaid packet and one of the paid one, once; ann one of bob's, held paid in the store.
        Ioc.get(UserPreference.class).token = "token-bob";
        assertEquals("手慢了，红包派完了", claim(unpaid));
        assertEquals(Activity.RESULT_OK, claim(paid));
        assertEquals(Activity.RESULT_CANCELED, claim(paid));
        Ioc.get(UserPreference.class).token = "token-ann";
        assertEquals(Activity.RESULT_OK, claim("1"));
    }

    /** Opens the packet: the result when its screen closes, else what it says. */
    static Object claim(String id) throws Exception {
        // msgId is made from the id, e.g. id 5 gives m5, so each packet carries its own message
        // id.
        Intent packet = new Intent().putExtra("infos", "{'id':'" + id + "','key':'k','msgId':'m" + id + "'}");
        Activity open = Robolectric.buildActivity(RedPackOpenActivity.class, packet).setup().get();
        open.findViewById(R.id.open).performClick();
        TextView des = open.findViewById(R.id.des);
        // Waits for either outcome: the screen closing after a claim, or the text starting 手慢了
        // when nothing is left; the result code comes back in the first case and the text in the
        // second, so callers compare against an Integer or a String.
        TestServer.waitUntil(() -> open.isFinishing() || des.getText().toString().startsWith("手慢了"));
        return open.isFinishing() ? (Object) Shadows.shadowOf(open).getResultCode() : des.getText().toString();
    }

    @Test
    public void historyKeepsOneRowALinkNewestFirst() throws Exception {
        // u1 is visited twice with u2 between, and the 5 ms sleep keeps timestamps apart so the
        // order is defined; two rows must remain with u1 first, its repeat replacing the older
        // row.
        for (String link : new String[] {"u1", "u2", "u1"}) {
            BrowseRecords.browseRecords("title", link);
            Thread.sleep(5);
        }
        ListView list = open("zsf://history").findViewById(R.id.listview);
        TestServer.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        assertEquals("u1", ((BrowseRecordsDbBean) list.getItemAtPosition(list.getHeaderViewsCount())).url);
    }

    /**
     * Counts data rows only, subtracting whatever headers and footers the list adds.
     */
    static int items(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void historyStopsAtTwoHundredRowsByReplacingTheOldestAndIsCleared() throws Exception {
        // Fills exactly 200 rows for this appcode with timestamps 1 to 200, u0 oldest at 1; one
        // more visit keeps the count at 200, removes u0 and puts new first.
        DhDB db = Ioc.get(DhDB.class);
        for (int i = 0; i < 200; i++) {
            BrowseRecordsDbBean record = new BrowseRecordsDbBean();
            record.code = UrlScheme.appcode;
            record.url = "u" + i;
            record.timestamp = i + 1;
            db.save(record);
        }
        BrowseRecords.browseRecords("title", "new");
        assertEquals(200, db.queryList(BrowseRecordsDbBean.class, "code = ?", UrlScheme.appcode).size());
        assertEquals(null, db.queryFrist(BrowseRecordsDbBean.class, "url = ?", "u0"));
        Activity history = open("zsf://history");
        ListView list = history.findViewById(R.id.listview);
        assertEquals("new", ((BrowseRecordsDbBean) list.getItemAtPosition(list.getHeaderViewsCount())).url);
        // The navigation action asks for confirmation; confirming and idling must empty both the
        // list and the table.
        history.findViewById(R.id.navi_action_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, items(list));
        assertEquals(0, db.queryList(BrowseRecordsDbBean.class, "code = ?", UrlScheme.appcode).size());
    }

    @Test
    public void failedUnblockKeepsTheRowAndAsksToTryAgain() throws Exception {
        // The shared server is swapped for one holding a single blacked user and a blackDelete
        // that answers success false, assigned to the field so stop ends it.
        server.stop();
        server = TestServer.start("{'endpoints':{'mag/user/v1/User/blacks':{'list':'blacks'},'mag/user/v1/User/blackDelete':{'item':{},'top':{'success':false}}},"
                + "'collections':{'blacks':[{'id':'8','user_id':'8','name':'bob'}]}}");
        Activity privacy = open("zsf://privacySetting");
        privacy.findViewById(R.id.blacklist_layout).performClick();
        ListView list = next(privacy).findViewById(R.id.listview);
        TestServer.waitUntil(() -> items(list) == 1);
        // Header count alone is the first data row, bob's; after the failed delete the toast asks
        // to retry and the row stays.
        list.getOnItemLongClickListener().onItemLongClick(list, null, list.getHeaderViewsCount(), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> "移除失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, items(list));
    }

    @Test
    public void draftBoxListsOnlyTheUsersDraftsNewestFirst() throws Exception {
        // Rows are user 7 old at time 1, user 8 other at 3 and user 7 new at 2; two rows must show
        // with new first, so the row at time 3 is left out by its user, not its time.
        for (String[] row : new String[][] {{"7", "old", "1"}, {"8", "other", "3"}, {"7", "new", "2"}}) {
            DraftBean draft = new DraftBean();
            draft.userid = row[0];
            draft.title = row[1];
            draft.timestamp = Long.parseLong(row[2]);
            draft.draft = "{'title':'" + row[1] + "','richContent':[]}";
            Ioc.get(DhDB.class).save(draft);
        }
        ListView list = open("zsf://draftlist").findViewById(R.id.listview);
        assertEquals(2, items(list));
        assertEquals("new", ((DraftBean) list.getItemAtPosition(list.getHeaderViewsCount())).title);
    }
}
