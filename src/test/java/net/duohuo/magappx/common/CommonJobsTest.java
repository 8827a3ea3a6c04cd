package net.duohuo.magappx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import net.duohuo.magappx.common.activity.TextSizeShowActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import org.robolectric.android.controller.ActivityController;
import com.google.common.io.Resources;
import org.robolectric.shadows.ShadowWebView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    Server server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Intent started(String link) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return Shadows.shadowOf(host).getNextStartedActivity();
    }

    static Activity open(String link) throws Exception {
        Intent next = started(link);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void webPageLoadsShowsItsTitleReloadsAndItsBridgeUploadsAPicture() throws Exception {
        String page = server.baseUrl + "mag/circle/v1/forum/threadViewPage?tid=1";
        ActivityController<CommonWebActivity> controller = Robolectric.buildActivity(CommonWebActivity.class, started(page)).create();
        WebView webView = controller.get().findViewById(R.id.webView);
        assertEquals(page, webView.getUrl());
        Activity web = controller.start().resume().get();
        ShadowWebView engine = Shadows.shadowOf(webView);
        // What the engine does: fetch the page and hand its title over.
        String html = Resources.toString(new URL(page), StandardCharsets.UTF_8);
        engine.getWebChromeClient().onReceivedTitle(webView, html.replaceAll("(?s).*<title>(.*)</title>.*", "$1"));
        assertEquals("周末去爬山", ((TextView) web.findViewById(R.id.navi_title)).getText().toString());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(web.findViewById(R.id.swipe_refresh))).onRefresh();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, engine.getReloadInvocations());
        ((WebObj) engine.getJavascriptInterface("MagAndroidClient")).picPick(1);
        Intent pick = Shadows.shadowOf(web).getNextStartedActivity();
        File pic = new File(web.getCacheDir(), "p.png");
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pic));
        Shadows.shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + pic + "\"]"));
        TestServer.waitUntil(() -> engine.getLastLoadedUrl().contains("picPickSuccess"));
        assertEquals(1, server.collection("attachments").size());
    }

    static void dump(View v, String p) {
        System.out.println(p + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " " + v.isShown() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), p + "  ");
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View waitShown(Activity activity, String text) throws Exception {
        TestServer.waitUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void rollingNoticesShowAndTheTextSizeIsSet() throws Exception {
        Activity notices = open("magapp://rollingNotice?cat_id=3");
        waitShown(notices, "今天天气真好");
        waitShown(notices, "新闻");
        waitShown(notices, "城南花市开市");
        Activity setting = open("magapp://setting");
        setting.findViewById(R.id.setting_font).performClick();
        Activity textSize = Robolectric.buildActivity(TextSizeShowActivity.class, Shadows.shadowOf(setting).getNextStartedActivity()).setup().get();
        TextView sample = textSize.findViewById(R.id.tv_chatcontent);
        float size = sample.getTextSize();
        View slider = textSize.findViewById(R.id.fontSliderBar);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth() - 1, 10, 0));
        }
        assertEquals(size * 1.2f, sample.getTextSize(), 1);
        textSize.findViewById(R.id.navi_action_text).performClick();
        assertEquals(3, CacheUtils.getInt(textSize, CacheUtils.fontCurrentIndex, 1));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(textSize.isFinishing());
    }

    static Activity next(Activity activity) throws Exception {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    static View waitListShows(ListView list, String text) throws Exception {
        TestServer.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 20000);
            return find(list, text) != null;
        });
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void commentIsApplaudedAndTakesAReplyMentioningAFriend() throws Exception {
        Ioc.get(UserPreference.class).token = "t";
        Activity detail = open("zsf://videoContent?contentId=1");
        ListView list = detail.findViewById(R.id.listview);
        View row = waitListShows(list, "好看的视频");
        row.findViewById(R.id.applauds_icon).performClick();
        TestServer.waitUntil(() -> "1".equals(((TextView) waitListShows(list, "好看的视频").findViewById(R.id.applauds_count)).getText().toString()));
        assertEquals("1", server.collection("videoCommentApplauds").getJSONObject(0).getString("comment_id"));
        waitListShows(list, "好看的视频").findViewById(R.id.item_view).performClick();
        Activity replies = next(detail);
        waitListShows(replies.findViewById(R.id.listview), "暂无回复");
        replies.findViewById(R.id.comment).performClick();
        Activity reply = next(replies);
        EditText content = reply.findViewById(R.id.content);
        assertEquals("回复用户1:", content.getHint().toString());
        reply.findViewById(R.id.at).performClick();
        Intent atIntent = Shadows.shadowOf(reply).peekNextStartedActivity();
        Activity at = next(reply);
        ((View) waitShown(at, "ann").getParent()).performClick();
        Shadows.shadowOf(reply).receiveResult(atIntent, Shadows.shadowOf(at).getResultCode(), Shadows.shadowOf(at).getResultIntent());
        ShadowLooper.idleMainLooper();
        content.append("说得对");
        reply.findViewById(R.id.send).performClick();
        waitListShows(replies.findViewById(R.id.listview), "@ann 说得对");
        JSONObject sent = server.collection("videoComments").getJSONObject(1);
        assertEquals("1", sent.getString("comment_id"));
        assertEquals("7", JSON.parseArray(sent.getString("users")).getJSONObject(0).getString("user_id"));
    }
}
