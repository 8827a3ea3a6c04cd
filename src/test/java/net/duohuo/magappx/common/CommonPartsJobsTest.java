/*
 * Exercises shared program parts under Robolectric: the web page bridge's share panel (collecting,
 * sharing, managing, reporting), the gift picker, picture picking and uploading, shared popup
 * windows, page components and the red packet payment. Each test runs against a local server
 * started from stubs/server/data.json, or against a small inline configuration when a failure
 * answer is needed, with the user logged in by token. Screens are opened through UrlScheme.toUrl
 * or built directly, then driven through their views; text lookups lay the tree out first so list
 * and grid rows exist. Results are checked on what the server stored, on toasts, or on the latest
 * popup window's content.
 */
package net.duohuo.magappx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.zsf.wxapi.WXPayEntryActivity;
import net.duohuo.magappx.API;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.ChatJobsTest;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.model.GiftListItem;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.GradeUpWindow;
import net.duohuo.magappx.common.view.PicCaptchaWindow;
import net.duohuo.magappx.common.view.PushPopupWindow;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;

/** The common parts' jobs: sharing and collecting, gifts, pictures, the shared popups and views, paying. */
@RunWith(RobolectricTestRunner.class)
public class CommonPartsJobsTest {

    /**
     * The current test server; tests that need special answers stop it and assign a replacement,
     * which the after-test stop then closes.
     */
    Server server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
        // Every test runs as the same logged-in user, so share, collect and gift requests carry a
        // token.
        Ioc.get(UserPreference.class).token = "token-ann";
    }

    @After
    public void stopServer() {
        // Pending main-thread work is drained before stopping, so posted callbacks do not run
        // against a stopped server.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /**
     * Builds and sets up the activity the host started most recently, taking the class from the
     * intent's component.
     */
    static Activity next(Activity host) throws Exception {
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Routes a link from a bare host activity and returns the screen it leads to.
     */
    static Activity open(String link) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return next(host);
    }

    /** The shown view holding the text, after laying the tree out (lists fill their rows then). */
    static View find(View root, String text) {
        // Measures 480 pixels wide exactly and up to 4000 tall, then lays out at the measured
        // height, so lists and grids create their rows before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        return search(root, text);
    }

    /**
     * Depth-first search for the first TextView with exactly this text whose own visibility is
     * VISIBLE; unlike isShown, the ancestors' visibility is not checked.
     */
    static View search(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.getVisibility() == View.VISIBLE) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The content of the popup shown last (an empty view before any). */
    static View popup() {
        // Before any popup exists an empty view is returned, so searches on it yield null instead
        // of failing.
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? new View(RuntimeEnvironment.getApplication()) : window.getContentView();
    }

    static void waitToast(String text) throws Exception {
        // Polls until the latest toast carries exactly this text, since toasts for network answers
        // arrive later.
        TestServer.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks the page's share panel open, as its script does, and taps the entry. */
    static void panelClick(WebObj bridge, String entry) {
        // share with "ALL" is the bridge call the page script makes; draining the looper lets the
        // panel appear before it is searched.
        bridge.share("ALL");
        ShadowLooper.idleMainLooper();
        ((View) find(popup(), entry).getParent()).performClick();
    }

    @Test
    public void webPagePanelCollectsSharesThroughTheStandInManagesAndReports() throws Exception {
        Activity page = open(server.baseUrl + "page.html");
        WebObj bridge = (WebObj) Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("MagAndroidClient");
        server.collection("collects").add(JSON.parseObject("{'id':'page1','key':'page1','user_id':'8'}")); // bob's, not ann's
        // Configures the page's panel: its collect key, permission to manage with the thread's
        // data, and the share data's title.
        bridge.config("{\"key\":\"page1\",\"shouldmanage\":\"1\",\"managedata\":{\"type\":\"thread\",\"tid\":\"5\"},\"shareData\":{\"title\":\"一页\"}}");
        // The first collect tap adds the collect, and the second removes it again, as the two
        // toasts show.
        panelClick(bridge, "收藏");
        waitToast("收藏成功");
        panelClick(bridge, "收藏");
        waitToast("已取消收藏");
        panelClick(bridge, "微信");
        // Sharing to the chat app cannot succeed in the test environment, so the failure toast is
        // expected.
        waitToast("分享失败");
        panelClick(bridge, "管理");
        // The manage entry starts its screen after a server round trip, hence waiting for a
        // started activity.
        TestServer.waitUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        // The manage screen's address combines the server's manage page with the tid from
        // managedata, giving manage.html?tid=5.
        assertEquals(server.baseUrl + "manage.html?tid=5", next(page).getIntent().getStringExtra("url"));
        panelClick(bridge, "举报");
        Activity report = next(page);
        ((EditText) report.findViewById(R.id.content)).setText("广告");
        // Submitting the report sends the typed reason, which the server keeps as the report's
        // content.
        report.findViewById(R.id.navi_action_text).performClick();
        waitToast("已举报");
        assertEquals("广告", server.collection("reports").getJSONObject(0).getString("content"));
    }

    @Test
    public void aThirdPartyPageThatALinkOpensGetsNoAnswerFromTheBridgeAndTheSitesOwnPageDoes() throws Exception {
        Activity page = open(server.baseUrl + "page.html");
        WebView webView = page.findViewById(R.id.webView);
        WebObj bridge = (WebObj) Shadows.shadowOf(webView).getJavascriptInterface("MagAndroidClient");
        // What the engine does as the link's page starts.
        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://pages.other.example/a.html", null);
        bridge.config("{\"shareData\":{\"title\":\"一页\"}}");
        bridge.share("ALL");
        ShadowLooper.idleMainLooper();
        // For that host the share panel must offer no collect entry.
        assertEquals(null, find(popup(), "收藏"));
        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://app.portal.example/b.html", null);
        bridge.config("{\"shareData\":{\"title\":\"一页\"}}");
        bridge.share("ALL");
        ShadowLooper.idleMainLooper();
        // After a page on the other host starts, the collect entry must be offered again.
        assertTrue(find(popup(), "收藏") != null);
    }

    @Test
    public void pageSharedToAMutualFollowerReachesThemThroughTheChatServer() throws Exception {
        // Logs ann in as user 7 and fires loginSuccess so the chat core connects to the chat
        // server.
        ChatJobsTest.logIn("token-ann", 7);
        Ioc.get(EventBus.class).fireEvent("loginSuccess");
        TestServer.waitUntil(() -> MagappChatCore.getInstance().isConnected());
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        // A second websocket client logged in as user8 collects every message it receives in the
        // queue.
        WebSocketClient bob = ChatJobsTest.otherParty("user8", received);
        Activity page = open(server.baseUrl + "page.html");
        WebObj bridge = (WebObj) Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("MagAndroidClient");
        bridge.config("{\"shareData\":{\"title\":\"一页\"}}");
        panelClick(bridge, "私信");
        Activity contacts = next(page);
        // Opens the full member list from the contacts screen, where the mutual follower is
        // listed.
        contacts.findViewById(R.id.allmember).performClick();
        Activity follows = next(contacts);
        TestServer.waitUntil(() -> find(follows.getWindow().getDecorView(), "bob") != null);
        ((View) find(follows.getWindow().getDecorView(), "bob").getParent()).performClick();
        // Confirms the send in the dialog the tap opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitUntil(() -> !received.isEmpty());
        // The message bob receives carries the page's share title in its content.
        assertEquals("一页", JSON.parseObject(received.poll()).getJSONObject("content").getString("title"));
        TestServer.waitUntil(follows::isFinishing);
        // Logs out and closes bob's connection so no chat session carries into later tests.
        MagappChatCore.getInstance().logout();
        bob.closeBlocking();
    }

    @Test
    public void videoSharePanelLeavesOutWhatTheVideoHidesAndCopiesTheLink() throws Exception {
        Activity video = open("zsf://videoContent?contentId=1");
        // Until the video has loaded, the share button asks to wait.
        TestServer.waitUntil(() -> {
            video.findViewById(R.id.navi_action).performClick();
            return find(popup(), "复制链接") != null;
        });
        // The video's panel offers the moments entry but leaves out card sharing, refresh and
        // report.
        assertTrue(find(popup(), "朋友圈") != null && find(popup(), "分享卡片") == null && find(popup(), "刷新") == null && find(popup(), "举报") == null);
        ((View) find(popup(), "复制链接").getParent()).performClick();
        // Copying the link shows its confirmation toast straight away, without a server call.
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftPickerPagesEightKeepsOnePickAcrossPagesAndSendsIt() throws Exception {
        // Opens user 8's home page, whose gift button opens the picker as the latest popup.
        Activity home = open("zsf://userHome?userId=8");
        home.findViewById(R.id.gift_layout).performClick();
        View gifts = popup();
        TestServer.waitUntil(() -> find(gifts, "红玫瑰") != null);
        ViewPager pages = gifts.findViewById(R.id.view_page);
        // The stub gift list fills two pages at eight gifts per page.
        assertEquals(2, pages.getAdapter().getCount());
        // Each gift's name sits two levels below the grid of its page, so the grandparent is that
        // page's grid.
        GridView first = (GridView) find(gifts, "皇冠").getParent().getParent();
        GridView second = (GridView) find(gifts, "红玫瑰").getParent().getParent();
        assertEquals(8, first.getCount());
        pages.setCurrentItem(1);
        // Position 1 on the second page is the tenth gift overall, 8 on the first page plus 2.
        second.performItemClick(null, 1, 1); // the tenth gift
        // Picking on the second page leaves the first page's gifts unselected, marked -1, so only
        // one pick exists across pages.
        assertEquals(-1, ((GiftListItem) first.getAdapter().getItem(0)).getIsSelect());
        find(gifts, "赠送").performClick();
        // The balance text updates once the server confirms the gift.
        TestServer.waitUntil(() -> "97".equals(((TextView) gifts.findViewById(R.id.integral)).getText().toString()));
        // The server kept gift 10 sent to user 8.
        assertEquals("10", server.collection("givenGifts").getJSONObject(0).getString("gift_id"));
        assertEquals("8", server.collection("givenGifts").getJSONObject(0).getString("to_user_id"));
    }

    @Test
    public void reportPicturePickedFromTheDeviceUploadsAndTheServerKeepsIt() throws Exception {
        ContentValues media = new ContentValues();
        media.put(MediaStore.MediaColumns.DISPLAY_NAME, "p1.jpg");
        ContentResolver storage = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting a media row makes Robolectric assign a file path, read back from the DATA
        // column.
        Cursor stored = storage.query(storage.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media), new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        stored.moveToNext();
        File picture = new File(stored.getString(0));
        // The assigned path's directories do not exist yet, so they are made before the bytes are
        // written.
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), "a picture".getBytes(StandardCharsets.UTF_8));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // reportWeb opens the report screen for the given page.
        new ReportComp(host, "8").reportWeb("http://site.example/page.html");
        Activity report = next(host);
        report.findViewById(R.id.pic_upload).performClick();
        ((View) find(popup(), "相册").getParent()).performClick();
        // The picker intent is peeked and kept, because next consumes it and receiveResult needs
        // the original.
        Intent pick = Shadows.shadowOf(report).peekNextStartedActivityForResult().intent;
        Activity album = next(report);
        GridView grid = album.findViewById(R.id.grid);
        find(grid, ""); // lays the grid's cells out
        // Selects the first cell, the inserted picture, then confirms the album.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        album.findViewById(R.id.navi_action_text).performClick();
        // Hands the album's result back to the report screen as the system would.
        Shadows.shadowOf(report).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(album).getResultIntent());
        PicUploadLayout pics = report.findViewById(R.id.picuploadlayout);
        // The layout holds one picture and has finished uploading it before the report is sent.
        TestServer.waitUntil(() -> pics.getPics().size() == 1 && pics.isUploadOk());
        report.findViewById(R.id.navi_action_text).performClick();
        waitToast("已举报");
        JSONObject kept = server.collection("attachments").getJSONObject(server.collection("attachments").size() - 1);
        // The report's pics field carries the id of the last stored attachment.
        assertEquals(kept.getString("id"), server.collection("reports").getJSONObject(0).getString("pics"));
        // Downloading the stored file returns exactly the bytes written on the device.
        assertEquals("a picture", new OkHttpClient().newCall(new Request.Builder().url(kept.getString("file")).build()).execute().body().string());
    }

    @Test
    public void failedCollectShowsTheServersMessage() throws Exception {
        server.stop();
        // This server answers the collect check with no item and the collect add with a failure
        // carrying its own message.
        server = TestServer.start("{'endpoints':{'mag/user/v1/User/isCollect':{'item':null},"
                + "'mag/user/v1/User/userCollectAdd':{'item':{},'top':{'success':false,'msg':'收藏已满'}}},'collections':{}}");
        Activity page = open(server.baseUrl + "page.html");
        WebObj bridge = (WebObj) Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("MagAndroidClient");
        bridge.config("{\"key\":\"page1\",\"shareData\":{}}");
        panelClick(bridge, "收藏");
        // The panel shows the server's message rather than a fixed text.
        waitToast("收藏已满");
    }

    @Test
    public void eightGiftsMakeOnePageAndAFailedSendKeepsTheBalanceAndMayBeSentAgain() throws Exception {
        server.stop();
        // Exactly eight gifts are served with a balance of 100, and sending records each attempt
        // but reports failure.
        server = TestServer.start("{'endpoints':{'mag/operative/v1/Gift/giftAllAvailableList':{'list':'gifts','top':{'score':{'gold_name':'积分','num':'100'}}},"
                + "'mag/operative/v1/Gift/userGivingGift':{'write':'given','top':{'success':false}}},'collections':{'given':[],'gifts':"
                + "[{id:1,name:'g1',price_str:'10积分'},{id:2},{id:3},{id:4},{id:5},{id:6},{id:7},{id:8,name:'g8'}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new GiftPopWindow(host, "8", "", 1).show(host);
        View gifts = popup();
        TestServer.waitUntil(() -> find(gifts, "g8") != null);
        // Eight gifts fit on one page, so the pager has one page and its page dots are hidden.
        assertEquals(1, ((ViewPager) gifts.findViewById(R.id.view_page)).getAdapter().getCount());
        assertEquals(View.GONE, gifts.findViewById(R.id.dots).getVisibility());
        find(gifts, "赠送").performClick();
        find(gifts, "赠送").performClick(); // while the first is under way: ignored
        // The first attempt reaches the server once.
        TestServer.waitUntil(() -> server.collection("given").size() == 1);
        // Waits 300 ms so a second attempt, if one had been sent, would have arrived before the
        // count is checked again.
        Thread.sleep(300);
        assertEquals(1, server.collection("given").size());
        // Once the failure is heard, a tap sends again.
        TestServer.waitUntil(() -> {
            find(gifts, "赠送").performClick();
            return server.collection("given").size() == 2;
        });
        // The failed sends leave the shown balance at 100.
        assertEquals("100", ((TextView) gifts.findViewById(R.id.integral)).getText().toString());
    }

    @Test
    public void pictureWhoseUploadFailsLeavesTheRow() throws Exception {
        server.stop();
        // The upload endpoint stores what it receives but answers with failure.
        server = TestServer.start("{'endpoints':{'core/attachment/attachment/uploadQiNiuPicNew':{'write':'attachments','top':{'success':false}}},'collections':{'attachments':[]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ReportComp(host, "8").reportWeb("http://site.example/page.html");
        PicUploadLayout pics = next(host).findViewById(R.id.picuploadlayout);
        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), "a picture".getBytes(StandardCharsets.UTF_8));
        // Delivers a picked file to the layout directly, as a chooser's answer would, with the
        // path in a JSON array under "result".
        pics.onActivityResult(4098, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + picture + "\"]"));
        TestServer.waitUntil(() -> server.collection("attachments").size() == 1);
        // Once the failure answer is heard, the picture's row is removed from the layout.
        TestServer.waitUntil(() -> pics.getPics().isEmpty());
    }

    @Test
    public void imageZoomKeepsThePicturesCentreSquare() throws Exception {
        File picture = File.createTempFile("wide", ".png");
        File cropped = File.createTempFile("square", ".jpg");
        // A blank 60 by 40 PNG is the input; the crop's side is the shorter side, 40.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The source, the target path and the compress value are passed as link parameters.
        Activity zoom = open("zsf://image_zoom?file=" + picture + "&topath=" + cropped + "&compress=30");
        zoom.findViewById(R.id.navi_action_text).performClick();
        // Confirming sets RESULT_OK and writes the cropped picture to the target path.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(zoom).getResultCode());
        // Decoding the target file proves a 40 by 40 square was written.
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(40, square.getWidth());
        assertEquals(40, square.getHeight());
    }

    @Test
    public void redPacketStaysUnpaidUntilATestSetsTheBillingStandInPaid() throws Exception {
        // As a one-to-one chat opens it.
        Activity send = Robolectric.buildActivity(RedPackSendActivity.class, new Intent().putExtra("type", "2")).setup().get();
        ((EditText) send.findViewById(R.id.money)).setText("1");
        // Asks to pay for a packet of 1 typed in the money field; the payment choice appears in a
        // popup after the order request.
        send.findViewById(R.id.to_pay).performClick();
        TestServer.waitUntil(() -> find(popup(), "微信支付") != null);
        find(popup(), "微信支付").performClick();
        // With the pay flag unset the payment cannot start, a toast says so and the screen stays
        // open.
        assertEquals("无法打开微信支付", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        // The flag is reset in finally so other tests always start with payment unable to open.
        WXAPIFactory.paid = true;
        try {
            send.findViewById(R.id.to_pay).performClick();
            TestServer.waitUntil(() -> find(popup(), "微信支付") != null);
            find(popup(), "微信支付").performClick();
            // WeChat answers through the program's pay entry screen.
            Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        } finally {
            WXAPIFactory.paid = false;
        }
        // A successful payment finishes the send screen.
        assertTrue(send.isFinishing());
        // The order is a packet of the money typed that the server kept.
        String packet = JSON.parseObject(Shadows.shadowOf(send).getResultIntent().getStringExtra("readPack")).getString("id");
        // The server must hold a packet with that id and the money typed, 1.
        assertTrue(server.collection("redPackets").stream().anyMatch(kept -> packet.equals(((JSONObject) kept).getString("id")) && "1".equals(((JSONObject) kept).getString("money"))));
    }

    @Test
    public void sharedPopupsAndTheNavigatorBarAct() throws Exception {
        Activity album = open("zsf://pic_pick_album");
        // Opening the album by link shows its title in the navigator bar.
        assertEquals("相册", ((TextView) album.findViewById(R.id.navi_title)).getText().toString());
        PicCaptchaWindow captcha = new PicCaptchaWindow(album);
        boolean[] passed = new boolean[1];
        // Records when the captcha success event is fired on the shared event bus.
        Ioc.get(EventBus.class).registerListener("pic_captcha_success", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                return passed[0] = true;
            }
        });
        captcha.show();
        // As a device does when the popup appears (Robolectric doesn't), the picture is told it is
        // shown; its request then draws the code.
        popup().findViewById(R.id.piccode).onVisibilityAggregated(true);
        // The server keeps the code it drew, so the test can type it.
        TestServer.waitUntil(() -> server.code != null);
        ((EditText) popup().findViewById(R.id.edit)).setText("0");
        popup().findViewById(R.id.next).performClick();
        TestServer.waitUntil(() -> popup().findViewById(R.id.error).getVisibility() == View.VISIBLE);
        ((EditText) popup().findViewById(R.id.edit)).setText(server.code);
        popup().findViewById(R.id.next).performClick();
        // The right code fires the success event and closes the captcha popup.
        TestServer.waitUntil(() -> passed[0] && !captcha.isShowing());
        PushPopupWindow push = new PushPopupWindow(album);
        // The push popup's listener records the open choice in the same flag, reset just before
        // the tap.
        push.setListener(open -> passed[0] = open);
        push.show(album);
        passed[0] = false;
        popup().findViewById(R.id.open).performClick();
        assertTrue(passed[0]);
        ShadowLooper.idleMainLooper();
        // The navigator bar's back button finishes the screen.
        album.findViewById(R.id.navi_back).performClick();
        assertTrue(album.isFinishing());
        ShadowLooper.idleMainLooper();
        new GradeUpWindow(album, "升到了2级").show(album);
        // The grade-up popup shows the text it was given.
        assertEquals("升到了2级", ((TextView) popup().findViewById(R.id.des)).getText().toString());
        popup().findViewById(R.id.gradedes).performClick();
        // Its description opens a web screen whose address starts with the user group page's
        // address.
        assertTrue(Shadows.shadowOf(album).getNextStartedActivity().getStringExtra("url").startsWith(API.User.aboutusergroup));
    }

    @Test
    public void pageComponentsEachFillFromTheirItem() throws Exception {
        LinearLayout page = new LinearLayout(Robolectric.buildActivity(Activity.class).setup().get());
        page.setOrientation(LinearLayout.VERTICAL);
        // Eleven component items, each of a different type, are turned into views on the page.
        DataViewUtil.addView(page, JSON.parseArray("[{_type:'banner',items:[{pic:'b.jpg'}]}, {_type:'comb_pic',style:1,items:[{},{},{},{}]},"
                + "{_type:'four_palaces',title:'四宫格',title_show:true,items:[{title:'美食',pics_arr:[{url:'f.jpg'}]}]},"
                + "{_type:'hot_small_video',show:true,title:'热门小视频',title_show:true,items:[{title:'小视频一',picsArrs:[{tburl:'v.jpg'}]}]},"
                + "{_type:'rolling_notice',items:[{title:'通知一'}]}, {_type:'search_hint',show:true,search_prompt_words:'搜索好物'},"
                + "{_type:'shop_recommend_business',show:true,title:'推荐商家',title_show:true,items:[{title:'面馆'}]},"
                + "{_type:'shop_recommend_goods',show:true,title:'推荐商品',title_show:true,items:[{title:'手工皂',price:'9.9'}]},"
                + "{_type:'text_component',items:[{title:'签到'}]}, {_type:'user_tool',name:'我的工具'},"
                + "{_type:'text_navigator',items:[{title:'新闻',titleColor:'#333333',des:'每日更新',desColor:'#999999'}]}]"));
        // Each item adds one child view, eleven in all.
        assertEquals(11, page.getChildCount());
        for (String text : new String[]{"四宫格", "美食", "热门小视频", "小视频一", "通知一", "搜索好物", "推荐商家", "面馆", "推荐商品", "手工皂", "签到", "新闻", "每日更新", "我的工具"}) {
            // Each component shows the titles and texts from its own item.
            assertTrue(text, find(page, text) != null);
        }
    }

    @Test
    public void tappedSmallVideoIsKeptInTheHistory() throws Exception {
        LinearLayout page = new LinearLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // One hot small video item with a link, whose tap is recorded in the browse history.
        DataViewUtil.addView(page, JSON.parseArray("[{_type:'hot_small_video',show:true,title:'热门小视频',items:[{title:'小视频一',link:'zsf://videoDetail?id=1',picsArrs:[]}]}]"));
        View row = find(page, "小视频一");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // The history database keeps a record under the item's link with the item's title.
        assertEquals("小视频一", Ioc.get(DhDB.class).queryFrist(BrowseRecordsDbBean.class, "url = ?", "zsf://videoDetail?id=1").title);
    }
}
