/*
 * Holds a divider view and two texts, a label and a value, inside a ConstraintLayout root; each is
 * kept as a final field for callers, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeparatorTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public SeparatorTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
