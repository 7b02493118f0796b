/*
 * Target type that HiltFilePickerFragment casts its generated component to before injecting a
 * MedicineRequestFragment.
 */
package medicinerequest;

import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

// Interface to inject fragment
public interface MedicineRequestFragmentInjector {
	void injectFragment(MedicineRequestFragment fragment);
}
