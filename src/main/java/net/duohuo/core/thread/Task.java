/*
 * Base for background work: a subclass overrides doInBackground and doInUI. Every transfer posts
 * to one main-looper Handler shared by all tasks, so doInUI calls run on the main thread in the
 * order they were posted.
 */
package net.duohuo.core.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Work for ThreadWorker: doInBackground runs off the main thread and may hand values to the
 * main thread with transfer(result, type), which calls doInUI(result, type) there. When
 * doInBackground returns, doInUI(null, 0) runs on the main thread.
 */
public class Task {

    /**
     * Static, so it is built once when the class loads. Binding it to Looper.getMainLooper makes
     * it post to the main thread from any thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;

    public Task(Context context) {
        this.context = context;
    }

    public void doInBackground() {
    }

    public void doInUI(Object result, Integer type) {
    }

    public void transfer(final Object result, final Integer type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doInUI(result, type);
            }
        });
    }
}
