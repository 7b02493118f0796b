/*
 * Binds one row of a list under a ConstraintLayout root: a cancel image, an attach image and a
 * name text. bind finds the three children by id and throws naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class RxItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final AppCompatImageView attachImage;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * rootView and rootLayout receive the same view from bind, the row's root.
   */
  public RxItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cancelImage,
      @NonNull AppCompatImageView attachImage, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.attachImage = attachImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RxItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.image_cancel_rx;
      AppCompatImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.image_rx_attach;
      AppCompatImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      // Cast after the two image lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once both images have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_rx_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new RxItemBinding((ConstraintLayout) rootView, cancelImage, attachImage, rootLayout,
          nameText);
    }
    // The exception text carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
