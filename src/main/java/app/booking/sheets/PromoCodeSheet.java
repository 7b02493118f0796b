/*
 * Collects a promo code in a bottom sheet with a code field, a use-code button, a cancel button
 * and an error text. inflateBinding checks that the four views exist and wraps them in a binding.
 * initViews attaches click listeners that hold this sheet, and only when an apply callback was
 * given. Without that callback, the sheet closes itself.
 */
package app.booking.sheets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.click.ViewClickListener;
import app.clicks.ClickDispatcher;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.SearchBarBinding2;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PromoCodeSheet extends BaseBindingBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Receives a String; null when the sheet was created by the no-argument constructor.
     */
    public final Function1<String, Unit> onApplyPromo;

    public PromoCodeSheet() {
        this(null);
    }

    public PromoCodeSheet(Function1<? super String, Unit> onApplyPromo) {
        this.onApplyPromo = (Function1<String, Unit>) onApplyPromo;
    }

    @Override
    public void updateSheetHeight() {
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_promo_code, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.btn_use_code;
        // Each view is looked up only after the previous one was found. missingId is updated just
        // before each lookup, so on failure it names the first absent view.
        MaterialButton useCodeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_use_code);
        if (useCodeButton != null) {
            missingId = R.id.edit_promo_code;
            EditText promoCodeEdit = (EditText) ViewBindings.findChildViewById(view, R.id.edit_promo_code);
            if (promoCodeEdit != null) {
                missingId = R.id.ib_cancel;
                ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_cancel);
                if (cancelButton != null) {
                    missingId = R.id.tv_error_msg;
                    MaterialTextView errorMessage = (MaterialTextView) ViewBindings.findChildViewById(view,
                            R.id.tv_error_msg);
                    if (errorMessage != null) {
                        return new SearchBarBinding2((ConstraintLayout) view, useCodeButton, promoCodeEdit, cancelButton, errorMessage);
                    }
                }
            }
        }
        // For example, if edit_promo_code is missing, the thrown message carries its resource
        // name, and ib_cancel and tv_error_msg are not checked.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // A sheet re-created without its callback cannot apply a code, so it dismisses before any
        // click listener is attached.
        if (this.onApplyPromo == null) {
            dismiss();
            return;
        }
        ((SearchBarBinding2) getBinding()).clearButton.setOnClickListener(new ClickDispatcher(this));
        ((SearchBarBinding2) getBinding()).submitButton.setOnClickListener(new ViewClickListener(this));
    }
}
