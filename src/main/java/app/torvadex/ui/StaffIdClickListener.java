/*
 * Click listener for StaffIdFragment whose action code picks the behavior. Code 0 checks the
 * staff-id form and, if it passes, starts validation through the view model; any other value
 * navigates to loginFragment. Checks run in a fixed order, insurance type first and then the
 * staff-id format, and only the first failure is shown through showError. On success the fragment
 * shows loading, the trimmed id is stored on StaffIdViewModel, and a ValidateStaffId action is
 * sent to it.
 */
package app.torvadex.ui;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdAction;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdViewModel;

import kotlin.Pair;

import app.common.LocalizationManager;
import app.ui.binding2.InputFormBinding;

public final class StaffIdClickListener implements View.OnClickListener {
    public final int action;

    public final StaffIdFragment fragment;

    public StaffIdClickListener(StaffIdFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
            {
                StaffIdFragment fragment = this.fragment;
                InputFormBinding inputFormBinding = (InputFormBinding) fragment.binding;
                // String.valueOf turns a null Editable into the text "null", so the validator
                // always receives a string.
                String enteredStaffId = String.valueOf(inputFormBinding.editStaffId.getText());
                // The first value says whether the text passed; the second is a string resource id
                // used for the error message.
                Pair<Boolean, Integer> validate = ValidationUtil.validate(enteredStaffId, ValidationUtil.ValidationType.STAFF_ID);
                String message = null;
                boolean isValid = false;
                InputFormBinding inputFormBinding2 = (InputFormBinding) fragment.binding;
                // An error is set only when neither insurance-type button is checked.
                if (!inputFormBinding2.insuranceTypeChoice.positiveButton.isChecked()) {
                    InputFormBinding inputFormBinding3 = (InputFormBinding) fragment.binding;
                    if (!inputFormBinding3.insuranceTypeChoice.negativeButton.isChecked()) {
                        LocalizationManager localizationManager = LocalizationManager.instance;
                        message = localizationManager.getString(R.string.please_select_insurance_type);
                    }
                }
                if (message != null) {
                    fragment.showError(message);
                } else if (!validate.getFirst().booleanValue()) {
                    LocalizationManager localizationManager2 = LocalizationManager.instance;
                    fragment.showError(localizationManager2.getString(validate.getSecond().intValue()));
                } else {
                    isValid = true;
                }
                if (isValid) {
                    fragment.showLoading();
                    StaffIdViewModel staffIdViewModel = (StaffIdViewModel) fragment.getViewModel();
                    InputFormBinding inputFormBinding4 = (InputFormBinding) fragment.binding;
                    // The validator saw the untrimmed text, and only the stored id is trimmed; for
                    // example, " 123 " is stored as "123".
                    staffIdViewModel.staffId = kotlin.text.StringsKt.trim(String.valueOf(inputFormBinding4.editStaffId.getText())).toString();
                    String staffId = ((StaffIdViewModel) fragment.getViewModel()).staffId;
                    kotlin.Unit dispatched = null;
                    if (staffId != null) {
                        ((StaffIdViewModel) fragment.getViewModel()).executeAction(new StaffIdAction.ValidateStaffId(((StaffIdViewModel) fragment.getViewModel()).staffIdText + staffId));
                        dispatched = kotlin.Unit.INSTANCE;
                    }
                    if (dispatched == null) {
                        InputFormBinding inputFormBinding5 = (InputFormBinding) fragment.binding;
                        inputFormBinding5.textErrorCode.setText(fragment.getString(R.string.please_enter_your_staff_id));
                        InputFormBinding inputFormBinding6 = (InputFormBinding) fragment.binding;
                        View errorText = inputFormBinding6.textErrorCode;
                        errorText.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            default:
            {
                StaffIdFragment fragment = this.fragment;
                FragmentKt.findNavController(fragment).navigate(R.id.loginFragment);
            }
            break;
        }
    }
}
