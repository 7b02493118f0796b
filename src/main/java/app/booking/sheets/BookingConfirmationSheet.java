/*
 * Confirms a booking in a bottom sheet that shows a message and offers a view-booking action and a
 * cancel button. The constructor takes the message and two callbacks; inflateBinding checks that
 * all five required views exist, and initViews writes the message and attaches click listeners
 * that hold this sheet. The sheet only works with both callbacks present, and onDismissed fires on
 * every dismissal.
 */
package app.booking.sheets;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.click.ViewClickListener;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.ToolbarBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class BookingConfirmationSheet extends BaseBindingBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;
    public final String message;
    /**
     * Run from onDismiss; null when the sheet was built by the no-argument constructor.
     */
    public final Function0<Unit> onDismissed;
    /**
     * Takes a String argument; a null value makes initViews dismiss the sheet before any listener
     * is set.
     */
    public final Function1<String, Unit> onViewBooking;

    public BookingConfirmationSheet() {
        this(null, null, null);
    }

    public BookingConfirmationSheet(String message, Function0<Unit> onDismissed, Function1<? super String, Unit> onViewBooking) {
        this.message = message;
        this.onDismissed = onDismissed;
        this.onViewBooking = (Function1<String, Unit>) onViewBooking;
    }

    @Override
    public void updateSheetHeight() {
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_booking_confirmation, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.btn_view_booking;
        // The views are checked one at a time in a fixed order, and the first missing one ends the
        // chain; the binding is built only when all five were found.
        MaterialButton viewBookingButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_view_booking);
        if (viewBookingButton != null) {
            missingId = R.id.ib_cancel;
            ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_cancel);
            if (cancelButton != null) {
                missingId = R.id.tv_booking_details;
                TextView bookingDetails = (TextView) ViewBindings.findChildViewById(view, R.id.tv_booking_details);
                if (bookingDetails != null) {
                    missingId = R.id.tv_booking_msg;
                    TextView bookingMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_booking_msg);
                    if (bookingMessage != null) {
                        missingId = R.id.tv_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (title != null) {
                            return new ToolbarBinding((ConstraintLayout) view, viewBookingButton, cancelButton, bookingDetails, bookingMessage, title);
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that failed. For example, if ib_cancel is
        // absent, the message names ib_cancel, and the later ids are never tried.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Both callbacks are required. A sheet missing either one closes before any text or
        // listener is set, so no click can reach a null callback.
        if (this.onDismissed == null || this.onViewBooking == null) {
            dismiss();
            return;
        }
        ((ToolbarBinding) getBinding()).tvTitleMedical.setText(this.message);
        ((ToolbarBinding) getBinding()).btnBackNavigation.setOnClickListener(new ViewClickListener(this));
        ((ToolbarBinding) getBinding()).imgMenuOptions.setOnClickListener(new app.clicks.ViewClickListener(this));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The callback runs before the base dismissal handling, on every dismissal however it was
        // triggered. A sheet re-created by the system has no callback, so none runs.
        if (this.onDismissed != null) {
            this.onDismissed.invoke();
        }
        super.onDismiss(dialog);
    }
}
