/*
 * Holds direct references to the views of one constraint-layout screen: a primary button, a close
 * button, and title and subtitle texts. getRoot returns that layout to meet the ViewBinding
 * contract. The constructor also takes an icon view but keeps no field for it, so callers can
 * reach the icon only through rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    // Each field is final and set once, so a different view tree needs a new binding object.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
