/*
 * Injection entry point the generated component must implement for LabsFragment.
 */
package labs;

import com.lorvonex.se7etak.service.ui.labs.LabsFragment;

public interface LabsFragmentInjector {
	void injectLabsFragment(LabsFragment labsFragment);
}
