/*
 * Runs the program as a host under Robolectric and holds the helpers other tests use to drive it.
 * launch grants permissions, finds the launcher activity through the package manager and builds
 * it; follow and followTo call step over and over, which advances the main looper and opens
 * whatever screen the current one started, so a chain such as splash to home plays out. texts
 * walks a view tree for its shown text. start joins these with the site server and writes out what
 * the last screen shows.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/**
 * The start command: launches the manifest's launcher activity under Robolectric as the host
 * (with the site server replacement), lets the screens that it opens follow one another, and
 * writes what the current screen shows: its texts, and a PNG of it (target/screen.png).
 * -Dlink=... is handed to the launcher as its "link" extra, the way a push does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Port 0 leaves the port to the server; its addresses are published as system properties
        // before the launcher is built, so the program's first requests already go to it.
        Server server = Server.start(0, new File("stubs/server/data.json"));
        System.setProperty("magapp.server", server.baseUrl);
        System.setProperty("magapp.chat", server.chatUrl);
        // Without -Dlink the property is null, so the launcher gets no link extra and the guide
        // flag is left as it is; the chain is then followed for ten seconds.
        Activity activity = follow(launch(System.getProperty("link")), 10);
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        System.out.print(texts(root));
        // Width and height are at least 1, since a bitmap cannot be made with a zero size when the
        // decor view has no layout yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    /** The launcher activity of the manifest, with the link as its "link" extra; the person allows what it asks. */
    public static Activity launch(String link) throws Exception {
        // Granted before the launcher starts, so the screens' permission checks pass without
        // asking.
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        // The first matching activity is taken; get(0) throws when the manifest declares no
        // launcher activity for the package.
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        Intent start = new Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), name);
        if (link != null) {
            // A link comes to a program run before: its first-run guide was seen.
            guideSeen();
            start.putExtra("link", link);
        }
        // setup brings the launcher through create, start and resume with its views shown.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), start).setup().get();
    }

    /** Records the first-run guide as seen, as a run before this one would have. */
    public static void guideSeen() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(net.duohuo.magappx.common.util.AppPreference.class.getName(), 0)
                .edit().putBoolean("hasShowGuide", true).commit();
    }

    /** Lets time pass and opens each screen that the current one starts, for the given seconds. */
    public static Activity follow(Activity activity, int seconds) throws Exception {
        // Measured in real time: each step moves the looper clock 100ms but costs at least 20ms of
        // real sleep, so ten seconds allow at most 500 steps and the looper runs well ahead of the
        // wall clock.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            activity = step(activity);
        }
        return activity;
    }

    /** Follows the screens until one of the given class is up (10 seconds at most). */
    public static <T extends Activity> T followTo(Activity activity, Class<T> screen) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // If the screen never comes up the loop gives up after 10 seconds, and cast then throws
        // ClassCastException on the screen reached, failing the caller.
        while (!screen.isInstance(activity) && System.currentTimeMillis() < end) {
            activity = step(activity);
        }
        return screen.cast(activity);
    }

    /** 100ms of the main looper's time, then the screen that the activity started, if any. */
    static Activity step(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(20);
        // One started intent is taken per step; any others wait for later steps. An intent with no
        // component, such as an implicit one, is not opened and the current screen stays.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // The new screen is followed from here on; the one that started it is left in its
            // resumed state, not destroyed.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return activity;
    }

    /** The texts that the view and its shown children show, one a line. */
    public static String texts(View view) {
        // A hidden or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each non-empty text is indented two spaces and ends with a newline, parent before
        // children in child order: a layout holding TextViews "A" and "B" gives "  A\n  B\n".
        String texts = view instanceof TextView && ((TextView) view).getText().length() > 0 ? "  " + ((TextView) view).getText() + "\n" : "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return texts;
    }
}
