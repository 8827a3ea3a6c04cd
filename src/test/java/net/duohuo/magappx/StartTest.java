/*
 * Drives the start from the launcher through StartProgram, each test against its own server with
 * the data file's store: a returning user's splash counting down to home, a first run's guide
 * paged to its last page and into home, and a launcher link opened once home is up. The guide flag
 * in the preferences decides whether launch leads to the splash or to the guide.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.main.GuideActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

/** The program's start from the launcher, with the site data of stubs/server/data.json. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    Server server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so the program's server properties point at this test's store;
        // stopServer stops it afterwards.
        server = TestServer.start(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashCountsDownThenHomeShowsTabsAndHomePage() throws Exception {
        // Marked seen before launch, so the splash and not the guide follows the launcher.
        StartProgram.guideSeen();
        WelcomeActivity splash = (WelcomeActivity) StartProgram.launch(null);
        TextView close = splash.findViewById(R.id.close);
        // The countdown label must reach its last second before home is followed, which shows the
        // countdown ran.
        TestServer.waitUntil(() -> close.getText().toString().equals("1s跳过"));
        IndexTabActivity home = StartProgram.followTo(splash, IndexTabActivity.class);
        // The content view's text must end with the four tab labels in this order, so the tab
        // bar's labels are the last texts drawn.
        assertTrue(StartProgram.texts(home.findViewById(android.R.id.content)).endsWith("  首页\n  圈子\n  消息\n  视频\n"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof IndexFragment);
        // (?s) lets .* cross the newlines that texts puts between views, so the two channel labels
        // and the article title may sit anywhere in the frame's text.
        TestServer.waitUntil(() -> StartProgram.texts(home.findViewById(R.id.content_frame)).matches("(?s).*推荐\n  动态\n.*城南新开一座图书馆.*"));
    }

    @Test
    public void firstRunShowsGuideWhoseLastPageEntersHome() throws Exception {
        // Nothing marks the guide seen in this test, so the launcher leads to the guide.
        GuideActivity guide = StartProgram.followTo(StartProgram.launch(null), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        // Jumps without animation to the third page, index 2, the last one.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children; the page on screen is the child
            // whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).findViewById(R.id.pic).performClick();
            }
        }
        StartProgram.followTo(guide, IndexTabActivity.class);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(AppPreference.class.getName(), 0).getBoolean("hasShowGuide", false));
    }

    @Test
    public void launcherLinkOpensItsScreenOnceHomeIsUp() throws Exception {
        // The link goes in as the launcher's extra; once home is up it opens the link, so home's
        // next started intent must be that screen with the query's circleId as an extra.
        IndexTabActivity home = StartProgram.followTo(StartProgram.launch("zsf://showList?circleId=1"), IndexTabActivity.class);
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ShowListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("circleId"));
    }
}
