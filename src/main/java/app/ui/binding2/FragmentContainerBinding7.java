/*
 * Wraps a ConstraintLayout root that contains a FragmentContainerView. The constructor stores the
 * root, and getRoot returns it for attaching the screen through the ViewBinding contract.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ALL")
public final class FragmentContainerBinding7 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentContainerBinding7(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
