/*
 * Shows a card with a single check-available-programs button, and the user cannot dismiss it by
 * cancelling. inflateBinding turns off cancelling, inflates the layout and wraps the required
 * button in a CardButtonBinding2. initViews then gives that button a DispatchClickListener built
 * around this dialog.
 */
package dialog2;

import app.navigation.clicks.DispatchClickListener;
import app.ui.BaseBindingDialog;
import app.ui.binding2.CardButtonBinding2;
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
 * Non-cancelable dialog with a single button to check the available programs.
 */
public final class FirstAccessBannerDialog extends BaseBindingDialog {
    /**
     * Callback for the programs button. This class only stores it, for code that holds the dialog.
     */
    public final Function0<Unit> onCheckPrograms;

    @Override
    public ViewBinding inflateBinding() {
        // Cancelling is disabled during inflation, so back presses and outside touches do not
        // close the dialog. Only code reached through the button can dismiss it.
        this.setCancelable(false);
        final View root = this.getLayoutInflater().inflate(R.layout.dialog_first_access_banner_layout, null, false);
        final int id = R.id.btn_check_available_programs;
        // If the layout lacks btn_check_available_programs, inflation fails at once with a
        // NullPointerException naming that resource.
        final MaterialButton btnCheckAvailablePrograms = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (btnCheckAvailablePrograms == null) {
            final Resources resources = root.getResources();
            final String resourceName = resources.getResourceName(R.id.btn_check_available_programs);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to MaterialCardView, so the layout must start with one.
        return new CardButtonBinding2((MaterialCardView) root, btnCheckAvailablePrograms);
    }

    public FirstAccessBannerDialog(final Context context, final Function0<Unit> onCheckPrograms) {
        super(context);
        this.onCheckPrograms = onCheckPrograms;
    }

    /**
     * The cast assumes getBinding returns the CardButtonBinding2 from inflateBinding. The listener
     * gets the whole dialog, so it can reach onCheckPrograms.
     */
    @Override
    public void initViews() {
        ((CardButtonBinding2)this.getBinding()).actionButton.setOnClickListener(new DispatchClickListener(this));
    }
}
