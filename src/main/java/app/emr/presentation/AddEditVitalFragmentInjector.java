/*
 * HiltFragment casts its generated component to this interface to inject an AddEditVitalFragment.
 */
package app.emr.presentation;

import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;

public interface AddEditVitalFragmentInjector {
    void inject(AddEditVitalFragment addEditVitalFragment);
}
