/*
 * Confirmation dialog built on BaseBindingDialog: inflateBinding binds the card layout's cancel
 * button, confirm button and description text, throwing if any is missing, and initViews then
 * fills the description and attaches click listeners to both buttons. For appointment types 2 and
 * 3 the description is assembled from localized strings in one StringBuilder; any other type keeps
 * the layout's own text. Both listeners receive this dialog, for every type. The Boolean callback
 * given to the constructor is kept in onConfirm.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.adapter.ResourceTextAppender;
import app.common.LocalizationManager;
import app.ui.BaseBindingDialog;
import app.ui.binding2.CardButtonsBinding;
import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;

import booking.ui.LabelUpdater;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DateConfirmationDialog extends BaseBindingDialog {
    /**
     * With type 0, initViews matches no case, so the description stays as inflated.
     */
    public static final int DEFAULT_APPOINTMENT_TYPE = 0;
    public final int appointmentType;
    public final Function1<Boolean, Unit> onConfirm;

    public DateConfirmationDialog(Context context, int appointmentType, Function1<? super Boolean, Unit> onConfirm) {
        super(context);
        this.appointmentType = appointmentType;
        this.onConfirm = (Function1<Boolean, Unit>) onConfirm;
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent and without attaching, so the card itself becomes the binding
        // root.
        View inflateView = getLayoutInflater().inflate(R.layout.dialog_date_confimration, null, false);
        // missingId always holds the id of the view looked up last. A missing btn_confirm therefore
        // makes the exception name btn_confirm.
        int missingId = R.id.btn_cancel;
        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(inflateView, R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_confirm;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(inflateView, R.id.btn_confirm);
            if (confirmButton != null) {
                missingId = R.id.tv_description;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_description);
                if (descriptionText != null) {
                    // The root is cast to MaterialCardView, so the layout's top element must be
                    // one.
                    return new CardButtonsBinding((MaterialCardView) inflateView, cancelButton, confirmButton, descriptionText);
                }
            }
        }
        // getResourceName returns the full package:type/name form, which goes into the error
        // message.
        String resourceName = inflateView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        LocalizationManager localizationManager;
        // Only types 2 and 3 build a message; their steps differ only in the opening string.
        switch (this.appointmentType) {
            case 2:
                TextView textView = ((CardButtonsBinding) getBinding()).messageText;
                StringBuilder message = new StringBuilder();
                LocalizationManager localizationManager2 = LocalizationManager.instance;
                // LocalizationManager.instance is a late-initialized singleton; reading it before
                // setup throws UninitializedPropertyAccessException, so the throw null after it is
                // never reached.
                if (localizationManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Each call appends one localized string with a newline separator to the same
                // builder, so the call order fixes the line order: appointment line, payment line,
                // then updateLabel receives the closing question together with the built text and
                // the target TextView.
                ResourceTextAppender.appendResourceWithSeparator(localizationManager2, R.string.the_selected_appointment_follow_up, message, '\n');
                LocalizationManager localizationManager3 = LocalizationManager.instance;
                if (localizationManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ResourceTextAppender.appendResourceWithSeparator(localizationManager3, R.string.you_have_to_pay, message, '\n');
                localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                LabelUpdater.updateLabel(localizationManager, R.string.do_you_want_to_proceed, message, textView);
                break;
            case 3:
                TextView textView2 = ((CardButtonsBinding) getBinding()).messageText;
                StringBuilder message2 = new StringBuilder();
                LocalizationManager localizationManager4 = LocalizationManager.instance;
                if (localizationManager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Same sequence as the follow-up case, with the subscription string first.
                ResourceTextAppender.appendResourceWithSeparator(localizationManager4, R.string.the_selected_appointment_subscription, message2, '\n');
                LocalizationManager localizationManager5 = LocalizationManager.instance;
                if (localizationManager5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ResourceTextAppender.appendResourceWithSeparator(localizationManager5, R.string.you_have_to_pay, message2, '\n');
                localizationManager = LocalizationManager.instance;
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                LabelUpdater.updateLabel(localizationManager, R.string.do_you_want_to_proceed, message2, textView2);
                break;
        }
        ((CardButtonsBinding) getBinding()).negativeButton.setOnClickListener(new ViewClickListener(this));
        ((CardButtonsBinding) getBinding()).positiveButton.setOnClickListener(new ClickDispatcher(this));
    }
}
