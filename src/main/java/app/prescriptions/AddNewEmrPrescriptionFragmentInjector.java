/*
 * Injection entry point; HiltAddNewEmrPrescriptionFragment casts its generated component to this
 * type to inject itself.
 */
package app.prescriptions;

import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment;

public interface AddNewEmrPrescriptionFragmentInjector {
    void injectFragment(AddNewEmrPrescriptionFragment fragment);
}
