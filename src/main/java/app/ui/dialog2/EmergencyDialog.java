/*
 * Shows a dialog that the back key and outside touches cannot close, built from the emergency
 * layout with one button and one text view. inflateBinding inflates the layout and wraps the card
 * root and both children in a TextActionCardBinding. initViews casts getBinding() back to that
 * type and gives each child a click listener built with this dialog.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.TextActionCardBinding;
import app.clicks.ClickDispatcher;
import app.click.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmergencyDialog extends BaseBindingDialog {
    public static final int DEFAULT_STATE;
    /**
     * Callback given at construction and kept for the dialog's lifetime; the constructor does not
     * check it for null.
     */
    public final Function0<Unit> onConfirm;

    static {
        DEFAULT_STATE = 0;
    }

    public EmergencyDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_emergency_layout, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_keep_in_queue;
        // missingId moves forward before each lookup, so the error names the first absent view: if
        // the button is found but txt_cancel_request is absent, the message names
        // txt_cancel_request.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_keep_in_queue);
        if (button != null) {
            missingId = R.id.txt_cancel_request;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_cancel_request);
            if (textView != null) {
                return new TextActionCardBinding((MaterialCardView) view, button, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        setCancelable(false);

        ((TextActionCardBinding) getBinding()).button.setOnClickListener(new ClickDispatcher(this));

        ((TextActionCardBinding) getBinding()).text.setOnClickListener(new ViewClickListener(this));
    }
}
