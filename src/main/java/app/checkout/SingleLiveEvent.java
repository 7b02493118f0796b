package app.checkout;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like navigation and Snackbar messages.
 * observe multiple observers can be called, but only one will receive the wanted event
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    public static final Companion Companion = new Companion();
    /**
     * Set by every setValue and cleared by the first wrapped observer that sees it. This flag is
     * what limits each value to a single delivery.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        @MainThread
        public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
            // Every observer gets its own wrapper, but all wrappers share one flag. With several
            // observers registered, only whichever runs first receives the value.
            if (hasActiveObservers()) {
                /**
                 * if this line is shown in the logs and it leads to problem
                 * do not fogot to make sure all observers use the
                 * same lifecycle owner “ as oppose to using “this “
                 */
                Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
            }

            // Observe the internal MutableLiveData
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(@Nullable T t) {
                    // A value already consumed is not replayed to an observer added later. A value
                    // set before any observer stays pending and reaches the first one.
                    if (pending.compareAndSet(true, false)) {
                        observer.onChanged(t);
                    }
                }
            });
        }

        @Override
        @MainThread
        public void setValue(@Nullable T t) {
            pending.set(true);
            super.setValue(t);
        }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public final void call() {
        // Observers receive null from this, so T must accept null.
        setValue(null);
    }

    public static final class Companion {
        private Companion() {}
    }
}
