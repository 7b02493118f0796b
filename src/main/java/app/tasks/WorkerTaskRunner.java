package app.tasks;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerTaskRunner { //  @WorkerThread = This function must be executed on the worker thread.

    /**
     * T is also the type that runOnWorker returns.
     */
    interface ClickHandler<T> {
        T execute();
    }

    <T> T runOnWorker(ClickHandler<T> clickHandler);
}
