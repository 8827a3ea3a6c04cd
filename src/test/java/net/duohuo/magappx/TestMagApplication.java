/*
 * Hooks into Robolectric's test lifecycle: onCreate resets static state before MagApplication
 * starts, and afterTest ends the program's background work and tears down its screens and windows.
 * The order in afterTest matters: the chat logs out first so no reconnect adds work, the drain
 * loops then wait on busy() and the main looper together, and only after that are screens
 * destroyed and windows removed. busy() combines the executor pools of Net and ThreadWorker with
 * the calls still running in Net's client.
 */
package net.duohuo.magappx;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.database.DbUtil;

/**
 * Robolectric takes this in place of MagApplication: the host has no native library folder, which
 * Fresco's SoLoader reads, so one is named before the real start runs. Robolectric keeps the
 * classes' statics from test to test, so the shared instances of the last test's application are
 * dropped first (and bound clicks enabled): each test starts like a fresh launch. After a test, the
 * chat logs out, its requests and workers still under way end and their answers and pending frames
 * run, its open screens are destroyed through their controllers (their own onDestroy stops their
 * timers), and its windows close, so that none of its work runs in the next test's start, before
 * that test has an application.
 */
public class TestMagApplication extends MagApplication implements TestLifecycleApplication {

    /**
     * Nothing is needed here: every reset happens in onCreate, which runs for each test's new
     * application.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // The chat's socket closes with no reconnect to come.
        MagappChatCore.getInstance().logout();
        // One five-second budget in real time covers both the inner and the outer loop; work still
        // running after that is left as it is.
        long end = System.currentTimeMillis() + 5000;
        // An answer may ask again: the workers and the answers they post run until none is left.
        do {
            while (busy() && System.currentTimeMillis() < end) {
                // A worker's countdown (a code's 60 seconds) runs to its end: each tick's wait is cut short.
                for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                    for (StackTraceElement frame : thread.getValue()) {
                        // Any thread with a ThreadWorker frame anywhere on its stack is
                        // interrupted, again on each pass, until the pools are idle.
                        if (frame.getClassName().startsWith(ThreadWorker.class.getName())) thread.getKey().interrupt();
                    }
                }
                try {
                    // 5ms between checks gives the worker threads time to finish; an interrupt of
                    // this thread is turned into a failure of the test.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Runs the answers that the workers posted; they may start new requests, which is why
            // busy() is checked again after the looper has run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        } while (busy() && System.currentTimeMillis() < end);
        // Once answered, the screens still open close through their controllers, as an ended
        // program's do: a letter chat's refresh timer stops.
        for (Activity screen : new ArrayList<>(Ioc.get(ActivityManager.class).getActivities())) {
            // The shadow keeps the ActivityController that built the screen in a private field,
            // read through ReflectionHelpers; closing it runs the rest of the lifecycle through
            // destroy.
            ReflectionHelpers.<ActivityController<?>>getField(Shadows.shadowOf(screen), "controller").close();
        }
        // The test's windows close, as an ended program's do: what a worker posts later finds no
        // window to draw in, so no frame of this test runs in the next test's start.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Copied because removeView changes the list being read; true removes each window at once
        // rather than on a later frame.
        for (View window : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
        // Runs what the closes and removals posted, before the next test's application exists.
        ShadowLooper.idleMainLooper();
    }

    /** Whether a request or a worker of the program still runs. */
    static boolean busy() {
        // A pool with an executing task or a call still running in Net's client counts as busy;
        // tasks queued but not yet started do not.
        return busy(Net.class) || busy(ThreadWorker.class) || Net.client().dispatcher().runningCallsCount() > 0;
    }

    /** Whether the worker pool of that class ("executor") still runs a task. */
    static boolean busy(Class<?> owner) {
        try {
            // Net and ThreadWorker must each hold a static ThreadPoolExecutor named executor; if
            // either lacks it the lookup throws and the test fails.
            Field executor = owner.getDeclaredField("executor");
            executor.setAccessible(true);
            return ((ThreadPoolExecutor) executor.get(null)).getActiveCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so the library start inside it finds a native library folder;
        // the application's files directory is named as that folder.
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        try {
            // The shared container's instance map is cleared, so every Ioc.get in this test builds
            // its object anew instead of returning the last test's.
            Field instances = IocContainer.class.getDeclaredField("instances");
            instances.setAccessible(true);
            ((Map<?, ?>) instances.get(IocContainer.getShare())).clear();
            // Butterknife's click debouncer is enabled again by a posted runnable, which the last
            // test's looper may have dropped; left off, every bound click would be ignored.
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
            // The chat's database stays open on the last test's files otherwise.
            Field chatDb = DbUtil.class.getDeclaredField("instance");
            chatDb.setAccessible(true);
            // The static instance is nulled, so the next use of DbUtil opens the database on this
            // test's files.
            chatDb.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
