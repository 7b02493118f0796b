/*
 * Binds a form rooted in a ScrollView to typed final fields for its save button, close
 * ImageButton, note TextInputEditText and RatingBar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class RatingFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * noteInput is the only editable text field among the bound views.
   */
  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RatingBar ratingBar;

  public RatingFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText noteInput, @NonNull ImageButton closeButton,
      @NonNull RatingBar ratingBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.noteInput = noteInput;
    this.closeButton = closeButton;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
