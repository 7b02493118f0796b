/*
 * Shows a bottom sheet that either confirms an existing email address or collects a new one, then
 * hands the chosen address to the onEmailSubmitted callback. inflateBinding builds the view
 * binding, and initViews picks one of three layouts from the ordinal of emailState. initViews also
 * wires the save, cancel and change-email views to the two listener classes in this package. A
 * text watcher on the address field keeps the save button's enabled state and colours in step with
 * email validation through updateSaveButton. The sheet takes 65% of the screen height.
 */
package validate.email;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.flow.ViewClickHandler;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.ValidateEmailBottomSheetBinding;
import app.ui.include.TitledEditTextBinding;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateEmailBottomSheet extends BaseBindingBottomSheetFragment {
    /**
     * Address shown read-only in the confirm layout and submitted from there by the save button.
     */
    public String email;
    /**
     * Chooses the layout in initViews; when null, the sheet dismisses itself instead of drawing.
     */
    public EmailValidationState emailState;
    /**
     * Receives the address from the save button: the read-only text for ordinal 0, the edit
     * field's text for ordinal 1.
     */
    public final Function1<String, Unit> onEmailSubmitted;
    /**
     * Called by the change-email link after it dismisses the sheet, not by the cancel button.
     */
    public final Function0<Unit> onDismissed;
    public static final int INITIAL_STATE = 0;

    @Override
    public ViewBinding inflateBinding() {
        // Each lookup below first records its ID in missingId, so if any required child is absent
        // the exception names the first view that could not be found. The nesting means later
        // lookups run only after earlier ones succeed.
        View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_validate_email, null, false);
        int missingId = R.id.btn_save_and_continue;
        MaterialButton saveButton;
        if ((saveButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_save_and_continue)) != null) {
            missingId = R.id.ib_cancel;
            ImageButton cancelButton;
            if ((cancelButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_cancel)) != null) {
                missingId = R.id.layout_email_address;
                View emailAddressView;
                if ((emailAddressView = ViewBindings.findChildViewById(view, R.id.layout_email_address)) != null) {
                    TitledEditTextBinding emailAddressLayout = TitledEditTextBinding.bind(emailAddressView);
                    missingId = R.id.tv_bottom_sheet_header;
                    TextView headerText;
                    if ((headerText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_bottom_sheet_header)) != null) {
                        missingId = R.id.tv_change_email;
                        TextView changeEmailText;
                        if ((changeEmailText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_change_email)) != null) {
                            missingId = R.id.tv_email_address;
                            TextView emailAddressText;
                            if ((emailAddressText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_email_address)) != null) {
                                missingId = R.id.tv_header_reason_description;
                                TextView reasonDescriptionText;
                                if ((reasonDescriptionText = (TextView)ViewBindings.findChildViewById(view, R.id.tv_header_reason_description)) != null) {
                                    // Reached only when all seven children were found; the root
                                    // view is cast to ConstraintLayout.
                                    return new ValidateEmailBottomSheetBinding((ConstraintLayout)view, saveButton, cancelButton, emailAddressLayout, headerText, changeEmailText, emailAddressText, reasonDescriptionText);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingIdName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public void initViews() {
        // The no-argument constructor leaves these null, so a sheet recreated that way closes at
        // once rather than failing on a missing state or callback.
        if (this.emailState == null || this.onEmailSubmitted == null || this.onDismissed == null) {
            dismiss();
            return;
        }
        ((ValidateEmailBottomSheetBinding)this.getBinding()).layoutEmailAddress.title.setText(this.getString(R.string.email_address_label_validate_email_bottom_sheet));
        switch (emailState.ordinal()) {
            // Confirm layout: the existing address is shown as text, the edit field is hidden, and
            // the save button starts enabled because nothing needs typing. Saving submits the
            // displayed text.
            case 0:
                updateSaveButton(true);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue.setText(this.getString(R.string.confirm_email_save_and_continue_validate_email_button));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvBottomSheetHeader.setText(this.getString(R.string.confirm_email_address_validate_email_header));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvHeaderReasonDescription.setText(this.getString(R.string.confirm_email_reason_description_validate_email));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvEmailAddress.setText(email);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvEmailAddress.setVisibility(View.VISIBLE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvChangeEmail.setVisibility(View.VISIBLE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).layoutEmailAddress.getRoot().setVisibility(View.GONE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue.setOnClickListener( new ValidateEmailSheetClickListener(this, 1));
                break;
            // Change layout: the edit field replaces the address text, and the save button starts
            // disabled until the watcher sees a valid email. Saving submits the field's content.
            case 1:
                updateSaveButton(false);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue.setText(this.getString(R.string.add_or_change_save_and_continue_validate_email_button));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvBottomSheetHeader.setText(this.getString(R.string.change_email_validate_email_header));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvHeaderReasonDescription.setText(this.getString(R.string.change_email_reason_description_validate_email));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvEmailAddress.setVisibility(View.GONE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvChangeEmail.setVisibility(View.GONE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).layoutEmailAddress.getRoot().setVisibility(View.VISIBLE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue.setOnClickListener( new ValidateEmailSheetEditListener(this, 1));
                break;
            // Like the change layout, but with add-email texts and a ViewClickHandler on the save
            // button instead.
            case 2: {

                updateSaveButton(false);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue.setText(this.getString(R.string.add_or_change_save_and_continue_validate_email_button));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvBottomSheetHeader.setText(this.getString(R.string.add_email_validate_email_header));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvHeaderReasonDescription.setText(this.getString(R.string.add_email_reason_description_validate_email));
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvEmailAddress.setVisibility(View.GONE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).tvChangeEmail.setVisibility(View.GONE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).layoutEmailAddress.getRoot().setVisibility(View.VISIBLE);
                ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue.setOnClickListener( new ViewClickHandler(this));
            }

        }
        ((ValidateEmailBottomSheetBinding)this.getBinding()).layoutEmailAddress.editText.addTextChangedListener(new TextWatcher() {
            // Runs after every edit, in every layout. The button follows only the first element of
            // the validation result, and a null text counts as invalid.
            public void afterTextChanged(Editable s) {

                boolean valid = false;
                Editable text;
                if ((text = ((ValidateEmailBottomSheetBinding)ValidateEmailBottomSheet.this.getBinding()).layoutEmailAddress.editText.getText()) != null) {
                    valid = ValidationUtil.validate(text.toString(), ValidationUtil.ValidationType.EMAIL).getFirst().booleanValue();
                }
                if(valid)
                    updateSaveButton(true);
                else
                    updateSaveButton(false);

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ((ValidateEmailBottomSheetBinding)this.getBinding()).ibCancel.setOnClickListener(new ValidateEmailSheetClickListener(this, 0));
        ((ValidateEmailBottomSheetBinding)this.getBinding()).tvChangeEmail.setOnClickListener( new ValidateEmailSheetEditListener(this, 0));
    }

    /**
     * Leaves emailState and both callbacks null, which makes initViews dismiss the sheet.
     */
    public ValidateEmailBottomSheet() {
        this.onEmailSubmitted = null;
        this.onDismissed = null;
    }

    /**
     * Only emailValidationState is checked for null. email and both callbacks may be null, and a
     * null callback makes initViews dismiss the sheet.
     */
    public ValidateEmailBottomSheet(EmailValidationState emailValidationState, String email, Function1<? super String, Unit> onEmailSubmitted, Function0<Unit> onDismissed) {

        super();
        Intrinsics.checkNotNullParameter(emailValidationState,"emailValidationState");
        this.emailState = emailValidationState;
        this.email = email;
        this.onEmailSubmitted = (Function1)onEmailSubmitted;
        this.onDismissed = onDismissed;
    }


    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // For example, a display 2000 pixels high gives (int)(2000 × 0.65) = 1300 pixels; the cast
        // truncates any fraction.
        return (int)(displayMetrics.heightPixels * 0.65D);
    }

    /**
     * Both states keep white text. Enabled means no stroke on a primary_variant background;
     * disabled means a 1-pixel stroke on a netural_400 background. This needs the binding and an
     * attached context, since requireContext throws otherwise.
     */
    public final void updateSaveButton(boolean enableState) {
        MaterialButton button;
        Context context;
        if (enableState) {
            button = ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue;
            button.setEnabled(true);
            button.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.white));
            button.setStrokeWidth(0);
            context = this.requireContext();
            button.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_variant));
        } else {
            button = ((ValidateEmailBottomSheetBinding)this.getBinding()).btnSaveAndContinue;
            button.setEnabled(false);
            button.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.white));
            button.setStrokeWidth(1);
            context = this.requireContext();
            button.setBackgroundColor(ContextCompat.getColor(context, R.color.netural_400));
        }
    }



}
