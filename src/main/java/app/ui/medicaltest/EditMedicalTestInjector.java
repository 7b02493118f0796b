/*
 * Hilt entry point; HiltFilePickerFragment casts its generated component to it to inject an
 * EditMedicalTestFragment.
 */
package app.ui.medicaltest;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;

public interface EditMedicalTestInjector {
    void injectFragment(EditMedicalTestFragment editMedicalTestFragment);
}
