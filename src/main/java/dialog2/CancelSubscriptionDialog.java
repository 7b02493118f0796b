/*
 * Builds a cancel-subscription confirmation card with a title, a description and two buttons, and
 * stores two callbacks. inflateBinding inflates the layout, looks up each required child view and
 * packs them into a CardDualButtonBinding. initViews then fills the texts from LocalizationManager
 * and attaches one listener to each button. Both listeners are given this dialog, not the
 * callbacks.
 */
package dialog2;

import app.common.LocalizationManager;
import app.labs.tests.ClickHandler;
import app.ui.BaseBindingDialog;
import include.CardDualButtonBinding;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import health.ui.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelSubscriptionDialog extends BaseBindingDialog {
    /**
     * Callback for the cancel-now choice. This class only stores it; nothing here invokes it.
     */
    public final Function0<Unit> onCancelNow;
    /**
     * Callback for the keep-subscription choice. Like onCancelNow, it is only stored.
     */
    public final Function0<Unit> onKeepSubscription;
    @Override
    public ViewBinding inflateBinding() {
        final View root = getLayoutInflater().inflate(R.layout.dialog_cancel_layout, null, false);
        int id;
        id = R.id.btn_cancel;
        // Each required child is looked up in turn, and the first one missing stops inflation with
        // a NullPointerException naming its resource, for example the btn_cancel ID.
        final MaterialButton btnCancel = ViewBindings.findChildViewById(root, id);
        if (btnCancel == null) {
            final Resources resources = root.getResources();
            id = R.id.btn_cancel;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.btn_stay;
        final MaterialButton btnStay = ViewBindings.findChildViewById(root, id);
        if (btnStay == null) {
            final Resources resources = root.getResources();
            id = R.id.btn_stay;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.tv_description;
        final TextView tvDescription = ViewBindings.findChildViewById(root, id);
        if (tvDescription == null) {
            final Resources resources = root.getResources();
            id = R.id.tv_description;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.tv_title;
        final TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            final Resources resources = root.getResources();
            id = R.id.tv_title;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The argument order here is card, cancel button, stay button, description, title, and it
        // must match the CardDualButtonBinding constructor.
        return new CardDualButtonBinding((MaterialCardView) root, btnCancel, btnStay, tvDescription, tvTitle);
    }
    @Override
    public void initViews() {
        final LocalizationManager instance;
        // The casts below assume getBinding returns the CardDualButtonBinding built in
        // inflateBinding. All four texts come from the LocalizationManager singleton before any
        // listener is attached.
        instance = LocalizationManager.instance;
        ((CardDualButtonBinding)getBinding()).tvDescription.setText(instance.getString(R.string.cancel_subscription_description));
        final LocalizationManager localizationManager;
        localizationManager = LocalizationManager.instance;
        ((CardDualButtonBinding)getBinding()).tvTitle.setText(localizationManager.getString(R.string.cancel_subscription));
        final LocalizationManager localizationManager2;
        localizationManager2 = LocalizationManager.instance;
        ((CardDualButtonBinding)getBinding()).btnCancel.setText(localizationManager2.getString(R.string.cancel_now));
        final LocalizationManager localizationManager3;
        localizationManager3 = LocalizationManager.instance;
        ((CardDualButtonBinding)getBinding()).btnStay.setText(localizationManager3.getString(R.string.keep_subscription));
        // The cancel button gets a ClickHandler built around this dialog.
        ClickHandler clickHandler;
        clickHandler = new ClickHandler(this);
        ((CardDualButtonBinding)getBinding()).btnCancel.setOnClickListener(clickHandler);
        // The stay button gets an ActionClickListener built around this dialog.
        ActionClickListener actionClickListener;
        actionClickListener = new ActionClickListener(this);
        ((CardDualButtonBinding)getBinding()).btnStay.setOnClickListener(actionClickListener);
    }
    /**
     * Both callbacks are kept as given, with no null check.
     */
    public CancelSubscriptionDialog(final Context context, final Function0<Unit> onCancelNow, final Function0<Unit> onKeepSubscription) {
        super(context);
        this.onCancelNow = onCancelNow;
        this.onKeepSubscription = onKeepSubscription;
    }
}
