/*
 * Handles the two buttons of the lab prescription screen, choosing its behaviour from the action
 * code fixed at construction. Code 0 navigates up. Any other code logs an analytics event, copies
 * the notes field into the view model when it holds text, then asks the view model to upload the
 * prescription.
 */
package app.labrequest.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.RadiologyPrescriptionBinding;
import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestPrescriptionFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel;

public final class LabTestPrescriptionClickListener implements android.view.View.OnClickListener {
    /**
     * 0 means navigate up; every other value runs the upload path.
     */
    public final int action;

    @NonNull
    public final LabTestPrescriptionFragment fragment;

    public LabTestPrescriptionClickListener(LabTestPrescriptionFragment labTestPrescriptionFragment, int action) {
        this.action = action;
        this.fragment = labTestPrescriptionFragment;
    }

    public void onClick(View view) {
        switch (this.action) {
            case 0:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            default:
                {
                    BaseFragment baseFragment = this.fragment;
                    baseFragment.logEvent("lab_request_upload", BundleKt.bundleOf());
                    // The fragment's binding is cast to RadiologyPrescriptionBinding, so this
                    // listener relies on the screen being inflated with that layout.
                    ViewBinding binding = baseFragment.binding;
                    // Only pass the typed notes on when the field is not empty
                    if (String.valueOf(((RadiologyPrescriptionBinding) binding).specialNotes.editText.getText()).length() > 0) {
                        // When the field is empty, setNotes is skipped, so the view model keeps
                        // whatever notes it held before.
                        LabTestPrescriptionViewModel model = (LabTestPrescriptionViewModel) baseFragment.getViewModel();
                        ViewBinding currentBinding = baseFragment.binding;
                        model.setNotes(String.valueOf(((RadiologyPrescriptionBinding) currentBinding).specialNotes.editText.getText()));
                    }
                    // The upload runs whether or not notes were set just above.
                    LabTestPrescriptionViewModel model = (LabTestPrescriptionViewModel) baseFragment.getViewModel();
                    model.uploadLabTestPrescription();
                    return;
                }
        }
    }
}
