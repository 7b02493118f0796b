/*
 * Shows a card with one edit button that the user cannot cancel away. inflateBinding inflates the
 * layout and wraps the required btn_edit view in a CardButtonBinding5. initViews disables
 * cancelling and gives the button a ClickHandler built around this dialog.
 */
package dialog2;

import app.labs.tests.ClickHandler;
import app.ui.BaseBindingDialog;
import app.ui.binding2.CardButtonBinding5;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog prompting the user to set up their account.
 * Non-cancelable, single edit action.
 */
public final class SetupAccountDialog extends BaseBindingDialog {
    /**
     * Callback for the edit button. It is stored here and not invoked by this class.
     */
    public final Function0<Unit> onEdit;
    @Override
    public ViewBinding inflateBinding() {
        final View root = this.getLayoutInflater().inflate(R.layout.dialog_setup_account_layout, null, false);
        final int id = R.id.btn_edit;
        // The layout root must be a MaterialCardView, and btn_edit must exist. Otherwise inflation
        // throws a NullPointerException with the resource name.
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (button == null) {
            final Resources resources = root.getResources();
            final String resourceName = resources.getResourceName(R.id.btn_edit);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardButtonBinding5((MaterialCardView) root, button);
    }

    @Override
    public void initViews() {
        // Cancelling is turned off here in initViews, not during inflation as in
        // FirstAccessBannerDialog. Back presses and outside touches are ignored once the views are
        // set up.
        setCancelable(false);
        ((CardButtonBinding5)this.getBinding()).button.setOnClickListener(new ClickHandler(this));
    }

    /**
     * onEdit is kept as given, with no null check.
     */
    public SetupAccountDialog(final Context context, final Function0<Unit> onEdit) {
        super(context);
        this.onEdit = onEdit;
    }
}
