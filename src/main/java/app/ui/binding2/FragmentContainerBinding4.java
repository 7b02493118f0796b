/*
 * Wraps a ConstraintLayout that hosts a FragmentContainerView; only the root is kept in a field
 * and returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentContainerBinding4(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
