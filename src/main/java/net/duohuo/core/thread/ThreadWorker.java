/*
 * Hands each Task to a cached thread pool, which reuses idle threads and starts new ones as
 * needed. When doInBackground returns, transfer(null, 0) queues the final doInUI call.
 */
package net.duohuo.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs Tasks on a pool of background threads.
 */
public class ThreadWorker {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.doInBackground();
                task.transfer(null, 0);
            }
        });
    }
}
