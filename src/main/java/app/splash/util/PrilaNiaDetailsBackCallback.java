/*
 * Back-press handler for PrilaNiaDetailsFragment. It clears the selection and resets the area
 * state in PrilaNiaViewModel before popping the back stack, so the view model is reset before the
 * fragment leaves.
 */
package app.splash.util;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaDetailsFragment;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel;

public final class PrilaNiaDetailsBackCallback extends OnBackPressedCallback {
  public final PrilaNiaDetailsFragment fragment;
  public PrilaNiaDetailsBackCallback(PrilaNiaDetailsFragment fragment) {
    // Passing true enables the callback from construction, so it takes back presses as soon as it
    // is registered.
    super(true);
    this.fragment = fragment;
  }

  @Override
  public void handleOnBackPressed() {
     ((PrilaNiaViewModel) fragment.viewModel()).clearSelection();
     ((PrilaNiaViewModel) fragment.viewModel()).resetAreaState();
     FragmentKt.findNavController(fragment).popBackStack();
  }
}
