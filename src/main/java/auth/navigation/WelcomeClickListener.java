/*
 * Handles the welcome screen's two click actions, picked by the id passed at construction. Id 0
 * passes the fragment's context, the value "host" and 15 to NavigationHelper, and every other id
 * moves up the fragment's navigation stack.
 */
package auth.navigation;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.auth.presentation.view.WelcomeFragment;

import navigation.NavigationHelper;

public final class WelcomeClickListener implements View.OnClickListener {
   // Selects which of the welcome screen's click actions this listener performs.
   public final int id;
   public final WelcomeFragment fragment;

   public WelcomeClickListener(WelcomeFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0: {
            // requireContext throws IllegalStateException if the fragment is not attached at the
            // time of the click.
            Context context = this.fragment.requireContext();
            NavigationHelper.INSTANCE.navigate(context, "host", 15);
            break;
         }
         default:
            // Uses the navigation controller that findNavController resolves from this fragment.
            FragmentKt.findNavController(this.fragment).navigateUp();
            break;
      }

   }
}
