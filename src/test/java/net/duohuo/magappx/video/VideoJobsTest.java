package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.UrlScheme;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

/** The video and paid-column jobs, each opened by its link the way UrlScheme.toUrl opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    Server server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Activity open(String link) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return next(host);
    }

    /** The screen that the given one started. */
    static Activity next(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible text view in the view that shows the text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    static void waitShown(Activity activity, String text) throws Exception {
        TestServer.waitUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /**
     * Waits until a row of the list shows the text, and answers that row. The list is laid out
     * tall enough to hold every row (some screens' generated layouts leave it no height).
     */
    static View waitListShows(ListView list, String text) throws Exception {
        View[] found = new View[1];
        TestServer.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                found[0] = list.getChildAt(i);
                if (shows(found[0], text)) return true;
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void videoHomeShowsFeaturedAndSections() throws Exception {
        Activity home = open("zsf://videoHome");
        ListView list = home.findViewById(R.id.listview);
        waitListShows(list, "精选视频");
        waitListShows(list, "热门栏目");
    }

    @Test
    public void watchingAVideoShowsItsCommentsAndLandsInTheWatchRecord() throws Exception {
        // On WiFi the video plays at once (on mobile data the screen asks first).
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity detail = open("zsf://videoContent?contentId=1");
        ListView list = detail.findViewById(R.id.listview);
        waitListShows(list, "一段视频");
        waitListShows(list, "好看的视频");
        Ioc.get(UserPreference.class).token = "t";
        detail.findViewById(R.id.applauds_icon).performClick();
        TestServer.waitUntil(() -> "1".equals(((TextView) detail.findViewById(R.id.zan_number)).getText().toString()));
        detail.findViewById(R.id.comment).performClick();
        Activity comment = next(detail);
        ((EditText) comment.findViewById(R.id.content)).setText("拍得真好");
        comment.findViewById(R.id.send).performClick();
        waitListShows(list, "拍得真好");
        waitListShows(open("zsf://watchVideoRecordActivity").findViewById(R.id.listview), "精选1");
    }

    @Test
    public void searchShowsTheRecommendedListThenWhatMatches() throws Exception {
        Activity search = open("zsf://videoSearch");
        ListView list = search.findViewById(R.id.listview);
        waitListShows(list, "城市夜景");
        waitListShows(list, "海边日落");
        ((EditText) search.findViewById(R.id.short_search_edit)).setText("海边");
        search.findViewById(R.id.short_search_cancel).performClick();
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 3);
        waitListShows(list, "海边日落");
    }

    @Test
    public void allAlbumsOpenOneAlbumWithItsVideos() throws Exception {
        Activity albums = open("zsf://videoAlbumList");
        waitListShows(albums.findViewById(R.id.listview), "城市影像").findViewById(R.id.item).performClick();
        ListView videos = next(albums).findViewById(R.id.listview);
        waitListShows(videos, "2个视频");
        waitListShows(videos, "海边日落");
    }

    @Test
    public void paidCourseStaysLockedAfterAnUnpaidBuyAndAFreeOneTakesComments() throws Exception {
        // The site's settings (the paid columns' domain among them), as WelcomeActivity loads them.
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.refresh();
        TestServer.waitUntil(() -> config.pay_column_domain != null);
        Activity column = open("zsf://columnHome?columnId=1");
        ListView list = column.findViewById(R.id.listview);
        waitListShows(list, "共2期");
        waitListShows(list, "付费一课").findViewById(R.id.box).performClick();
        Activity course = next(column);
        View buy = course.findViewById(R.id.buy_layout);
        TestServer.waitUntil(() -> buy.getVisibility() == View.VISIBLE);
        Ioc.get(UserPreference.class).token = "t";
        course.findViewById(R.id.buy).performClick();
        TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "余额支付").performClick();
        TestServer.waitUntil(() -> "余额不足，未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.play_icon).getVisibility());
        waitListShows(list, "免费试看").findViewById(R.id.box).performClick();
        Activity free = next(column);
        TestServer.waitUntil(() -> free.findViewById(R.id.play_icon).getVisibility() == View.VISIBLE);
        free.findViewById(R.id.comment).performClick();
        Activity comment = next(free);
        ((EditText) comment.findViewById(R.id.content)).setText("学到了");
        comment.findViewById(R.id.send).performClick();
        waitListShows(free.findViewById(R.id.listview), "学到了");
    }

    @Test
    public void transcodeHandsBackTheOriginalOnlyWithinTheSizeLimit() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[2 * 1024 * 1024]);
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.videoSize = 1;
        // No screen of the first commit opens it; a video picker hands it the file's path.
        Activity transcode = Robolectric.buildActivity(VideoTranscodeActivity.class, new Intent().putExtra("key_video_editer_path", video.getPath())).setup().get();
        transcode.findViewById(R.id.radioButton_male).performClick();
        ShadowLooper.idleMainLooper();
        transcode.findViewById(R.id.complete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("该视频尺寸太大，视频大小要小于1M", ShadowToast.getTextOfLatestToast());
        config.videoSize = 5;
        transcode.findViewById(R.id.complete).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(transcode).getResultCode());
        assertEquals("[\"" + video.getPath() + "\"]", Shadows.shadowOf(transcode).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void videoColumnsShowTheirFirstColumnsVideosAndAlbums() throws Exception {
        Activity columns = open("zsf://videoColumn");
        waitShown(columns, "电影");
        waitShown(columns, "城市影像");
        waitShown(columns, "海边日落");
    }
}
