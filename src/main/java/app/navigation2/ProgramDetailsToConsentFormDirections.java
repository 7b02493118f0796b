/*
 * The navigation action from program details to the consent form, carrying the consentForm string
 * as its only argument under the key consentForm.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramDetailsToConsentFormDirections implements NavDirections {
    public final String consentForm;

    public ProgramDetailsToConsentFormDirections(String consentForm) {
        this.consentForm = consentForm;
    }

    @Override
    public int getActionId() {
        return R.id.action_programDetailsFragment_to_consentFormFragment;
    }

    @Override
    public Bundle getArguments() {
        // Builds a new Bundle on every call; a null consentForm is stored as a null string value.
        Bundle bundle = new Bundle();
        bundle.putString("consentForm", this.consentForm);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramDetailsToConsentFormDirections)) {
            return false;
        }
        return Intrinsics.areEqual(consentForm, ((ProgramDetailsToConsentFormDirections) other).consentForm);
    }

    @Override
    public int hashCode() {
        // A null consentForm hashes to 0, which matches equals treating two null forms as equal.
        int result = consentForm != null ? consentForm.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "ActionProgramDetailsFragmentToConsentFormFragment(consentForm=" + consentForm + ")";
    }
}
