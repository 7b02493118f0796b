/*
 * Groups a ConstraintLayout root with two nested bindings, the top app bar and an
 * ItemValuPaymentBinding content block, so a screen reaches its included layouts through one
 * object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

public final class AppBarScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemValuPaymentBinding content;

  @NonNull
  public final TopAppBarBinding appBar;

  public AppBarScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemValuPaymentBinding content, @NonNull TopAppBarBinding appBar) {
    this.rootView = rootView;
    // Nested bindings are stored whole, so a caller reaches their views through content and appBar
    // rather than through fields of this class.
    this.content = content;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
