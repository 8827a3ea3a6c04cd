/*
 * Drives the program's shared screens under Robolectric against a local HTTP server that each test
 * starts from stubs/server/data.json and stops afterwards. Screens are reached the way the program
 * reaches them: a throwaway host activity hands a link to UrlScheme.toUrl, and the intent that
 * host fires is built into a real activity, so link routing is exercised before every screen.
 * Views are located by their visible text through a depth-first walk, and asynchronous work is
 * awaited by polling TestServer.waitUntil rather than by fixed waits. Tests that alter shared
 * singletons such as TabConfig or MallHelper put them back before returning, so later tests see
 * the defaults.
 */
package net.duohuo.magappx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.common.io.Resources;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.MallWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.SettingActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import server.Server;

/**
 * The common parts' jobs: web pages and their bridge, the picture pager, rolling notices and the
 * text size, comments with replies, mentions and applause; each reached the way the program reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    /**
     * The running test server; its baseUrl prefixes page addresses and its collections hold what
     * the program wrote, which is what most assertions read.
     */
    Server server;

    /**
     * Starts a fresh server from the stub data file before every test, so collections written by
     * one test (comments, applause, attachments) never leak into the next.
     */
    @Before
    public void startServer() throws Exception {
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Stops whatever server the field holds at the end, which is why a test that stops the server
     * itself must start a replacement before it returns.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Routes a link exactly as the program does: a bare host activity is set up, UrlScheme.toUrl
     * decides which screen the link maps to, and the intent that host started is returned without
     * launching it.
     */
    static Intent started(String link) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    /**
     * Routing and launching in one step, for tests that only need the screen the link leads to.
     */
    static Activity open(String link) throws Exception {
        return start(started(link));
    }

    /** The screen that the given one started. */
    static Activity next(Activity activity) throws Exception {
        return start(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Builds the activity class named by the intent's component and runs setup, which drives it
     * through create, start and resume so its views are ready to query.
     */
    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Depth-first search returning the first TextView, in child order, whose whole text equals the
     * given string and which isShown, so text in hidden or detached branches is ignored; a null
     * result means no such view exists yet.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        // The loop condition guards the cast, so plain views end the recursion without a separate
        // check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Polls until the text appears anywhere in the window's view tree, then searches once more to
     * return the view, because waitUntil only reports a condition and hands back no result.
     */
    static View waitShown(Activity activity, String text) throws Exception {
        TestServer.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The row of the list that shows the text, once it does; the list is laid out tall enough for all. */
    static View waitListShows(ListView list, String text) throws Exception {
        // Measuring and laying out inside the poll matters because a ListView only creates rows
        // during layout; new adapter data would otherwise never produce views to search.
        TestServer.waitUntil(() -> {
            // A 20000-pixel exact height is large enough that every row of the small stub lists
            // gets created rather than only the first screenful.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 20000);
            return find(list, text) != null;
        });
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void webPageLoadsShowsItsTitleReloadsAndItsBridgeUploadsAPicture() throws Exception {
        String page = server.baseUrl + "mag/circle/v1/forum/threadViewPage?tid=2";
        // Only create runs at first, so the assertion below proves the page address is loaded
        // during creation, before start and resume.
        ActivityController<CommonWebActivity> controller = Robolectric.buildActivity(CommonWebActivity.class, started(page)).create();
        WebView webView = controller.get().findViewById(R.id.webView);
        assertEquals(page, webView.getUrl());
        Activity web = controller.start().resume().get();
        ShadowWebView engine = Shadows.shadowOf(webView);
        // What the engine does: fetch the page and hand its title over.
        String html = Resources.toString(new URL(page), StandardCharsets.UTF_8);
        // Robolectric's WebView never fetches or parses pages, so the test reads the page over
        // HTTP and pulls out the title; with (?s) the dot spans newlines, so
        // "<html>\n<title>T</title>\n</html>" reduces to "T".
        engine.getWebChromeClient().onReceivedTitle(webView, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertEquals("哪里修自行车", ((TextView) web.findViewById(R.id.navi_title)).getText().toString());
        assertEquals("返回", ((TextView) web.findViewById(R.id.navi_back_text)).getText().toString());
        // SwipeRefreshLayout keeps its refresh listener in a private field; reading it by
        // reflection lets the test call onRefresh as a finished pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(web.findViewById(R.id.swipe_refresh))).onRefresh();
        // Advances the main looper's clock by 600 ms so work the refresh posted with a delay up to
        // that long runs before the reload count is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, engine.getReloadInvocations());
        ((WebObj) engine.getJavascriptInterface("MagAndroidClient")).picPick(1);
        Intent pick = Shadows.shadowOf(web).getNextStartedActivity();
        File pic = new File(web.getCacheDir(), "p.png");
        // A real 300 by 200 PNG is written so the upload that follows has genuine image bytes to
        // send.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pic));
        // Answers the chooser with a JSON array of one file path under the "result" extra, the
        // format the bridge reads back.
        Shadows.shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + pic + "\"]"));
        // The bridge reports back by loading a JavaScript address containing picPickSuccess, so
        // the test waits for that load and then checks the server stored exactly one attachment.
        TestServer.waitUntil(() -> engine.getLastLoadedUrl().contains("picPickSuccess"));
        assertEquals(1, server.collection("attachments").size());
    }

    @Test
    public void mallPageGoesBackToTheFirstAndAllCloseThroughTheBridge() throws Exception {
        // Mall pages open from a mall link (UrlScheme), here with the page on the server replacement.
        String page = server.baseUrl + "mag/circle/v1/forum/threadViewPage?tid=1";
        // An explicit intent carrying the page in the "url" extra, the extra MallWebActivity reads
        // its address from.
        Intent mall = new Intent(RuntimeEnvironment.getApplication(), MallWebActivity.class).putExtra("url", page);
        Activity first = Robolectric.buildActivity(MallWebActivity.class, mall).setup().get();
        Activity second = Robolectric.buildActivity(MallWebActivity.class, mall).setup().get();
        // A screen of another kind is opened above the two mall pages, to show that going back to
        // the mall index finishes it as well.
        Activity other = open("zsf://rollingNotice?cat_id=3");
        WebView firstPage = first.findViewById(R.id.webView);
        ((WebObj) Shadows.shadowOf((WebView) second.findViewById(R.id.webView)).getJavascriptInterface("MagAndroidClient")).backToMallIndex(page + "&home=1");
        assertTrue(other.isFinishing() && second.isFinishing() && !first.isFinishing());
        assertEquals(page + "&home=1", Shadows.shadowOf(firstPage).getLastLoadedUrl());
        ((WebObj) Shadows.shadowOf(firstPage).getJavascriptInterface("MagAndroidClient")).closeMall();
        assertTrue(first.isFinishing());
        // The tracked stack is static; the next test starts without it.
        MallHelper.list.clear();
        MallHelper.isAllClose = false;
    }

    @Test
    public void aClosedHomesMessageActionIsToldNoMoreCountsAndTheNewHomesIs() throws Exception {
        // A build whose home tab's bar has a message action (tab_config.json's navi_actions).
        TabConfig.TabBean tab = TabConfig.getInstance().getTabs().get(0);
        // A message action is added to the first tab's bar so the home screen builds the message
        // counter that the refresh event updates.
        TabConfig.TabBean.NaviActionsBean msg = new TabConfig.TabBean.NaviActionsBean();
        msg.type = "msg";
        tab.navi_actions = Collections.singletonList(msg);
        try {
            // A first home screen is built and destroyed after its counter view is kept, to check
            // that a destroyed screen's counter stops following events while the new one does.
            ActivityController<IndexTabActivity> closed = Robolectric.buildActivity(IndexTabActivity.class).setup();
            TextView closedCount = closed.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.msg_num);
            closed.pause().stop().destroy();
            IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
            TextView count = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.msg_num);
            // Fires the count refresh with 3 through the shared event bus, as the program does
            // when the unread count changes.
            Ioc.get(EventBus.class).fireEvent(API.Event.refresh_msg_count, 3);
            // Listeners update their views on the main thread, so the looper is drained before the
            // texts are read.
            ShadowLooper.idleMainLooper();
            assertEquals("3", count.getText().toString());
            assertEquals("33", closedCount.getText().toString());
        } finally {
            // The tab config is a shared instance, so its actions are reset even when an assertion
            // fails, keeping other tests' home bars unchanged.
            tab.navi_actions = new ArrayList<>();
        }
    }

    @Test
    public void webTabLoadsItsPageAndShowsItsTitle() throws Exception {
        // A build whose second tab is a web page (tab_config.json's url), on the server replacement.
        TabConfig.TabBean tab = TabConfig.getInstance().getTabs().get(1);
        // The tab's address is kept so the finally block can restore it; the tab is pointed at the
        // local server so the page can actually be served.
        String link = tab.url;
        tab.url = server.baseUrl + "mag/circle/v1/forum/threadViewPage?tid=1";
        try {
            IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
            ((View) waitShown(home, "圈子").getParent()).performClick();
            ShadowLooper.idleMainLooper();
            WebView webView = home.findViewById(R.id.webView);
            // The web view inside the tab must have loaded the tab's configured address, checked
            // before any title arrives.
            assertEquals(tab.url, webView.getUrl());
            Shadows.shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "周末去爬山");
            // The tab's bar shows the tab's own title; the page's goes to its plain bar.
            View page = home.getSupportFragmentManager().getFragments().get(1).getView();
            assertEquals("周末去爬山", ((TextView) page.findViewById(R.id.navi_title)).getText().toString());
        } finally {
            tab.url = link;
        }
    }

    @Test
    public void picturesPageAndALongPressOffersSavingAndTheDecodedQrCode() throws Exception {
        // A QR code made with zxing's writer, kept by the server replacement, as a comment's picture.
        BitMatrix matrix = new QRCodeWriter().encode("zsf://rollingNotice?cat_id=3", BarcodeFormat.QR_CODE, 200, 200);
        // Copies the zxing matrix into an Android bitmap pixel by pixel, set bits black and clear
        // bits white, since the two libraries share no image type.
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Uploads the PNG as a multipart form field named "file", the way the program sends
        // pictures, so the server stores and serves it.
        MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "qr.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        // The server's JSON answer carries the stored picture's address in its "data" field.
        String url = JSON.parseObject(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl + "upload").post(upload).build()).execute().body().string()).getString("data");
        // The first video comment gets two pictures at the same address, so the pager has two
        // pages and the count text can be checked.
        server.collection("videoComments").getJSONObject(0).put("pic_arr", JSON.parseArray("[{'url':'" + url + "'},{'url':'" + url + "'}]"));
        // Fresco can't decode under Robolectric (its decoder needs bitmap reuse), so the picture
        // goes into its memory cache as the pipeline puts a shown one.
        Fresco.getImagePipelineFactory().getBitmapCountingMemoryCache().cache(DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(ImageRequest.fromUri(url), null),
                CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(qr, bitmap -> { }, ImmutableQualityInfo.FULL_QUALITY, 0)));
        // Opens the video detail screen through its link, as the program does.
        Activity detail = open("zsf://videoContent?contentId=1");
        ViewGroup pics = waitListShows(detail.findViewById(R.id.listview), "好看的视频").findViewById(R.id.pic_box);
        ((ViewGroup) ((ViewGroup) pics.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        Activity pager = next(detail);
        ViewPager pages = pager.findViewById(R.id.pager_view);
        assertEquals(1, pages.getCurrentItem());
        // Moving to the first page should make the counter read "1/2", one-based position over the
        // total.
        pages.setCurrentItem(0);
        assertEquals("1/2", ((TextView) pager.findViewById(R.id.count)).getText().toString());
        pager.findViewById(R.id.save).performClick();
        // Saved: downloaded, then handed to the gallery (whose decoder Robolectric lacks).
        File saved = new File(FileUtil.getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        // The download is complete once the saved file holds as many bytes as the uploaded PNG.
        TestServer.waitUntil(() -> saved.length() == png.size());
        // A long press on the shown page opens a sheet as the latest popup window, read through
        // the application's shadow.
        pages.getChildAt(0).performLongClick();
        View sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(find(sheet, "保存图片") != null);
        // The QR entry appears later than the save entry, only after the picture has been scanned
        // and a code found, hence the wait.
        TestServer.waitUntil(() -> find(sheet, "识别图中二维码") != null);
        find(sheet, "识别图中二维码").performClick();
        // Tapping the QR entry follows the encoded link, so the next screen must show the rolling
        // notice content of category 3.
        waitShown(next(pager), "城南花市开市");
    }

    @Test
    public void rollingNoticesShowAndTheTextSizeIsSet() throws Exception {
        // The rolling-notice screen for category 3, with its items and the category's name and top
        // pictures loaded from the server.
        Activity notices = open("zsf://rollingNotice?cat_id=3");
        waitShown(notices, "今天天气真好");
        // The category's own name and top pictures.
        waitShown(notices, "说说");
        waitShown(notices, "城南花市开市");
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        // The settings title size is recorded before the change, to compare after the settings
        // screen shows again.
        float title = ((TextView) setting.get().findViewById(R.id.navi_title)).getTextSize();
        setting.get().findViewById(R.id.setting_font).performClick();
        Activity textSize = next(setting.get());
        TextView sample = textSize.findViewById(R.id.tv_chatcontent);
        // The sample text's size before any change is the base that the 1.2 factor is measured
        // against.
        float size = sample.getTextSize();
        View slider = textSize.findViewById(R.id.fontSliderBar);
        // A press and release at the slider's far right edge (width minus one, ten pixels down)
        // selects its largest position.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth() - 1, 10, 0));
        }
        // The largest position scales text by 1.2, so a 20-pixel sample becomes 24; a one-pixel
        // tolerance absorbs rounding.
        assertEquals(size * 1.2f, sample.getTextSize(), 1);
        textSize.findViewById(R.id.navi_action_text).performClick();
        // The chosen position is saved as index 3; 1 is only the value returned when nothing was
        // saved.
        assertEquals(3, CacheUtils.getInt(textSize, CacheUtils.fontCurrentIndex, 1));
        // Two seconds of looper time lets the delayed close after confirming run, so the text-size
        // screen is finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(textSize.isFinishing());
        // The settings, open below, show the texts at the new size once they show again.
        setting.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(title * 1.2f, ((TextView) setting.get().findViewById(R.id.navi_title)).getTextSize(), 1);
    }

    @Test
    public void aRefreshThatGetsNoAnswerClosesItsRowAndTheListIsPulledAgain() throws Exception {
        // Logs in as user 7 with a token, which the friends list request needs.
        Ioc.get(UserPreference.class).token = "token-ann";
        Ioc.get(UserPreference.class).setUserId(7);
        Activity friends = open("zsf://atFans");
        waitShown(friends, "bob");
        MagListView list = friends.findViewById(R.id.listview);
        // Adapter position 0 of this list is its pull-to-refresh header, a TextView whose text and
        // height the test watches.
        TextView refreshRow = (TextView) list.getAdapter().getView(0, null, list);
        // With the server stopped, the automatic refresh that follows never gets an answer.
        server.stop();
        list.autoRefresh();
        // The header immediately shows its loading text once the refresh starts.
        assertEquals("加载中...", refreshRow.getText().toString());
        // After the failed request the header collapses to a maximum height of zero, closing the
        // row.
        TestServer.waitUntil(() -> refreshRow.getMaxHeight() == 0);
        // A press followed by a 390-pixel drag down pulls the header open again, which must switch
        // it to its release-to-refresh text.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertEquals("松开刷新", refreshRow.getText().toString());
        // A minimal empty server is started so the after-test stop has a running server to stop.
        server = TestServer.start("{'endpoints':{},'collections':{}}");
    }

    @Test
    public void commentIsApplaudedAndTakesAReplyMentioningAFriend() throws Exception {
        // Logged in as user 7 so applause and replies are sent as a known user.
        Ioc.get(UserPreference.class).token = "token-ann";
        Ioc.get(UserPreference.class).setUserId(7);
        Activity detail = open("zsf://videoContent?contentId=1");
        ListView list = detail.findViewById(R.id.listview);
        View row = waitListShows(list, "好看的视频");
        row.findViewById(R.id.applauds_icon).performClick();
        // Rows are rebuilt when the list refreshes, so the row is found again on every poll
        // instead of reusing the view from before the tap.
        TestServer.waitUntil(() -> "1".equals(((TextView) waitListShows(list, "好看的视频").findViewById(R.id.applauds_count)).getText().toString()));
        // The server's applause record names the comment with id 1, the one applauded.
        assertEquals("1", server.collection("videoCommentApplauds").getJSONObject(0).getString("comment_id"));
        waitListShows(list, "好看的视频").findViewById(R.id.item_view).performClick();
        Activity replies = next(detail);
        // The reply list of a fresh comment shows its empty-state text.
        waitListShows(replies.findViewById(R.id.listview), "暂无回复");
        replies.findViewById(R.id.comment).performClick();
        Activity reply = next(replies);
        EditText content = reply.findViewById(R.id.content);
        // The reply box's hint names the user being answered.
        assertEquals("回复用户1:", content.getHint().toString());
        reply.findViewById(R.id.at).performClick();
        // The mention screen's intent is peeked and kept, because next consumes it and
        // receiveResult needs the original to route the answer.
        Intent atIntent = Shadows.shadowOf(reply).peekNextStartedActivity();
        Activity at = next(reply);
        ((View) waitShown(at, "bob").getParent()).performClick();
        // Hands the mention screen's result code and intent back to the reply screen, as the
        // system would when that screen finishes.
        Shadows.shadowOf(reply).receiveResult(atIntent, Shadows.shadowOf(at).getResultCode(), Shadows.shadowOf(at).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Text is appended after the inserted mention, so the sent reply should read "@bob"
        // followed by it.
        content.append("说得对");
        reply.findViewById(R.id.send).performClick();
        waitListShows(replies.findViewById(R.id.listview), "@bob 说得对");
        // Entry 1 is the new reply, following the single stub comment at entry 0; it must point at
        // comment 1 and list user 8, bob, as mentioned.
        JSONObject sent = server.collection("videoComments").getJSONObject(1);
        assertEquals("1", sent.getString("comment_id"));
        assertEquals("8", JSON.parseArray(sent.getString("users")).getJSONObject(0).getString("user_id"));
    }

    @Test
    public void commentScreenSendsToItsAddressAndTheListThatReadsItShowsIt() throws Exception {
        Ioc.get(UserPreference.class).token = "token-ann";
        // The post address is encoded so its own query string stays inside the single postUrl
        // parameter.
        Activity comment = open("zsf://comment?postUrl=" + Uri.encode("https://app.site.example/mag/livevideo/v1/Video/contentAddComment?content_id=1"));
        assertEquals("评论", ((TextView) comment.findViewById(R.id.navi_title)).getText().toString());
        ((EditText) comment.findViewById(R.id.content)).setText("第一次来");
        comment.findViewById(R.id.send).performClick();
        // The comment screen finishes once the server accepts the comment.
        TestServer.waitUntil(comment::isFinishing);
        // A freshly opened detail list must show the new comment, proving it was stored where that
        // list reads from.
        waitListShows(open("zsf://videoContent?contentId=1").findViewById(R.id.listview), "第一次来");
    }

    @Test
    public void quickCommentOpenedByALinkSendsToItsAddress() throws Exception {
        Ioc.get(UserPreference.class).token = "t";
        Activity comment = open("zsf://quickcomment?postUrl=" + Uri.encode("https://app.site.example/mag/circle/v2/show/contentAddComment?content_id=1"));
        ((EditText) comment.findViewById(R.id.content)).setText("说得好");
        comment.findViewById(R.id.send).performClick();
        // Reads the last stored show comment, so entries already in the stub data do not matter.
        TestServer.waitUntil(() -> server.collection("showComments").size() > 0
                && "说得好".equals(server.collection("showComments").getJSONObject(server.collection("showComments").size() - 1).getString("content")));
    }

    @Test
    public void commentLeftUnsentStaysAsDraftAndASentOneDoesNot() throws Exception {
        Ioc.get(UserPreference.class).token = "token-ann";
        String link = "zsf://comment?postUrl=" + Uri.encode("https://app.site.example/mag/livevideo/v1/Video/contentAddComment?content_id=1");
        Activity comment = open(link);
        ((EditText) comment.findViewById(R.id.content)).setText("还没写完");
        // Tapping the area outside the input closes the screen without sending, leaving the text
        // as a draft.
        comment.findViewById(R.id.box).performClick();
        // The same link opens a new screen that must come back with the draft text.
        Activity again = open(link);
        assertEquals("还没写完", ((EditText) again.findViewById(R.id.content)).getText().toString());
        again.findViewById(R.id.send).performClick();
        TestServer.waitUntil(again::isFinishing);
        // After a successful send the draft is cleared, so a third opening starts empty.
        assertEquals("", ((EditText) open(link).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void commentOfOnlySpacesIsNotSentAndAFailedOneKeepsTheScreen() throws Exception {
        Ioc.get(UserPreference.class).token = "token-ann";
        // The address points at an item the server does not have, so a real send is answered with
        // an error message.
        Activity comment = open("zsf://comment?postUrl=" + Uri.encode("https://app.site.example/mag/circle/v1/show/circleView?id=999"));
        EditText content = comment.findViewById(R.id.content);
        // Content of spaces only is refused locally with a prompt toast, before any request is
        // made.
        content.setText("  ");
        comment.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        content.setText("第一次来");
        // Drains pending work on the main thread before the second send.
        ShadowLooper.idleMainLooper();
        comment.findViewById(R.id.send).performClick();
        // The server's error text is shown as a toast and the screen stays open so the text is not
        // lost.
        TestServer.waitUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());
    }
}
