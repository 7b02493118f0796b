/*
 * Click listener for two actions on the edit-medical-test screen, chosen by action. Action 0 opens
 * test selection with the view model's lab items. Any other value calls navigateUp on the
 * fragment's NavController, the same step BackPressCallback takes for the back key.
 */
package app.ui.medicaltest;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final EditMedicalTestFragment fragment;

    public DismissClickListener(EditMedicalTestFragment editMedicalTestFragment, int action) {
        this.action = action;
        this.fragment = editMedicalTestFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EditMedicalTestFragment editMedicalTestFragment = this.fragment;
                int defaultIndex = EditMedicalTestFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editMedicalTestFragment, "this$0");
                // labItems is read at click time, so the selection screen starts from the current
                // lab items.
                editMedicalTestFragment.navigateToSelectTests(((EditTestViewModel) editMedicalTestFragment.getViewModel()).labItems);
                return;
            default:
                EditMedicalTestFragment editMedicalTestFragment2 = this.fragment;
                int defaultIndex2 = EditMedicalTestFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editMedicalTestFragment2, "this$0");
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                FragmentKt.findNavController(editMedicalTestFragment2).navigateUp();
                return;
        }
    }
}
