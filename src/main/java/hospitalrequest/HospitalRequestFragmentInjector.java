/*
 * Hilt entry point that HiltFilePickerFragment uses to inject a HospitalRequestFragment.
 */
package hospitalrequest;

import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;

public interface HospitalRequestFragmentInjector {

    void inject(HospitalRequestFragment injectedFragment);
}
