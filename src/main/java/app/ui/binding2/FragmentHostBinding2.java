/*
 * Wraps a ConstraintLayout root that hosts a FragmentContainerView. The root is the single field
 * stored, and getRoot returns it so a caller can set it as the visible content.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentHostBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
