/*
 * Wraps a ConstraintLayout holding one Button, returned by getRoot and actionButton respectively.
 * The buttonText view is taken by the constructor but not kept, so it must be found through
 * rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  public SingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
