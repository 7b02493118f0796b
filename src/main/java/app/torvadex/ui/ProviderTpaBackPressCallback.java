/*
 * A back-press callback that is enabled as soon as it is constructed. It replaces the default back
 * behaviour by popping the fragment's navigation back stack.
 */
package app.torvadex.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.ProviderTpaDetailsFragment;

public final class ProviderTpaBackPressCallback extends OnBackPressedCallback {
   public final ProviderTpaDetailsFragment fragment;

   public ProviderTpaBackPressCallback(ProviderTpaDetailsFragment fragment) {
      super(true);
      this.fragment = fragment;
   }

   @Override
   public void handleOnBackPressed() {
      FragmentKt.findNavController(this.fragment).popBackStack();
   }
}
