/*
 * Back-press handler for DigitalMedicalCardFragment that finishes the current activity and starts
 * HostActivity instead of popping the back stack.
 */
package app.medicalcard;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view.DigitalMedicalCardFragment;
import com.lorvonex.se7etak.home.presentaion.HostActivity;

public final class MedicalCardBackCallback extends OnBackPressedCallback {
    public final DigitalMedicalCardFragment fragment;

    public MedicalCardBackCallback(DigitalMedicalCardFragment digitalMedicalCardFragment) {
        // Created enabled, so it takes over back presses as soon as it is registered.
        super(true);
        this.fragment = digitalMedicalCardFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        DigitalMedicalCardFragment fragment = this.fragment;
        // finish only requests the close, so the fragment is still attached and requireActivity on
        // the next line does not throw.
        fragment.requireActivity().finish();
        fragment.startActivity(new Intent(fragment.requireActivity(), HostActivity.class));
    }
}
