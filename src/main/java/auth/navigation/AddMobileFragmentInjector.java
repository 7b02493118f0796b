/*
 * Declares the call that passes an AddMobileFragment to its component for injection.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.AddMobileFragment;

public interface AddMobileFragmentInjector {
  void injectAddMobileFragment(AddMobileFragment fragment);
}
