/*
 * Success listener for Play services Tasks that passes each task result to a Kotlin callback.
 */
package health.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class HealthSuccessListener implements OnSuccessListener {
    /**
     * Stored and switched on, but every value of kind leads to the same call.
     */
    public final int kind;

    public final Function1 callback;

    public HealthSuccessListener(final Function1 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object result) {
        switch (this.kind) {
            case 0: {
                // The result is passed as is, including null, and the callback's return value is
                // discarded.
                this.callback.invoke(result);
                break;
            }
            default: {
                this.callback.invoke(result);
                break;
            }
        }
    }
}
