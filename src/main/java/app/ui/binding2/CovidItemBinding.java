/*
 * Inflates a card item and binds its check image, description and title text views, failing at
 * once with the missing view's resource name if the layout lacks one. The card is the root, and
 * the three children are looked up below it in a fixed order.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class CovidItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public CovidItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView checkImage,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent works only when attachToParent is false, because addView is then called on it.
   * The root must be a MaterialCardView or the final cast throws ClassCastException.
   */
  @NonNull
  public static CovidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_covid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed; for
    // example a layout without tv_description passes the img_check lookup, reports tv_description
    // and never reaches tv_title.
    missingId: {
      id = R.id.img_check;
      ImageView checkImage = ViewBindings.findChildViewById(root, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new CovidItemBinding((MaterialCardView) root, checkImage, descriptionText,
          titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
