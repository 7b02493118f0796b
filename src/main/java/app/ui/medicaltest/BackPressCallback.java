/*
 * Back-press handler, enabled from construction by super(true), that moves the edit-medical-test
 * fragment one step up its navigation graph.
 */
package app.ui.medicaltest;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;

import java.util.Objects;

public final class BackPressCallback extends OnBackPressedCallback {
    public final EditMedicalTestFragment fragment;

    public BackPressCallback(EditMedicalTestFragment editMedicalTestFragment) {
        super(true);
        this.fragment = editMedicalTestFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        EditMedicalTestFragment editMedicalTestFragment = this.fragment;
        // A null fragment fails here with a NullPointerException before any navigation happens;
        // navigateUp then uses the fragment's NavController.
        Objects.requireNonNull(editMedicalTestFragment);
        FragmentKt.findNavController(editMedicalTestFragment).navigateUp();
    }
}
