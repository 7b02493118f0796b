/*
 * Bottom sheet confirming a booking: it shows the booking reference and closes through either its
 * action button or its cancel icon. Every dismissal, by button or otherwise, goes through
 * onDismiss, which runs the caller's callback before the base class handles it. A sheet built
 * without a callback, as after system re-creation, closes itself as soon as setupListeners runs.
 */
package com.lorvonex.booking.bottom_sheet;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseBottomSheet;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

import app.feature.booking.databinding.BottomSheetBookingConfirmationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Booking confirmation bottom sheet
 */
public final class BookingConfirmationBottomSheet extends BaseBottomSheet {

    /**
     * Shown unchanged in tvBookingDetails.
     */
    public final String reference;
    /**
     * Run from onDismiss on each dismissal; null only through the no-argument constructor.
     */
    public final Function0<Unit> onDismissCallback;

    @NonNull
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_booking_confirmation, null, false);

        // i tracks the id being searched so the exception reports the first missing view by name.
        int i = R.id.btn_action;
        MaterialButton btnAction = view.findViewById(R.id.btn_action);
        if (btnAction != null) {
            i = R.id.ib_cancel;
            ImageButton ibCancel = view.findViewById(R.id.ib_cancel);
            if (ibCancel != null) {
                i = R.id.tv_booking_details;
                TextView tvBookingDetails = view.findViewById(R.id.tv_booking_details);
                if (tvBookingDetails != null) {
                    i = R.id.tv_booking_msg;
                    TextView tvBookingMsg = view.findViewById(R.id.tv_booking_msg);
                    if (tvBookingMsg != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            BottomSheetBookingConfirmationBinding fragmentEmpByServicesListBinding
                                    = new BottomSheetBookingConfirmationBinding((ConstraintLayout) view, btnAction, ibCancel, tvBookingDetails, tvBookingMsg, tvTitle);
                            Intrinsics.checkNotNullExpressionValue(fragmentEmpByServicesListBinding, "BottomSheetBookingConfir\u2026g.inflate(layoutInflater)");
                            return fragmentEmpByServicesListBinding;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Used when the system re-creates the sheet; it has no reference or callback then.
     */
    public BookingConfirmationBottomSheet() {
        // With both fields null, setupListeners dismisses at once and onDismiss skips the
        // callback.
        this(null, null);
    }

    /**
     * Booking confirmation bottom sheet constructor
     *
     * @param reference booking reference
     * @param itemClickListener dismiss callback
     */
    public BookingConfirmationBottomSheet(
            String reference,
            Function0<Unit> itemClickListener
    ) {
        // Neither argument is null-checked here. A sheet without a callback dismisses itself once
        // shown.
        this.reference = reference;
        this.onDismissCallback = itemClickListener;
    }

    @Override
    public void resizeToScreen() {
    }

    @Override
    public void setupListeners() {
        // Only the callback is checked, not the reference: a sheet with a callback but a null
        // reference still shows.
        if (onDismissCallback == null) {
            dismiss();
            return;
        }
        BottomSheetBookingConfirmationBinding binding = (BottomSheetBookingConfirmationBinding) getBinding();
        TextView tvBookingDetails = binding.tvBookingDetails;
        Intrinsics.checkNotNullExpressionValue(tvBookingDetails, "binding.tvBookingDetails");
        tvBookingDetails.setText(reference);
        ((BottomSheetBookingConfirmationBinding) getBinding())
                .btnAction.setOnClickListener(view -> dismiss());
        ((BottomSheetBookingConfirmationBinding) getBinding())
                .ibCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The callback runs before the base dismissal handling, and runs once for each dismissal.
        // A sheet re-created by the system has no callback, so none runs.
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        super.onDismiss(dialog);
    }

}
