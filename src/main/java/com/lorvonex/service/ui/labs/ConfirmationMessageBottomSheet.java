/*
 * Shows a bottom sheet whose message and image depend on whether the choice is at home or at a
 * named lab, with a view-in-booking button and a cancel button. inflateBinding binds the five
 * required views. setupListeners fills in the text and image and gives each button its own
 * DialogButtonClickListener: the view-in-booking button runs confirmAction and dismisses, while
 * cancel only dismisses.
 */
package com.lorvonex.service.ui.labs;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseBottomSheet;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

import app.common.LocalizationManager;
import app.modules.service.databinding.BottomSheetConfirmationMessageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmationMessageBottomSheet extends BaseBottomSheet {

    /**
     * Chooses both the message text and the image in setupListeners.
     */
    public final boolean isAtHome;
    /**
     * Appears only in the lab message and is unused when isAtHome is true.
     */
    public final String labName;
    public Function0<Unit> confirmAction;

    @Override
    public void resizeToScreen() {
    }

    @Override
    public ViewBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.bottom_sheet_confirmation_message, null, false);
        // i always holds the id of the view being looked up, so the exception below names the
        // first one missing; for example, if ib_cancel is absent, the chain stops with i equal to
        // R.id.ib_cancel and later views are never looked up.
        int i = R.id.btn_view_in_booking;
        MaterialButton btnViewInBooking = rootView.findViewById(R.id.btn_view_in_booking);
        if (btnViewInBooking != null) {
            i = R.id.ib_cancel;
            ImageButton ibCancel = rootView.findViewById(R.id.ib_cancel);
            if (ibCancel != null) {
                i = R.id.iv_confirmation_message;
                ImageView ivConfirmationMessage = rootView.findViewById(R.id.iv_confirmation_message);
                if (ivConfirmationMessage != null) {
                    i = R.id.textView2;
                    TextView textView = rootView.findViewById(R.id.textView2);
                    if (textView != null) {
                        i = R.id.tv_confirmation_message;
                        TextView tvConfirmationMessage = rootView.findViewById(R.id.tv_confirmation_message);
                        if (tvConfirmationMessage != null) {
                            // The root is cast to FrameLayout, so the root view of the layout must
                            // be one.
                            BottomSheetConfirmationMessageBinding binding = new BottomSheetConfirmationMessageBinding((FrameLayout) rootView, btnViewInBooking, ibCancel, ivConfirmationMessage, textView, tvConfirmationMessage);
                            return binding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void setupListeners() {
        // With no action, for example after the system re-created the sheet through the
        // no-argument constructor, the sheet dismisses itself instead of wiring its buttons.
        if (this.confirmAction == null) {
            dismiss();
            return;
        }

        String message;
        if (this.isAtHome) {
            message = LocalizationManager.instance.getString(R.string.designed_for);
        } else {
            // For a lab, three pieces are joined by single spaces: the go-to string, the lab name,
            // then the branch string, giving for a lab named Downtown "<go-to> Downtown <branch>".
            message = LocalizationManager.instance.getString(R.string.you_can_directly_go_to) + ' ' + this.labName + ' ' + LocalizationManager.instance.getString(R.string.branch);
        }
        TextView tvConfirmationMessage = ((BottomSheetConfirmationMessageBinding) getBinding()).tvConfirmationMessage;
        tvConfirmationMessage.setText(message);
        Button btnViewInBooking = ((BottomSheetConfirmationMessageBinding) getBinding()).btnViewInBooking;
        // The image follows the same isAtHome choice as the text, and both buttons get listeners
        // that share this sheet as owner: index 0 for view-in-booking and 1 for cancel.
        btnViewInBooking.setVisibility(View.VISIBLE);
        ((BottomSheetConfirmationMessageBinding) getBinding()).ivConfirmationMessage.setImageResource(this.isAtHome ? R.drawable.ic_at_home : R.drawable.ic_at_lab);
        ((BottomSheetConfirmationMessageBinding) getBinding()).btnViewInBooking.setOnClickListener(new DialogButtonClickListener(0, this));
        ((BottomSheetConfirmationMessageBinding) getBinding()).ibCancel.setOnClickListener(new DialogButtonClickListener(1, this));
    }


    /**
     * Used when the system re-creates the sheet; it has no action then.
     */
    public ConfirmationMessageBottomSheet() {
        this(false, null, null);
    }

    /**
     * itemClickListener is stored as confirmAction, which the view-in-booking button runs and
     * which cancel and other dismissals do not run.
     */
    public ConfirmationMessageBottomSheet(boolean isAtHome, String labName, Function0<Unit> itemClickListener) {
        this.isAtHome = isAtHome;
        this.labName = labName;
        this.confirmAction = itemClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // confirmAction is not run here, so a dismissal alone does not run it, and the
        // view-in-booking button runs it once.
    }
}
