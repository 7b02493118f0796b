package app.prescriptions;

import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment;

/**
 * Implemented by the generated component. generatedComponent() is cast to this type to inject the
 * edit fragment.
 */
public interface EditEmrPrescriptionFragmentInjector {
    void injectFragment(EditEmrPrescriptionFragment fragment);
}
