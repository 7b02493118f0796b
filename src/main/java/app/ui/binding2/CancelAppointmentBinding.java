/*
 * Holds the two buttons of the cancel-appointment dialog card; CancelAppointmentDialog builds it
 * in inflateBinding after finding both by id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CancelAppointmentBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  /**
   * A plain Button, unlike keepBookingButton, which is a MaterialButton.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialButton keepBookingButton;

  /**
   * rootView is the card that the dialog's layout inflates to.
   */
  public CancelAppointmentBinding(@NonNull MaterialCardView rootView, @NonNull Button cancelButton,
      @NonNull MaterialButton keepBookingButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.keepBookingButton = keepBookingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
