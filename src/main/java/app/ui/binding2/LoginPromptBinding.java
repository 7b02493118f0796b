/*
 * Binds an already inflated constraint layout that carries a description text and a login button.
 * bind checks the description first and the button second, throwing with the resource name of
 * whichever is missing; only the button is kept as a field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class LoginPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button loginButton;

    public LoginPromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionText,
            @NonNull Button loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginPromptBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id holds the id whose lookup returned null: for example, login_btn when the
        // description exists but the button does not.
        missingId: {
            id = R.id.description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.login_btn;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The root cast runs only after both children are found.
            return new LoginPromptBinding((ConstraintLayout) rootView, descriptionText, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
