/*
 * Binds an existing date-range layout rooted at a LinearLayout and exposes a close image plus
 * start and end date texts. bind searches the given root for five ids in order and throws a
 * NullPointerException naming the first one not found. When all five are present, it casts the
 * root and builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class DateRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView startDateText;

  public DateRangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView endDateText, @NonNull TextView fromDateText,
      @NonNull MaterialCardView startCard, @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.endDateText = endDateText;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated view instead of inflating one, so creating and attaching rootView
   * stay with the caller.
   */
  @NonNull
  public static DateRangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup leave with a single break, while id keeps the last
    // id tried.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.start_card;
      MaterialCardView startCard = ViewBindings.findChildViewById(rootView, id);
      if (startCard == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; passing another view type throws
      // ClassCastException even when every child id is present.
      return new DateRangeBinding((LinearLayout) rootView, closeButton, endDateText, fromDateText,
          startCard, startDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
