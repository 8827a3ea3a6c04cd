/*
 * Opens every route in UrlSchemeProxy's two tables and gathers each failure into one assertion, so
 * one broken route does not hide the others. Screen routes go through UrlScheme.toUrl from the
 * bare screen kept in from; next() reads back the intent that was started and open() brings it up
 * and drains Net's request pool. Fragment routes are built straight into
 * UrlScheme.FragmentHostActivity with the route's link as data. link() adds each route's required
 * query from QUERIES, and describe() points a failure at the program's own frame. The test server
 * and the site settings must be up before from is built and any route opens.
 */
package net.duohuo.core.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Walks the route table: every screen route opens through UrlScheme.toUrl from a running screen,
 * every fragment route in UrlScheme's fragment host, each up to resumed with its first answers in.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    /** The query a route's screen cannot open without, as the program's own links and callers give it. */
    static final String[] QUERIES = {"assistant?id=1", "businessCircle?circle_id=3", "businessInfo?type_share=0&circle_id=3", "change_pwd?fromWhere=change", "finduserlist?type=1&tag_id=1",
            "groupDetail?group_id=1", "groupchatedit?id=1", "groupchatindex?id=1", "jsCallNativeShareCard?linkUrl=zsf://search",
            "letterChat?uid=2&name=a", "punchCardContentView?id=1", "punchCardList?circle_id=4", "userBussinessHome?user_id=201", "showView?id=1", "infolist?cat_id=1"};

    /**
     * The one running screen that every screen route starts from; next() empties its record of
     * started intents before and after each route.
     */
    Activity from;

    @Test
    public void everyRouteOpens() throws Exception {
        // The server starts first, since the program's request addresses are read from what it
        // publishes.
        TestServer.start(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        TestServer.loadSiteConfig();
        from = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        // A TreeSet walks the routes in sorted order, so the failure list comes out in the same
        // order on every run.
        for (String route : new TreeSet<String>(UrlSchemeProxy.urls.keySet())) {
            // Each route runs under its own catch of Throwable, not just Exception, so an Error or
            // a failed assertion in one route is recorded and the walk goes on.
            try {
                // Empties whatever the previous route left, so the next() below sees only what
                // this toUrl started.
                next();
                UrlScheme.toUrl(from, link(route));
                // When toUrl starts nothing, next() gives null and open throws on the missing
                // component; that lands in failures like any other fault.
                open(next());
            } catch (Throwable e) {
                failures.add(route + ": " + describe(e));
            }
        }
        for (String route : new TreeSet<String>(UrlSchemeProxy.fragments.keySet())) {
            try {
                // Fragment routes skip toUrl: the host screen is built directly with the route's
                // link as its data Uri, then brought up and drained by open.
                open(new Intent(from, UrlScheme.FragmentHostActivity.class).setData(Uri.parse(link(route))));
            } catch (Throwable e) {
                failures.add("fragment " + route + ": " + describe(e));
            }
        }
        // The message gives the count and one line per failing route with describe()'s frame; the
        // assertion holds only when no route failed.
        assertTrue(failures.size() + " routes fail:\n" + String.join("\n", failures), failures.isEmpty());

        // A builder's extras reach the screen's @Extra fields, by their own or their underlined name.
        UrlSchemeProxy.videoContent(from).contentId("7").comment_id("9").go();
        // The intent that go() started; the record is empty again afterwards.
        Intent sent = next();
        Activity screen = open(sent);
        int checked = 0;
        for (Field field : screen.getClass().getDeclaredFields()) {
            Extra extra = field.getAnnotation(Extra.class);
            // An @Extra with an empty name is bound under the field's own name; a field without
            // @Extra gets a null key and is skipped.
            String key = extra == null ? null : extra.name().isEmpty() ? field.getName() : extra.name();
            // The builder may have put the extra under the key itself or under the underlined form
            // from StrUtil.camel2Underline; whichever the intent holds is the value the field must
            // carry.
            String value = key == null ? null : sent.hasExtra(key) ? sent.getStringExtra(key) : sent.getStringExtra(StrUtil.camel2Underline(key));
            if (value != null) {
                field.setAccessible(true);
                assertEquals(key, value, field.get(screen));
                checked++;
            }
        }
        // Exactly the two values given to the builder, contentId and comment_id, must have reached
        // fields; a third match or a missing one fails.
        assertEquals(2, checked);
    }

    static String link(String route) {
        for (String query : QUERIES) {
            if (query.startsWith(route + "?")) {
                return UrlScheme.appcode + "://" + query;
            }
        }
        return UrlScheme.appcode + "://" + route;
    }

    /** The screen that was started last, emptying the record of started screens. */
    Intent next() {
        Intent last = null;
        // getNextStartedActivity hands out one recorded intent per call, so the loop empties the
        // record and keeps the last one seen; with nothing started the result is null.
        for (Intent each; (each = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            last = each;
        }
        return last;
    }

    /** Opens the screen up to resumed, then lets the main looper run until its requests have been answered. */
    Activity open(Intent intent) throws Exception {
        // The screen class is read from the intent's component, so only an explicit intent can be
        // opened here.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Net keeps its request pool in a private static field named executor, read by reflection.
        Field executor = Net.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
        // Stops once the pool has been seen idle on three rounds in a row, or after 100 rounds;
        // each round runs 100ms of looper time and sleeps 20ms for the worker threads. An active
        // request resets the quiet count, because an answer posted to the looper can start another
        // request.
        for (int i = 0, quiet = 0; i < 100 && quiet < 3; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            quiet = requests.getActiveCount() == 0 ? quiet + 1 : 0;
        }
        return activity;
    }

    /** The exception with the program's own frame it came from. */
    static String describe(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            // Returns at the first frame under net.duohuo.magapp, which also takes
            // net.duohuo.magappx frames; with no such frame the bare exception text is used.
            if (frame.getClassName().startsWith("net.duohuo.magapp")) {
                return e + " at " + frame;
            }
        }
        return e.toString();
    }
}
