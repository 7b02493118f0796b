/*
 * Builds a non-cancelable result card whose title, description and two action buttons are each
 * optional. The constructor stores two callbacks and four string resource IDs, and its mask can
 * blank three of the IDs to null. inflateBinding collects the four required views into a
 * CardDualButtonBinding2. initViews shows each part only when its data is present and hides it
 * with GONE otherwise. Each shown button gets a DialogActionClickListener that runs its callback
 * and then closes the dialog.
 */
package dialog2;

import app.common.LocalizationManager;
import app.ui.BaseBindingDialog;
import binding2.CardDualButtonBinding2;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessDialog extends BaseBindingDialog {
    /**
     * A null value hides the primary button.
     */
    public final Function0<Unit> onBackToHome;
    /**
     * A null value hides the secondary button.
     */
    public final Function0<Unit> onViewDm;
    /**
     * String resource for the title. Null hides the title view.
     */
    public final Integer titleRes;
    /**
     * String resource for the description. Null hides the description view.
     */
    public final Integer descriptionRes;
    /**
     * Label for the primary button. Null means back_to_homepage is used.
     */
    public final Integer backToHomeRes;
    /**
     * Label for the secondary button. Null means view_my_dm is used.
     */
    public final Integer viewDmRes;
    @Override
    public ViewBinding inflateBinding() {
        // The root must be a MaterialCardView, and the four children must exist. The first one
        // missing aborts with a NullPointerException naming its resource.
        final View root = this.getLayoutInflater().inflate(R.layout.dialog_success_layout, null, false);
        int id;
        id = R.id.btn_back_to_home;
        final MaterialButton btnBackToHome = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnBackToHome == null) {
            final Resources resources = root.getResources();
            id = R.id.btn_back_to_home;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The secondary button uses the btn_view_psp ID, and the binding exposes it as btnViewPsp.
        id = R.id.btn_view_psp;
        final MaterialButton btnViewPSP = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnViewPSP == null) {
            final Resources resources = root.getResources();
            id = R.id.btn_view_psp;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.description;
        final TextView description = (TextView) ViewBindings.findChildViewById(root, id);
        if (description == null) {
            final Resources resources = root.getResources();
            id = R.id.description;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.title;
        final TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title == null) {
            final Resources resources = root.getResources();
            id = R.id.title;
            final String resourceName = resources.getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The argument order is card, primary button, secondary button, description, title.
        return new CardDualButtonBinding2((MaterialCardView) root, btnBackToHome, btnViewPSP, description, title);
    }
    // Bits set in defaultsMask make the matching resource arguments fall back to null.
    public SuccessDialog(final Context context, final Function0<Unit> onBackToHome, final Function0<Unit> onViewDm, final Integer titleRes, final Integer descriptionRes, final Integer backToHomeRes, final Integer viewDmRes, final int defaultsMask) {
        super(context);
        // Mask bits: 8 drops titleRes, 0x10 drops descriptionRes, 0x40 drops viewDmRes. Other bits
        // are ignored, and backToHomeRes is always kept. For example, defaultsMask 0x18 keeps only
        // backToHomeRes and viewDmRes.
        final Integer title = (defaultsMask & 8) != 0 ? null : titleRes;
        final Integer description = (defaultsMask & 0x10) != 0 ? null : descriptionRes;
        final Integer viewDm = (defaultsMask & 0x40) != 0 ? null : viewDmRes;
        this.onBackToHome = onBackToHome;
        this.onViewDm = onViewDm;
        this.titleRes = title;
        this.descriptionRes = description;
        this.backToHomeRes = backToHomeRes;
        this.viewDmRes = viewDm;
    }
    @Override
    public void initViews() {
        // Cancelling is turned off, so the user can only close the dialog through a shown button.
        this.setCancelable(false);
        final Number titleRes = this.titleRes;
        // shown works as a flag. A non-null value means the view was filled and made VISIBLE
        // (0); null means it is set to GONE (8).
        Unit shown = null;
        // The title text is resolved through LocalizationManager from the resource ID. For
        // example, a title resource with mask 0 shows the title, while mask 8 blanks it in the
        // constructor and leaves it GONE.
        if (titleRes != null) {
            final int titleId = titleRes.intValue();
            final CardDualButtonBinding2 binding = (CardDualButtonBinding2)this.getBinding();
            final LocalizationManager localizationManager = LocalizationManager.instance;
            binding.title.setText(localizationManager.getString(titleId));
            ((CardDualButtonBinding2)this.getBinding()).title.setVisibility(View.VISIBLE);
            shown = Unit.INSTANCE;
        }
        // GONE removes the title from layout entirely rather than leaving blank space.
        if (shown == null) {
            ((CardDualButtonBinding2)this.getBinding()).title.setVisibility(View.GONE);
        }
        final Number descriptionRes = this.descriptionRes;
        shown = null;
        // The description follows the same present-or-GONE pattern as the title.
        if (descriptionRes != null) {
            final int descriptionId = descriptionRes.intValue();
            final CardDualButtonBinding2 binding2 = (CardDualButtonBinding2)this.getBinding();
            final LocalizationManager localizationManager = LocalizationManager.instance;
            binding2.description.setText(localizationManager.getString(descriptionId));
            ((CardDualButtonBinding2)this.getBinding()).description.setVisibility(View.VISIBLE);
            shown = Unit.INSTANCE;
        }
        if (shown == null) {
            ((CardDualButtonBinding2)this.getBinding()).description.setVisibility(View.GONE);
        }
        final Function0<Unit> onBackToHome = this.onBackToHome;
        shown = null;
        // The button appears only when its callback is non-null. The label resource is independent
        // of that, so a label without a callback is never shown.
        if (onBackToHome != null) {
            final Button primaryButton = ((CardDualButtonBinding2)this.getBinding()).btnBackToHome;
            final Number backToHomeRes = this.backToHomeRes;
            String label;
            // Without a custom label, the primary button falls back to the back_to_homepage
            // string.
            if (backToHomeRes != null) {
                final LocalizationManager localizationManager = LocalizationManager.instance;
                label = localizationManager.getString(backToHomeRes.intValue());
            }
            else {
                final LocalizationManager localizationManager = LocalizationManager.instance;
                label = localizationManager.getString(R.string.back_to_homepage);
            }
            primaryButton.setText(label);
            // Clicking runs onBackToHome first and then dismisses this dialog.
            final DialogActionClickListener dialogActionClickListener = new DialogActionClickListener(onBackToHome, this, 0);
            ((CardDualButtonBinding2)this.getBinding()).btnBackToHome.setOnClickListener(dialogActionClickListener);
            ((CardDualButtonBinding2)this.getBinding()).btnBackToHome.setVisibility(View.VISIBLE);
            shown = Unit.INSTANCE;
        }
        if (shown == null) {
            ((CardDualButtonBinding2)this.getBinding()).btnBackToHome.setVisibility(View.GONE);
        }
        final Function0<Unit> onViewDm = this.onViewDm;
        shown = null;
        // With onViewDm null, for example, the dialog ends up with at most the primary button
        // visible.
        if (onViewDm != null) {
            final Button secondaryButton = ((CardDualButtonBinding2)this.getBinding()).btnViewPsp;
            final Number viewDmRes = this.viewDmRes;
            String label;
            // Without a custom label, the secondary button falls back to the view_my_dm string.
            if (viewDmRes != null) {
                final LocalizationManager localizationManager = LocalizationManager.instance;
                label = localizationManager.getString(viewDmRes.intValue());
            }
            else {
                final LocalizationManager localizationManager = LocalizationManager.instance;
                label = localizationManager.getString(R.string.view_my_dm);
            }
            secondaryButton.setText(label);
            // Variant 1 marks the secondary button, but DialogActionClickListener does not read
            // it.
            final DialogActionClickListener dialogActionClickListener2 = new DialogActionClickListener(onViewDm, this, 1);
            ((CardDualButtonBinding2)this.getBinding()).btnViewPsp.setOnClickListener(dialogActionClickListener2);
            ((CardDualButtonBinding2)this.getBinding()).btnViewPsp.setVisibility(View.VISIBLE);
            shown = Unit.INSTANCE;
        }
        if (shown == null) {
            ((CardDualButtonBinding2)this.getBinding()).btnViewPsp.setVisibility(View.GONE);
        }
    }
}
