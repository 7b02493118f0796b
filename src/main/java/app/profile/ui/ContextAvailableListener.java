/*
 * Called once the activity's context is available. The first call sets the activity's injected
 * flag and injects it through its generated component, cast to PrivacyTermsActivity. Later calls
 * do nothing.
 */
package app.profile.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.profile.presentation.PrivacyTermsActivity;

public class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ContextAvailableListener(HiltBaseActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback cannot inject the same activity
        // twice.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((PrivacyTermsActivityInjector) this.activity.getActivityComponentManager().generatedComponent()).injectPrivacyTermsActivity((PrivacyTermsActivity) this.activity);
        }
    }
}
