/*
 * Runs submitted tasks one at a time on at most one worker thread, which ends after 30 idle units
 * of the given TimeUnit.
 */
package app.analytics;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleWorkerExecutor extends ThreadPoolExecutor {
   public SingleWorkerExecutor(TimeUnit unit, BlockingQueue queue) {
      // With zero core threads and a maximum of one, the pool starts a worker only when a task is
      // queued and none is running.
      super(0, 1, 30L, unit, queue);
   }
}
