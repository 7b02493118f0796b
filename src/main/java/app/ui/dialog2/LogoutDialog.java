/*
 * Shows a logout confirmation dialog whose title, description and decision strings and two
 * callbacks are fixed at construction. inflateBinding finds four children of the card-rooted
 * layout and packs them into a CardWithButtonBinding. initViews then writes the strings into its
 * text views and attaches click listeners, each built with this dialog, to the button and to the
 * decision text. Unlike the update dialogs, it does not call setCancelable, so the Dialog default
 * applies.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.CardWithButtonBinding;
import app.clicks.ClickDispatcher;
import app.click.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LogoutDialog extends BaseBindingDialog {
    public static final int DEFAULT_STATE;
    /**
     * The three text fields are public and mutable, but they are copied into the views only in
     * initViews, so changing one later does not change what is shown.
     */
    public String decision;
    public String description;
    public final Function0<Unit> onKeepAccount;
    public final Function0<Unit> onLogout;
    public String title;

    static {
        DEFAULT_STATE = 0;
    }

    public LogoutDialog(Context context, String title, String description, String decision, Function0<Unit> onLogout, Function0<Unit> onKeepAccount) {
        super(context);
        // Every argument is null-checked; a null argument throws and names that parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(decision, "decision");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        Intrinsics.checkNotNullParameter(onKeepAccount, "onKeepAccount");
        this.title = title;
        this.description = description;
        this.decision = decision;
        this.onLogout = onLogout;
        this.onKeepAccount = onKeepAccount;
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_logout_layout, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_keep_using_app;
        // Lookups run in the order button, description, title, then txt_logout. missingId always
        // holds the id currently being looked up, so the thrown message names the first view that
        // is absent.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_keep_using_app);
        if (button != null) {
            missingId = R.id.description;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (descriptionView != null) {
                missingId = R.id.txt_dialog_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_dialog_title);
                if (titleView != null) {
                    missingId = R.id.txt_logout;
                    TextView logoutView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_logout);
                    if (logoutView != null) {
                        return new CardWithButtonBinding((MaterialCardView) view, button, descriptionView, titleView, logoutView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * tvTitle both shows decision and takes the app.click ViewClickListener, which makes the
     * decision text the tappable one; the button takes the ClickDispatcher.
     */
    @Override
    public void initViews() {
        ((CardWithButtonBinding) getBinding()).tvActions.setText(title);
        ((CardWithButtonBinding) getBinding()).tv.setText(description);
        ((CardWithButtonBinding) getBinding()).tvTitle.setText(decision);
        ((CardWithButtonBinding) getBinding()).btn.setOnClickListener(new ClickDispatcher(this));
        ((CardWithButtonBinding) getBinding()).tvTitle.setOnClickListener(new ViewClickListener(this));
    }
}
