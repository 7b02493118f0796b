/*
 * Wraps the ConstraintLayout root of a layout that hosts a FragmentContainerView; that root is its
 * one field and what getRoot returns.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding3 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public FragmentHostBinding3(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
