/*
 * Implements ViewBinding around a single ConstraintLayout root, kept in a final field and returned
 * by getRoot. A host can set it as content and then reach child views from that root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class RadiologyChooseAreaInjector implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RadiologyChooseAreaInjector(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
