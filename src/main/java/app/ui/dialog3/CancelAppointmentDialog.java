/*
 * A dialog asking whether to cancel an appointment. inflateBinding builds its
 * CancelAppointmentBinding from dialog_cancel_appointment by finding both buttons by id, and
 * initViews wires them: cancel clicks go to a ClickDispatcher made with this dialog, and
 * keep-booking clicks close it.
 */
package app.ui.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CancelAppointmentBinding;
import app.clicks.ClickDispatcher;


import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;

import app.ui.BaseBindingDialog;

public final class CancelAppointmentDialog extends BaseBindingDialog {

    public static final int NO_FLAGS;
    public final Function0<Unit> callbackProvider;

    static {
        NO_FLAGS = 0;
    }

    public CancelAppointmentDialog(Context context,
                                   Function0<Unit> callbackProvider
                                   ) {
        super(context);
        this.callbackProvider = callbackProvider;
    }


    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and not attached, so the root's type comes straight from the
        // layout and must be a MaterialCardView for the cast below.
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_appointment, null, false);
        // id tracks the lookup in progress, so if either button is missing the exception names
        // that one.
        int id = R.id.btn_cancel_booking;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel_booking);
        if (cancelButton != null) {
            id = R.id.btn_keep_my_booking;
            MaterialButton keepBookingButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_keep_my_booking);
            if (keepBookingButton != null) {
                return new CancelAppointmentBinding((MaterialCardView) view, cancelButton, keepBookingButton);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads the buttons through getBinding cast to CancelAppointmentBinding, which holds as long
     * as that binding comes from inflateBinding above.
     */
    @Override
    public void initViews() {
        ((CancelAppointmentBinding) getBinding()).cancelButton.setOnClickListener(new ClickDispatcher(this));
        // Keeping the booking only closes the dialog.
        ((CancelAppointmentBinding) getBinding()).keepBookingButton.setOnClickListener(v -> dismiss());
    }
}
