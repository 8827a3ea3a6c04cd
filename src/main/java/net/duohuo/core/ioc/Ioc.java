/*
 * Static facade over the IocContainer singleton. initApplication stores the Application that the
 * container hands to Context constructors, and hooks the shared ActivityManager into the
 * lifecycle.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Entry to the IocContainer: one shared instance per class, plus the application context and the
 * activity on top. The Application calls initApplication first thing in its onCreate.
 */
public class Ioc {

    private static Application application;

    /**
     * Keeps the application and lets the ActivityManager follow every activity.
     */
    public static void initApplication(Application app) {
        application = app;
        // Registering the shared instance means the manager that get returns later is the same one
        // that receives the lifecycle calls.
        app.registerActivityLifecycleCallbacks(get(ActivityManager.class));
    }

    public static Context getApplicationContext() {
        return application;
    }

    /**
     * The activity on top of the ones the ActivityManager holds, or null when none is open.
     */
    public static Activity getCurrentActivity() {
        // Resolves the shared ActivityManager on each call; while no activity has been created its
        // list is empty, so this gives null.
        return get(ActivityManager.class).getCurrentActivity();
    }

    public static <T> T get(Class<T> clazz) {
        return IocContainer.getShare().get(clazz);
    }

    /**
     * The same shared instance as get(clazz); the context is not needed to find it.
     */
    public static <T> T get(Context context, Class<T> clazz) {
        return IocContainer.getShare().get(clazz);
    }
}
