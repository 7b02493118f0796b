/*
 * Dialog confirming the end of a call, built on a binding with a card root and two buttons.
 * inflateBinding looks up the cancel and end-call buttons, and initViews attaches a
 * DialogClickListener with code 1 and a ClickDispatcher to the binding's two button fields. The
 * Function0 callback is stored in a public field, and this class never invokes it itself.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.clicks.ClickDispatcher;

import app.ui.BaseBindingDialog;

import app.ui.binding2.CardActionBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import video.call.DialogClickListener;

public final class EndCallDialog extends BaseBindingDialog {
    public final Function0<Unit> callback;
    public static final int $stable = 0;

    public EndCallDialog(Context context, Function0<Unit> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_end_call, null, false);
        // missingId always holds the id of the view being looked up. If the cancel button is found
        // but the end-call button is not, it already holds R.id.btn_end_call_now, so the exception
        // names the first view that is missing.
        int missingId = R.id.btn_cancel;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_end_call_now;
            MaterialButton endCallButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_end_call_now);
            if (endCallButton != null) {
                // The root is cast to MaterialCardView, so the layout's top-level view must be
                // one.
                return new CardActionBinding((MaterialCardView) view, cancelButton, endCallButton);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws NullPointerException with the missing view's resource name instead of returning a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ((CardActionBinding) getBinding()).btnPayNow.setOnClickListener(new DialogClickListener(this, 1));
        ((CardActionBinding) getBinding()).btnPayLater.setOnClickListener(new ClickDispatcher(this));
    }
}
