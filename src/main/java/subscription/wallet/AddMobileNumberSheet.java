/*
 * Bottom sheet that collects a mobile number. It inflates its layout into a SearchInputBinding,
 * pre-fills the button label and number, and keeps the update button clickable and strongly
 * coloured only while the trimmed input validates as a mobile number. The cancel button dismisses
 * the sheet, and the sheet closes itself when no callback was supplied. initViews and onResume
 * reach every view through getBinding(), so they depend on the binding having been inflated first.
 */
package subscription.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.flow.ViewClickHandler;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.SearchInputBinding;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AddMobileNumberSheet extends BaseBindingBottomSheetFragment {
    public final String buttonLabel;
    public final String phoneNumber;
    /**
     * The callback takes the entered number as a String, and whether it is null decides if the
     * sheet stays open at all.
     */
    public final Function1<String, Unit> onUseCouponCallback;

    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated without a parent. Its root must be a ConstraintLayout, or the
        // cast in the binding constructor fails.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_add_mobile_number, null, false);
        // id is advanced before each lookup, so on failure it still holds the view that was
        // missing. For example, if edit_phone is absent, the exception names edit_phone's
        // resource.
        int id = R.id.btn_update_now;
        MaterialButton button = ViewBindings.findChildViewById(view, R.id.btn_update_now);
        if (button != null) {
            id = R.id.edit_phone;
            TextInputEditText input = ViewBindings.findChildViewById(view, R.id.edit_phone);
            if (input != null) {
                id = R.id.ib_cancel;
                ImageButton clearButton = ViewBindings.findChildViewById(view, R.id.ib_cancel);
                if (clearButton != null) {
                    id = R.id.il_email;
                    TextInputLayout inputLayout = ViewBindings.findChildViewById(view, R.id.il_email);
                    if (inputLayout != null) {
                        id = R.id.label_phone;
                        TextView label = ViewBindings.findChildViewById(view, R.id.label_phone);
                        if (label != null) {
                            return new SearchInputBinding((ConstraintLayout) view, button, input, clearButton, inputLayout, label);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required child views was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Leaves all three values null, so initViews dismisses the sheet straight away.
     */
    public AddMobileNumberSheet() {
        this(null, null, null);
    }

    public AddMobileNumberSheet(String buttonLabel, String phoneNumber, Function1<? super String, Unit> onUseCouponClicked) {
        this.buttonLabel = buttonLabel;
        this.phoneNumber = phoneNumber;
        this.onUseCouponCallback = (Function1<String, Unit>) onUseCouponClicked;
    }

    @Override
    public void initViews() {
        // Without a callback there is nowhere to deliver the number, so the sheet closes before
        // any listener is attached.
        if (this.onUseCouponCallback == null) {
            dismiss();
            return;
        }
        // A null label or number leaves the layout's own text in place.
        if (buttonLabel != null) {
            ((SearchInputBinding) getBinding()).button.setText(buttonLabel);
        }
        if (phoneNumber != null) {
            ((SearchInputBinding) getBinding()).input.setText(phoneNumber);
        }
        ((SearchInputBinding) getBinding()).clearButton.setOnClickListener(v -> dismiss());

        ((SearchInputBinding) getBinding()).input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit once attached. The pre-fill above happens before the watcher is
            // added, so it does not trigger validation, but a later setText such as the one in
            // onResume does.
            @Override
            public void afterTextChanged(Editable s) {
                // The input is trimmed before validation, and only the first element of the
                // returned pair, the Boolean outcome, is used.
                Boolean isValid = (Boolean) ValidationUtil.validate(StringsKt.trim(String.valueOf(((SearchInputBinding) getBinding()).input.getText())).toString(), ValidationUtil.ValidationType.MOBILE_NUMBER).getFirst();
                // Valid input makes the button clickable in the primary_shade_500 colours.
                // Otherwise it becomes unclickable and is redrawn in the lighter primary_shade_300
                // colours.
                if (isValid) {
                    ((SearchInputBinding) getBinding()).button.setClickable(true);
                    ((SearchInputBinding) getBinding()).button.setTextColor(ContextCompat.getColor(((SearchInputBinding) getBinding()).button.getContext(), R.color.primary_shade_500));
                    ((SearchInputBinding) getBinding()).button.setRippleColorResource(R.color.primary_shade_500);
                    ((SearchInputBinding) getBinding()).button.setStrokeColorResource(R.color.primary_shade_500);
                } else {
                    ((SearchInputBinding) getBinding()).button.setClickable(false);
                    ((SearchInputBinding) getBinding()).button.setTextColor(ContextCompat.getColor(((SearchInputBinding) getBinding()).button.getContext(), R.color.primary_shade_300));
                    ((SearchInputBinding) getBinding()).button.setRippleColorResource(R.color.primary_shade_300);
                    ((SearchInputBinding) getBinding()).button.setStrokeColorResource(R.color.primary_shade_300);
                }
            }
        });

        // The update button hands the trimmed number to the caller, which checks it.
        ((SearchInputBinding) getBinding()).button.setOnClickListener(new ViewClickHandler(this));
    }

    /**
     * The empty body means calls here leave the sheet's height unchanged.
     */
    @Override
    public void updateSheetHeight() {
    }

    @Override
    public void onResume() {
        // Every resume rewrites the field with phoneNumber, replacing any edits made before the
        // pause; a null number leaves it empty.
        super.onResume();
        ((SearchInputBinding) getBinding()).input.setText(this.phoneNumber);
    }
}
