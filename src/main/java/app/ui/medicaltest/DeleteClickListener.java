/*
 * Click listener for two actions on the edit-medical-test screen, chosen by action. Action 0 opens
 * test selection with the view model's current lab items, the same as action 0 of
 * DismissClickListener. Any other value shows a TwoActionBottomSheet whose callback object is
 * built with the fragment.
 */
package app.ui.medicaltest;

import android.content.Context;
import android.view.View;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment$initUi$2$deleteMedicalTestDialog$1;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;

import dialog.TwoActionBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final int action;
    public final EditMedicalTestFragment fragment;

    public DeleteClickListener(EditMedicalTestFragment editMedicalTestFragment, int action) {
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
                editMedicalTestFragment.navigateToSelectTests(((EditTestViewModel) editMedicalTestFragment.getViewModel()).labItems);
                return;
            default:
                EditMedicalTestFragment editMedicalTestFragment2 = this.fragment;
                int defaultIndex2 = EditMedicalTestFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editMedicalTestFragment2, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context, so this branch needs an attached fragment.
                Context requireContext = editMedicalTestFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
                // Every click creates a new sheet and a new callback bound to this fragment; show
                // displays the sheet, and this listener keeps no reference to it.
                new TwoActionBottomSheet(requireContext, new EditMedicalTestFragment$initUi$2$deleteMedicalTestDialog$1(editMedicalTestFragment2)).show();
                return;
        }
    }
}
