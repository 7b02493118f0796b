/*
 * Dialog shown after feedback is submitted. Its binding holds a card root and one thanks button,
 * whose click goes to a ViewClickListener built with this dialog. initViews also turns off
 * cancelling, so the dialog closes only when code dismisses it. The Function0 callback is stored
 * in a public field, and this class never calls it itself.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.click.ViewClickListener;

import app.ui.BaseBindingDialog;

import app.ui.binding2.CardButtonBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedbackSubmittedDialog extends BaseBindingDialog {
    public final Function0<Unit> callback;
    public static final int $stable = 0;

    public FeedbackSubmittedDialog(Context context, Function0<Unit> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_feedback_submitted, null, false);
        // The layout must contain btn_thanks; without it inflation fails with the resource name in
        // the message.
        MaterialButton thanksButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_thanks);
        if (thanksButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_thanks);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to MaterialCardView, so the layout's top-level view must be one.
        return new CardButtonBinding((MaterialCardView) view, thanksButton);
    }

    @Override
    public void initViews() {
        ((CardButtonBinding) getBinding()).btnSubmit.setOnClickListener(new ViewClickListener(this));
        // With both settings off, back presses and taps outside the dialog do not cancel it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
