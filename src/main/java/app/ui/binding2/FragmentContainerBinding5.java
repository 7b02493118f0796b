/*
 * Holds a ConstraintLayout root that getRoot returns to the host; the constructor takes this root
 * together with a FragmentContainerView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentContainerBinding5(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView nestedNavHost) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
