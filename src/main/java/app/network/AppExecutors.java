/*
 * Holds one shared pair of executors: a fixed pool of three threads for background work, and an
 * executor that posts tasks to the main looper for UI work. getInstance builds the pair on first
 * use, using double-checked locking.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    /**
     * Set once by getInstance and read outside the lock on the fast path.
     */
    public static AppExecutors instance;
    public static final Object lock = new Object();
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;

    public AppExecutors(Executor backgroundExecutor, Executor mainExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * lock, stops two racing first callers from each building a pool.
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // The returned executor is not kept
                    Executors.newSingleThreadExecutor();
                    instance = new AppExecutors(
                            Executors.newFixedThreadPool(3), // Background tasks
                            new MainThreadExecutor() // UI updates
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Executor that runs a task on the main thread (for UI updates).
     */
    public static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so posted commands run on the UI thread in the order they were
         * posted.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
