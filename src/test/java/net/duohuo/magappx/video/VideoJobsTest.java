/*
 * Drives the app's video and paid-column screens under Robolectric against a stub server seeded
 * from stubs/server/data.json, which is started before and stopped after every test. Most tests
 * enter a screen through open, which lets UrlScheme.toUrl launch it from a bare host activity and
 * then builds whatever activity was started; next follows each further screen that a click starts.
 * Views are found by their text through recursive searches. waitShown and waitListShows poll
 * through TestServer.waitUntil until loaded content appears, and waitListShows lays the list out
 * first so its rows exist. Logged-in steps set the UserPreference token through Ioc before the
 * click that needs it, and some tests change server collections or SiteConfig fields before
 * opening a screen so that the screen reads the new values.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.indextab.TabView;
import net.duohuo.magappx.video.fragment.VideoContainerFragment;
import net.duohuo.magappx.video.util.Config;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import server.Server;

/** The video and paid-column jobs, each opened by its link the way UrlScheme.toUrl opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * The stub server for the current test, reached through collection() when a test reads or
     * changes its records, and through baseUrl when a test builds file links.
     */
    Server server;

    @Before
    public void startServer() throws Exception {
        // Starts a new server from the file's UTF-8 text before each test, so every test begins
        // from the seeded data.
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        // Stops the server after each test so the next test's start gets a fresh instance.
        server.stop();
    }

    /**
     * Opens a screen the way a link does. The plain host activity only supplies a context for
     * toUrl. If the link starts no activity, next finds no intent and the test fails.
     */
    static Activity open(String link) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlScheme.toUrl(host, link);
        return next(host);
    }

    /** The screen that the given one started. */
    static Activity next(Activity activity) {
        // getNextStartedActivity removes the intent it returns. A second call on the same activity
        // therefore yields the screen started after that one: the paid-course test calls
        // next(column) twice and gets the paid course first and the free one second.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        try {
            // Rebuilds the started class with the very intent that was sent, so its extras reach
            // the new screen. setup() runs create, start and resume, so views exist on return.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes an AssertionError, so the test fails instead of
            // throwing a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The visible text view in the view that shows the text, or null. */
    static int count(View view, String text) {
        // Counts TextViews whose whole text equals the given text, whatever their visibility. One
        // match in a tree with one TextView gives 1, and a leaf with other text gives 0.
        int count = view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? 1 : 0;
        // Putting the instanceof check in the loop condition lets a leaf view skip the loop, so no
        // separate branch is needed.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += count(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /**
     * Depth-first search that returns the first TextView in pre-order whose text contains the
     * given text (a substring, unlike count) and whose own visibility is VISIBLE. The visibility
     * of its parents is not checked. Returns null when nothing matches.
     */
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

    /**
     * True when find locates a visible TextView containing the text anywhere under the view.
     */
    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /**
     * Polls the whole window from the decor view, so text in any part of the screen counts, not
     * just in lists.
     */
    static void waitShown(Activity activity, String text) throws Exception {
        TestServer.waitUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /**
     * Waits until a row of the list shows the text, and answers that row. The list is laid out
     * tall enough to hold every row (some screens' generated layouts leave it no height).
     */
    static View waitListShows(ListView list, String text) throws Exception {
        // A one-element array lets the lambda hand the matching row back out, because a captured
        // local must be effectively final.
        View[] found = new View[1];
        TestServer.waitUntil(() -> {
            // Re-measures and re-lays out on every poll: 320 px wide and exactly 20000 px tall.
            // This way rows whose data arrived since the last poll are created as children before
            // they are searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 20000);
            // Only rows the ListView has created as children are checked. If a row is found,
            // found[0] holds it when the wait ends.
            for (int i = 0; i < list.getChildCount(); i++) {
                found[0] = list.getChildAt(i);
                if (shows(found[0], text)) return true;
            }
            return false;
        });
        // The row view for the matched text. Tests click inside it or read its tags right away,
        // before any new layout can recycle it.
        return found[0];
    }

    @Test
    public void videoHomeShowsFeaturedAndSections() throws Exception {
        // The video home list must show both section headers, "精选视频" and "热门栏目", once they load.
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
        // The detail list must show the video's title, an existing comment and a related video,
        // all waited for in turn.
        Activity detail = open("zsf://videoContent?contentId=1");
        ListView list = detail.findViewById(R.id.listview);
        waitListShows(list, "夜里的城市");
        waitListShows(list, "好看的视频");
        waitListShows(list, "海边日落");
        // The token is set only after the detail has loaded and before the applaud click. The
        // zan_number check then waits for the count to read "1".
        Ioc.get(UserPreference.class).token = "token-ann";
        detail.findViewById(R.id.applauds_icon).performClick();
        TestServer.waitUntil(() -> "1".equals(((TextView) detail.findViewById(R.id.zan_number)).getText().toString()));
        detail.findViewById(R.id.comment).performClick();
        // The comment click starts the comment screen. Sending from it must add the text to the
        // detail list that is still open.
        Activity comment = next(detail);
        ((EditText) comment.findViewById(R.id.content)).setText("拍得真好");
        comment.findViewById(R.id.send).performClick();
        waitListShows(list, "拍得真好");
        // Watching content 1 must leave "城市夜景" in the watch record list, opened from its own link.
        waitListShows(open("zsf://watchVideoRecordActivity").findViewById(R.id.listview), "城市夜景");
        // Each video its own detail.
        waitListShows(open("zsf://videoContent?contentId=2").findViewById(R.id.listview), "海边的傍晚");
    }

    @Test
    public void onMobileDataTheVideoPlaysOnceTheUserAgrees() throws Exception {
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Activity detail = open("zsf://videoContent?contentId=1");
        // On mobile data the screen shows video_toast and waits for the user instead of playing.
        TestServer.waitUntil(() -> detail.findViewById(R.id.video_toast).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.play_textview).performClick();
        // Checked right after the click without waiting: agreeing hides the prompt at once, and
        // the play still lands in the watch record.
        assertEquals(View.GONE, detail.findViewById(R.id.video_toast).getVisibility());
        waitListShows(open("zsf://watchVideoRecordActivity").findViewById(R.id.listview), "城市夜景");
    }

    @Test
    public void searchShowsTheRecommendedListThenWhatMatches() throws Exception {
        Activity search = open("zsf://videoSearch");
        ListView list = search.findViewById(R.id.listview);
        // Before any query, the search screen lists the recommended videos.
        waitListShows(list, "城市夜景");
        waitListShows(list, "海边日落");
        ((EditText) search.findViewById(R.id.short_search_edit)).setText("海边");
        // Clicking short_search_cancel with "海边" in the box triggers the search. The wait then
        // holds until the adapter reports exactly 3 items, and "海边日落" must be among them.
        search.findViewById(R.id.short_search_cancel).performClick();
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 3);
        waitListShows(list, "海边日落");
    }

    @Test
    public void allAlbumsOpenOneAlbumWithItsVideos() throws Exception {
        Activity albums = open("zsf://videoAlbumList");
        // The click goes to the row's item view, not the row itself. The album screen it starts
        // must show the "2个视频" count label and the album's videos.
        waitListShows(albums.findViewById(R.id.listview), "城市影像").findViewById(R.id.item).performClick();
        ListView videos = next(albums).findViewById(R.id.listview);
        waitListShows(videos, "2个视频");
        waitListShows(videos, "海边日落");
    }

    @Test
    public void paidCourseStaysLockedAfterAnUnpaidBuyAndAFreeOneTakesComments() throws Exception {
        // Loads the site config before opening, since the column and payment screens read it.
        TestServer.loadSiteConfig();
        // The second column content gets a price of "6.6" before the column opens, which is why
        // the popup later reads "需支付 ¥6.6".
        server.collection("columnContents").getJSONObject(1).put("price", "6.6");
        Activity column = open("zsf://columnHome?columnId=1");
        ListView list = column.findViewById(R.id.listview);
        waitListShows(list, "共2期");
        waitListShows(list, "付费一课").findViewById(R.id.box).performClick();
        Activity course = next(column);
        View buy = course.findViewById(R.id.buy_layout);
        // play_icon going GONE marks the course as locked, and waiting for it means the course has
        // loaded.
        TestServer.waitUntil(() -> course.findViewById(R.id.play_icon).getVisibility() == View.GONE);
        Ioc.get(UserPreference.class).token = "token-ann";
        course.findViewById(R.id.buy).performClick();
        TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shows(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "需支付 ¥6.6"));
        // The buy click has already stored an order under user_id "7", before any payment is
        // chosen.
        assertEquals("7", server.collection("contentOrders").getJSONObject(0).getString("user_id"));
        find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "余额支付").performClick();
        // Paying from the balance fails with the "余额不足，未支付" toast. The buy bar stays visible and
        // play_icon stays gone, so the course remains locked.
        TestServer.waitUntil(() -> "余额不足，未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.play_icon).getVisibility());
        // Back on the column list that is still open, the free row opens the free course, which
        // shows play_icon and accepts a comment.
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
    public void aPickedVideoPassesTheTranscodeScreenWhichHandsBackTheOriginalOnlyWithinTheSizeLimit() throws Exception {
        ContentValues media = new ContentValues();
        media.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4");
        ContentResolver storage = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting into MediaStore yields a DATA path. The test then creates that file itself so
        // the picker has a real video to measure.
        Cursor stored = storage.query(storage.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media), new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        stored.moveToNext();
        File video = new File(stored.getString(0));
        video.getParentFile().mkdirs();
        // 2 MiB of zeros, chosen to sit between the two limits tried below, 1 and 5 (the toast
        // reads them as megabytes).
        Files.write(video.toPath(), new byte[2 * 1024 * 1024]);
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.videoSize = 1;
        Activity album = open("zsf://pic_pick_album?loaderVideo=1");
        GridView grid = album.findViewById(R.id.grid);
        // The grid is laid out with up to 2000 px of height so its cells exist before the search.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 320, grid.getMeasuredHeight());
        View cell = find(grid, "视频");
        while (cell.getParent() != grid) cell = (View) cell.getParent();
        grid.performItemClick(cell, grid.indexOfChild(cell), 0);
        // peek leaves the intent queued so next(album) can still take it. The intent is kept so
        // the result can be delivered back to the album as an answer to that same request.
        Intent toTranscode = Shadows.shadowOf(album).peekNextStartedActivityForResult().intent;
        Activity transcode = next(album);
        transcode.findViewById(R.id.radioButton_male).performClick();
        ShadowLooper.idleMainLooper();
        transcode.findViewById(R.id.complete).performClick();
        ShadowLooper.idleMainLooper();
        // 2 MiB is over the 1 M limit, so the size toast appears and no result is set.
        assertEquals("该视频尺寸太大，视频大小要小于1M", ShadowToast.getTextOfLatestToast());
        config.videoSize = 5;
        transcode.findViewById(R.id.complete).performClick();
        // With the limit at 5, the same 2 MiB file passes and the transcode screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(transcode).getResultCode());
        Shadows.shadowOf(album).receiveResult(toTranscode, Activity.RESULT_OK, Shadows.shadowOf(transcode).getResultIntent());
        assertTrue(album.isFinishing());
        // The album finishes and hands back a JSON array holding the original file path, with
        // mediatype 2.
        assertEquals("[\"" + video.getPath() + "\"]", Shadows.shadowOf(album).getResultIntent().getStringExtra("result"));
        assertEquals(2, Shadows.shadowOf(album).getResultIntent().getIntExtra("mediatype", 0));
    }

    @Test
    public void videoColumnsShowTheirFirstColumnsVideosAndAlbums() throws Exception {
        Activity columns = open("zsf://videoColumn");
        waitShown(columns, "电影");
        waitShown(columns, "城市影像");
        // Each column holds its own videos and albums only: the first and the one the pager keeps beside it.
        waitShown(columns, "城市夜景");
        // Waits until "海边日落" appears exactly once in the whole window, then checks that "海边时光"
        // appears nowhere.
        TestServer.waitUntil(() -> count(columns.getWindow().getDecorView(), "海边日落") == 1);
        assertEquals(0, count(columns.getWindow().getDecorView(), "海边时光"));
    }

    @Test
    public void aRecordingHeldUnderHalfASecondIsTooShortAndTheTrimHandsBackTheChosenRangeOfAtMostFifteenSeconds() throws Exception {
        View slider = open("zsf://videoRecord").findViewById(R.id.video_camera_slider);
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Both the wall clock and the looper clock move 600 ms before release, so delayed work due
        // in that window runs too.
        Thread.sleep(600); // the screen times the hold by the wall clock
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("视频时间过短", ShadowToast.getTextOfLatestToast());
        File video = File.createTempFile("clip", ".mp4");
        // The retriever reports 20000 ms for this temp file, so the trim screen's range runs up to
        // 20 s.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        Activity transcode = Robolectric.buildActivity(VideoTranscodeActivity.class, new Intent().putExtra("key_video_editer_path", video.getPath())).setup().get();
        transcode.findViewById(R.id.video_trim).performClick();
        // Kept so the trim result can later be delivered to transcode as the answer to this
        // request.
        Intent toTrim = Shadows.shadowOf(transcode).peekNextStartedActivityForResult().intent;
        Activity trim = next(transcode);
        ((SeekBar) trim.findViewById(R.id.start)).setProgress(2000);
        ((SeekBar) trim.findViewById(R.id.end)).setProgress(20000);
        find(trim.getWindow().getDecorView(), "完成").performClick();
        // From 2000 to 20000 is 18000 ms, over 15 s, so the screen refuses with the toast.
        assertEquals("视频不能超过15秒", ShadowToast.getTextOfLatestToast());
        ((SeekBar) trim.findViewById(R.id.end)).setProgress(9500);
        // From 2000 to 9500 is 7500 ms, which is allowed. The screen finishes, and transcode hands
        // back "7" as the duration.
        find(trim.getWindow().getDecorView(), "完成").performClick();
        TestServer.waitUntil(trim::isFinishing);
        Shadows.shadowOf(transcode).receiveResult(toTrim, Activity.RESULT_OK, Shadows.shadowOf(trim).getResultIntent());
        assertEquals("7", Shadows.shadowOf(transcode).getResultIntent().getStringExtra("duration"));
        // The result names trimmed.mp4 in the video storage directory, not the picked temp file.
        assertEquals("[\"" + Config.VIDEO_STORAGE_DIR + "trimmed.mp4\"]", Shadows.shadowOf(transcode).getResultIntent().getStringExtra("result"));
        // Runs whatever is still queued on the main looper before the test ends.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aShotOfTwoSectionsLessTheDeletedLastIsJoinedAndHandedBack() throws Exception {
        Activity shot = open("zsf://seniorShortVideo");
        // Records two sections by holding the shutter while the looper advances 2 s and then 3 s.
        for (int seconds : new int[] {2, 3}) {
            shot.findViewById(R.id.video_shot_icon).performClick();
            ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
            shot.findViewById(R.id.video_shot_icon_suspend).performClick();
            ShadowLooper.idleMainLooper();
        }
        // 2 + 3 gives the "5.0秒" total.
        assertEquals("5.0秒", ((TextView) shot.findViewById(R.id.shot_time)).getText().toString());
        // Deleting drops the last section, the 3 s one, so the join hands back duration "2" and a
        // file that exists.
        shot.findViewById(R.id.delete_video).performClick();
        ShadowLooper.idleMainLooper();
        shot.findViewById(R.id.concat).performClick();
        assertTrue(shot.isFinishing());
        assertEquals("2", Shadows.shadowOf(shot).getResultIntent().getStringExtra("duration"));
        assertTrue(new File(Shadows.shadowOf(shot).getResultIntent().getStringExtra("video")).isFile());
    }

    @Test
    public void theColumnsOnTheVideoTabCarryTheToolsAndEachColumnItsList() throws Exception {
        // A site whose video tab holds the columns: TabView makes the tab's fragment as for every tab.
        Fragment tab = new TabView(new View(RuntimeEnvironment.getApplication()), VideoContainerFragment.class, TabConfig.getInstance(), 3).getFragment(3);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist for the waits and finds that
        // follow.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitShown(home, "小视频");
        home.findViewById(R.id.search).performClick();
        // The search tool starts VideoSearchActivity.
        assertEquals(VideoSearchActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ViewPager pages = home.findViewById(R.id.page);
        // Each page of the pager must show its own column's list: page 1 shows "海边日落" and page 2
        // shows "小河边的清晨".
        pages.setCurrentItem(1);
        waitShown(home, "海边日落");
        pages.setCurrentItem(2);
        waitShown(home, "小河边的清晨");
    }

    @Test
    public void reTappingTheVideoTabWhileItsColumnsStillLoadRefreshesNothingAndTheColumnsShowOnceLoaded() throws Exception {
        TabFragment tab = new TabView(new View(RuntimeEnvironment.getApplication()), VideoContainerFragment.class, TabConfig.getInstance(), 3).getFragment(3);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab tapped again (TabGroup refreshes it) before its columns have come: no crash, the columns show.
        tab.refresh();
        waitShown(home, "小视频");
    }

    @Test
    public void aShortTapOnTheShutterWithoutTheCameraOffersThePhotoAndRetakeGoesBackToTheShutter() throws Exception {
        Activity record = open("zsf://videoRecord");
        View slider = record.findViewById(R.id.video_camera_slider);
        // No camera permission, so no recorder: the tap still shows the confirm/retake choice, and retake the shutter again.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The tap shows video_show_view, the confirm/retake choice.
        assertEquals(View.VISIBLE, record.findViewById(R.id.video_show_view).getVisibility());
        record.findViewById(R.id.video_camera_back).performClick();
        // Retake brings back video_camera_view with the shutter.
        assertEquals(View.VISIBLE, record.findViewById(R.id.video_camera_view).getVisibility());
    }

    @Test
    public void fullScreenTurnsTheVideoSidewaysUntilBack() throws Exception {
        Activity detail = open("zsf://videoContent?contentId=1");
        detail.findViewById(R.id.full_screen_image).performClick();
        ShadowLooper.idleMainLooper();
        // The full-screen button turns the screen to landscape once the looper has run.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        detail.findViewById(R.id.icon_navi_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        // Back from full screen restores portrait and leaves the detail open instead of finishing
        // it.
        assertFalse(detail.isFinishing());
        // Opens the full-screen player on a server file. It is landscape from its start, and no
        // media info is registered for v1.mp4 here, so the wait holds until the "视频加载失败" toast.
        Activity full = open("zsf://fullScreen?videoPath=" + server.baseUrl + "files/v1.mp4&contentId=1");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        // String.valueOf turns a missing toast into the text "null", so polling before any toast
        // shows no error.
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频加载失败"));
    }

    @Test
    public void boughtContentsOpenUnlockedAndABoughtVoiceCoursePlaysAndPauses() throws Exception {
        TestServer.loadSiteConfig();
        Ioc.get(UserPreference.class).token = "token-ann";
        Activity bought = open("zsf://columnPurchased");
        ListView list = bought.findViewById(R.id.listview);
        // The bought-columns tab shows "手机摄影" and not "摄影课".
        waitListShows(list, "手机摄影");
        assertFalse(shows(list, "摄影课"));
        // Switches to the "单篇" tab. The same ListView then lists single bought contents, and
        // unbought "付费一课" is absent.
        find(bought.getWindow().getDecorView(), "单篇").performClick();
        waitListShows(list, "构图入门").findViewById(R.id.box).performClick();
        assertFalse(shows(list, "付费一课"));
        Activity text = next(bought);
        waitShown(text, "构图入门");
        // Bought content opens unlocked, so buy_layout is gone.
        assertEquals(View.GONE, text.findViewById(R.id.buy_layout).getVisibility());
        // Registers a 60000 ms track with no preparation delay for the audio file before the voice
        // course opens, so its player can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl + "files/a4.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        waitListShows(list, "光线课").findViewById(R.id.box).performClick();
        Activity voice = next(bought);
        waitShown(voice, "播放");
        find(voice.getWindow().getDecorView(), "播放").performClick();
        // Clicking "播放" makes the screen show "暂停", proving playback started.
        waitShown(voice, "暂停");
    }

    @Test
    public void aCourseCommentsRepliesOpenAndTakeAnAnswer() throws Exception {
        TestServer.loadSiteConfig();
        Ioc.get(UserPreference.class).token = "token-ann";
        Activity course = open("zsf://columnVideoView?contentId=1");
        ListView list = course.findViewById(R.id.listview);
        View comment = waitListShows(list, "讲得好");
        // Its word and its icon, the ways to its replies, show big enough to tap.
        assertTrue(comment.findViewById(R.id.click_number).getWidth() >= 40 && comment.findViewById(R.id.reply_icon).getWidth() >= 40);
        comment.findViewById(R.id.click_number).performClick();
        Activity replies = next(course);
        waitListShows(replies.findViewById(R.id.listview), "同感");
        replies.findViewById(R.id.comment).performClick();
        Activity answer = next(replies);
        ((EditText) answer.findViewById(R.id.content)).setText("我也觉得");
        answer.findViewById(R.id.send).performClick();
        // Once the answer is saved the screen drops the kept draft.
        TestServer.waitUntil(() -> "".equals(CacheUtils.getString(replies, CacheUtils.commentKey)));
        waitListShows(replies.findViewById(R.id.listview), "我也觉得");
        // Opening the replies again from the course must show the saved answer.
        waitListShows(list, "讲得好").findViewById(R.id.click_number).performClick();
        waitListShows(next(course).findViewById(R.id.listview), "我也觉得");
        ListView again = open("zsf://columnVideoView?contentId=1").findViewById(R.id.listview);
        waitListShows(again, "讲得好");
        // A freshly opened course lists the comment but not the answer, so replies stay on the
        // replies screen.
        assertFalse(shows(again, "我也觉得"));
    }

    @Test
    public void aTranscodedVideoIsMeasuredAgainAndItsCopyHandedBack() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // A 2 MiB file, so the 1 M limit rejects it and the 5 M limit accepts it.
        Files.write(video.toPath(), new byte[2 * 1024 * 1024]);
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.videoSize = 1;
        Activity transcode = Robolectric.buildActivity(VideoTranscodeActivity.class, new Intent().putExtra("key_video_editer_path", video.getPath())).setup().get();
        transcode.findViewById(R.id.complete).performClick();
        TestServer.waitUntil(() -> "该视频尺寸太大，视频大小要小于1M".equals(ShadowToast.getTextOfLatestToast()));
        config.videoSize = 5;
        transcode.findViewById(R.id.complete).performClick();
        TestServer.waitUntil(transcode::isFinishing);
        // Unlike the picker flow, the result names the transcode output path instead of the
        // original file.
        assertEquals("[\"" + Config.TRANSCODE_FILE_PATH + "\"]", Shadows.shadowOf(transcode).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void columnRowsTagWhatIsPaidOrFreeAndBoughtRowsShowTheirAuthorInstead() throws Exception {
        TestServer.loadSiteConfig();
        Ioc.get(UserPreference.class).token = "token-ann";
        // The third content, already bought: paid but viewable.
        server.collection("columnContents").getJSONObject(2).fluentPut("column_id", "1").fluentPut("needBuy", true).fluentPut("canView", true);
        ListView list = open("zsf://columnHome?columnId=1").findViewById(R.id.listview);
        // Each title with its free and pay tags.
        for (Object[] row : new Object[][] {{"免费试看", View.VISIBLE, View.GONE}, {"付费一课", View.GONE, View.VISIBLE}, {"构图入门", View.GONE, View.GONE}}) {
            View shown = waitListShows(list, (String) row[0]);
            // The title is the assertion message, so a failure names the row.
            assertEquals(row[0].toString(), row[1], shown.findViewById(R.id.free_tag).getVisibility());
            assertEquals(row[0].toString(), row[2], shown.findViewById(R.id.pay_tag).getVisibility());
        }
        Activity bought = open("zsf://columnPurchased");
        ListView rows = bought.findViewById(R.id.listview);
        waitListShows(rows, "手机摄影");
        find(bought.getWindow().getDecorView(), "单篇").performClick();
        View row = waitListShows(rows, "构图入门");
        assertEquals(View.GONE, row.findViewById(R.id.free_tag).getVisibility());
        // In the bought list the row hides free_tag and shows "讲师" in its click field instead.
        assertEquals("讲师", ((TextView) row.findViewById(R.id.click)).getText().toString());
    }
}
