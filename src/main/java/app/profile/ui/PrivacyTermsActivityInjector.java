/*
 * Contract that the component implements to inject a PrivacyTermsActivity.
 */
package app.profile.ui;

import com.lorvonex.se7etak.profile.presentation.PrivacyTermsActivity;

public interface PrivacyTermsActivityInjector {
    void injectPrivacyTermsActivity(PrivacyTermsActivity privacyTermsActivity);
}
