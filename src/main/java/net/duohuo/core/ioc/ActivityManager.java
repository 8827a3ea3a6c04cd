/*
 * Fed by the platform's lifecycle callbacks. Creation appends to the activity list, and
 * destruction removes the activity and drops its callbacks, so the last element is the top
 * activity. Callbacks are keyed by the activity object itself. Start, pause and state saving are
 * ignored.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the open activities in the order they were created (Ioc.initApplication registers it),
 * and tells registered callbacks when their activity resumes or stops.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Listener for one activity's resume and stop.
     */
    public interface CallBack {

        void onResume(Context context);

        void onStop(Context context);
    }

    private final List<Activity> activities = new ArrayList<>();

    private final Map<Context, List<CallBack>> callBacks = new HashMap<>();

    public List<Activity> getActivities() {
        // Returns the live list, not a copy, so changes made to it change the manager's list.
        return activities;
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes the activities above the newest one of the given class; if none is open, all.
     */
    public void popUntil(Class<? extends Activity> clazz) {
        // Walks from the top down. Example: with A, B and C open and clazz matching A, C and B are
        // finished and A stays. finish only asks an activity to close, and the list shrinks later
        // in onActivityDestroyed, so the indexes stay valid during the loop.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (clazz.isInstance(activity)) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * callBack hears onResume and onStop of the activity that context is, until it is destroyed.
     */
    public void registerLifecycle(Context context, CallBack callBack) {
        // The lookup uses the context as the key, so only callbacks registered with the activity
        // itself, not its application context, are ever called.
        List<CallBack> list = callBacks.get(context);
        if (list == null) {
            list = new ArrayList<>();
            callBacks.put(context, list);
        }
        list.add(callBack);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        List<CallBack> list = callBacks.get(activity);
        if (list != null) {
            // Iterates a copy, so a callback can register another one during the call.
            for (CallBack callBack : new ArrayList<>(list)) {
                callBack.onResume(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        List<CallBack> list = callBacks.get(activity);
        if (list != null) {
            for (CallBack callBack : new ArrayList<>(list)) {
                callBack.onStop(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Dropping the list here ends all callbacks for the activity and releases the manager's
        // reference to it.
        callBacks.remove(activity);
    }
}
