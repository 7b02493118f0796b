/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves: the members
 * the app calls, showing plain Android toasts.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private static boolean allowQueue = true;
    private static Toast lastToast;

    private Toasty() {
    }

    /** A success toast; withIcon has no icon to show in this stand-in. */
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        // Without queueing, a new toast replaces the one still showing.
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        return toast;
    }

    public static final class Config {
        private boolean allowQueue = Toasty.allowQueue;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public void apply() {
            Toasty.allowQueue = allowQueue;
        }
    }
}
