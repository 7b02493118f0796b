/*
 * Back-press handler for the personal info screen that delegates to the fragment's navigateBack.
 */
package personalinfo.ui;

import androidx.activity.OnBackPressedCallback;

import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;

public final class PersonalInfoBackCallback extends OnBackPressedCallback {
    public final PersonalInfoFragment fragment;

    public PersonalInfoBackCallback(PersonalInfoFragment personalInfoFragment) {
        // Enabled at creation, so it overrides the default back behaviour at once.
        super(true);
        this.fragment = personalInfoFragment;
    }

    @Override
    public void handleOnBackPressed() {
        this.fragment.navigateBack();
    }
}
