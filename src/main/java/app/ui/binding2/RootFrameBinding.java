package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding representing an XML layout file.
 */
public final class RootFrameBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the ConstraintLayout is held; it is the view the host displays, and the container lives
   * beneath it.
   */
  public RootFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainContainer) {
    this.rootView = rootView;
  }

  /**
   * Pass this to setContentView or return it from onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
