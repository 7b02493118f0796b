/*
 * Exposes a ConstraintLayout-rooted layout through ViewBinding; rootView is the only field and
 * getRoot returns it, so any other view must be found starting from that root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentHostBinding4(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
