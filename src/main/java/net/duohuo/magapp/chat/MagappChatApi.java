/*
 * Keeps one process-wide count of started activities. The listener is called when the count goes
 * from 0 to 1 (foreground) or from 1 to 0 (background). setForegroundAndBackgroundChangeListener
 * can be called again to swap the listener, but the lifecycle callbacks are registered only once,
 * guarded by registered.
 */
package net.duohuo.magapp.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.duohuo.core.ioc.Ioc;

/**
 * Tells the chat when the app comes to the foreground or goes to the background, counting the
 * started activities.
 */
public class MagappChatApi {

    /**
     * Read by the callbacks on every start and stop, so a replaced listener takes effect at the
     * next change.
     */
    static ForegroundAndBackgroundChangeListener listener;

    static int startedCount;

    static boolean registered;

    public interface ForegroundAndBackgroundChangeListener {
        void changeToForground();

        void changeToBackground();
    }

    public static synchronized void setForegroundAndBackgroundChangeListener(ForegroundAndBackgroundChangeListener changeListener) {
        listener = changeListener;
        if (registered) {
            return;
        }
        registered = true;
        // Seeds the count with 1 when an activity is already current, so that activity's later
        // stop brings the count to 0 and reports background; at most one already-started activity
        // is counted.
        startedCount = Ioc.getCurrentActivity() == null ? 0 : 1;
        ((Application) Ioc.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment: only the start that finds the count at 0 reports foreground.
                if (startedCount++ == 0 && listener != null) {
                    listener.changeToForground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement: only the stop that leaves the count at 0 reports background.
                if (--startedCount == 0 && listener != null) {
                    listener.changeToBackground();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
