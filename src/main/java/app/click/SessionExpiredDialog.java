/*
 * Shows a non-cancelable session-expired dialog with two buttons, continue as guest and take me to
 * login. inflateBinding requires both buttons and wraps them in a CardMixedButtonBinding.
 * initViews then attaches to each button a listener that is given the dialog.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.clicks.ViewClickListener;
import app.ui.BaseBindingDialog;
import app.ui.include.CardMixedButtonBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SessionExpiredDialog extends BaseBindingDialog {
    public final Function0<Unit> onContinueAsGuest;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_session_expired, null, false);
        int id = R.id.btn_continue_as_guest;
        // The guest button is looked up as a plain Button and the login button as a
        // MaterialButton, so the guest view in the layout need only be a Button.
        Button guestButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_continue_as_guest);
        if (guestButton != null) {
            id = R.id.btn_take_me_to_login;
            MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_take_me_to_login);
            if (loginButton != null) {
                return new CardMixedButtonBinding((MaterialCardView) view, guestButton, loginButton);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // The two buttons get listeners with the same simple name from different packages:
        // actionButton from app.click and button from app.clicks.
        setCancelable(false);

        ((CardMixedButtonBinding) getBinding()).actionButton.setOnClickListener(new app.click.ViewClickListener(this));
        ((CardMixedButtonBinding) getBinding()).button.setOnClickListener(new ViewClickListener(this));
    }

    public static final int DEFAULT_CODE = 0;
    /**
     * onContinueAsGuest is stored as given, with no null check.
     */
    public SessionExpiredDialog(Context context, Function0<Unit> onContinueAsGuest) {
        super(context);
        this.onContinueAsGuest = onContinueAsGuest;
    }
}
