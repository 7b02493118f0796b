/*
 * Failure listener for Play services Tasks that shows a task's exception message on a
 * HealthFragment through showError.
 */
package health.ui;

import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.google.android.gms.tasks.OnFailureListener;

public final class HealthFailureListener implements OnFailureListener {
    /**
     * Chooses which message is shown: 0 uses the localized message, and any other value uses
     * getMessage.
     */
    public final int kind;

    public final HealthFragment fragment;

    public HealthFailureListener(final HealthFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final Exception exception) {
        switch (this.kind) {
            case 0: {
                // String.valueOf turns a null message into the text "null", so showError always
                // gets a non-null string.
                this.fragment.showError(String.valueOf(exception.getLocalizedMessage()));
                break;
            }
            default: {
                this.fragment.showError(String.valueOf(exception.getMessage()));
                break;
            }
        }
    }
}
