/*
 * Confirmation dialog whose title, description, cancel text and action label come from the
 * constructor and are copied into the views in initViews. inflateBinding builds the binding by
 * hand: it looks up four child views in dialog_base_layout and throws, naming the first view that
 * is missing. Taps on the action button go to a ViewClickListener and taps on the cancel text go
 * to a ClickDispatcher, both given this dialog; onConfirmed is kept as a public field.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.CardButtonBinding;
import app.clicks.ClickDispatcher;
import app.clicks.ViewClickListener;
import app.ui.BaseBindingDialog;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;

public final class ActionDialog extends BaseBindingDialog {
    public static final int VARIANT_ACTION = 0;
    public final kotlin.jvm.functions.Function0<Unit> onConfirmed;
    public String description;
    public String cancelText;
    public String actionText;
    public String title;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_base_layout, null, false);
        // id is updated before each lookup, so when one fails the exception below still names that
        // view.
        int id = R.id.btn_action;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_action);
        if (button != null) {
            id = R.id.description;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
            if (descriptionView != null) {
                id = R.id.txt_cancel;
                TextView cancelView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_cancel);
                if (cancelView != null) {
                    id = R.id.txt_dialog_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_dialog_title);
                    if (titleView != null) {
                        // The layout root is cast to MaterialCardView, so changing the root type
                        // breaks this cast.
                        return new CardButtonBinding((MaterialCardView) view, button, descriptionView, cancelView, titleView);
                    }
                }
            }
        }
        // Reports the first view that is missing from the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The strings are only stored here and reach the views when initViews runs against the
     * binding.
     */
    public ActionDialog(Context context, String title, String description, String cancelText, String actionText, kotlin.jvm.functions.Function0<Unit> onConfirmed) {

        super(context);

        this.title = title;
        this.description = description;
        this.cancelText = cancelText;
        this.actionText = actionText;
        this.onConfirmed = onConfirmed;
    }

    /**
     * The texts map to binding fields in this order: title to thirdText, description to firstText,
     * cancel to secondText, action label to button. secondText also receives the cancel tap.
     */
    @Override
    public void initViews() {
        ((CardButtonBinding) getBinding()).thirdText.setText(title);
        ((CardButtonBinding) getBinding()).firstText.setText(description);
        ((CardButtonBinding) getBinding()).secondText.setText(cancelText);
        ((CardButtonBinding) getBinding()).button.setText(actionText);
        ((CardButtonBinding) getBinding()).button.setOnClickListener(new ViewClickListener(this));
        ((CardButtonBinding) getBinding()).secondText.setOnClickListener(new ClickDispatcher(this));
    }
}
