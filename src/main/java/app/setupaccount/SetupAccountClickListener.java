/*
 * Handles clicks on the setup-account screen, with the mode given at construction choosing the
 * action: 0 starts file selection, 1 validates and submits the form, and any other value opens the
 * cities sheet. Each action reads state held on the shared fragment and its view model, such as
 * the binding, selectedFile, selectedCountry and the request fields. Submission either completes
 * setup directly or first uploads the chosen file and continues when a result is posted.
 */
package app.setupaccount;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment$initUI$8$1$1;
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel$uploadFile$1;

import java.io.File;

import app.tests.CallbackObserver;
import app.ui.binding2.EditFormBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class SetupAccountClickListener implements View.OnClickListener {

    public final SetupAccountFragment fragment;
    /**
     * Set once in the constructor and never changed; onClick branches on it.
     */
    public final int mode;

    @Override
    public void onClick(View it) {
        switch (this.mode) {
            case 0: {
                SetupAccountFragment fragment = this.fragment;
                // The storage permission is only requested below API 33
                if (Build.VERSION.SDK_INT < 33) {
                    fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    fragment.openFilePicker();
                }
                return;
            }
            case 1: {
                SetupAccountFragment fragment = this.fragment;
                EditFormBinding binding = (EditFormBinding) fragment.binding;
                // Fields are checked in a fixed order: name, email, gender, birth date, country,
                // city, area. Only the first failing field gets an error and later ones are not
                // checked, so a form with a bad name and no city shows only the name error.
                boolean isNameValid = (Boolean) ValidationUtil.validate(String.valueOf(binding.etName.getText()),
                        ValidationUtil.ValidationType.NAME).getFirst();
                boolean isValid = false;
                if (!isNameValid) {
                    SetupAccountFragment.showFieldError(fragment, binding.etName, R.string.please_enter_a_valid_name);
                } else if (!(Boolean) ValidationUtil.validate(String.valueOf(binding.etEmail.getText()),
                        ValidationUtil.ValidationType.EMAIL).getFirst()) {
                    SetupAccountFragment.showFieldError(fragment, binding.etEmail, R.string.invalid_email);
                } else if (((SetupAccountViewModel) fragment.getViewModel()).request.getGender() == null) {
                    SetupAccountFragment.showFieldError(fragment, binding.textMale, R.string.please_choose_your_gender);
                    // Besides the error shown on the male label, the gender layout's background is
                    // switched to the warning drawable.
                    binding.layoutGender.setBackgroundResource(R.drawable.warning_background);
                } else if (((SetupAccountViewModel) fragment.getViewModel()).request.getBirthDate() == null) {
                    SetupAccountFragment.showFieldError(fragment, binding.layoutBirthday.view,
                            R.string.please_choose_your_birthdate);
                } else if (((SetupAccountViewModel) fragment.getViewModel()).request.getCountryId() == null) {
                    SetupAccountFragment.showFieldError(fragment, binding.layoutCountry.view,
                            R.string.please_choose_your_country);
                } else if (((SetupAccountViewModel) fragment.getViewModel()).request.getCityId() == null) {
                    SetupAccountFragment.showFieldError(fragment, binding.layoutCity.view,
                            R.string.please_choose_your_city);
                } else if (((SetupAccountViewModel) fragment.getViewModel()).request.getAreaId() != null) {
                    isValid = true;
                } else {
                    SetupAccountFragment.showFieldError(fragment, binding.layoutArea.view,
                            R.string.please_choose_your_area);
                }
                if (isValid) {
                    fragment.showLoading();
                    File selectedFile = fragment.selectedFile;
                    // Without a chosen file, setup completes at once with no upload.
                    if (selectedFile == null) {
                        fragment.completeSetup();
                    } else {
                        // Upload the selected file first, then continue once the result arrives
                        SetupAccountViewModel model = (SetupAccountViewModel) fragment.getViewModel();
                        // A new LiveData is made on each submit. The upload block receives it and
                        // the fragment observes it below, so values set on it reach onUploaded.
                        MutableLiveData data = new MutableLiveData<>();
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
                        SetupAccountViewModel$uploadFile$1 uploadBlock = new SetupAccountViewModel$uploadFile$1(
                                selectedFile, model, data, null);
                        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                        // Mask 2 leaves the coroutine start at its default
                        BuildersKt.launch$default(viewModelScope, new ViewModelErrorHandlerSeven(key, model), null,
                                uploadBlock, 2, null);
                        SetupAccountFragment$initUI$8$1$1 onUploaded = new SetupAccountFragment$initUI$8$1$1(fragment);
                        // The fragment is the lifecycle owner, so results reach the observer only
                        // while the fragment is active.
                        data.observe(fragment, new CallbackObserver(onUploaded, 1));
                    }
                }
                return;
            }
            default: {
                SetupAccountFragment fragment = this.fragment;
                // The cities sheet opens only once a country is chosen, and the isAdded check
                // keeps it from being shown again while already added.
                if (fragment.selectedCountry != null) {
                    if (!fragment.citiesBottomSheet.isAdded()) {
                        fragment.citiesBottomSheet.show(fragment.getChildFragmentManager(),
                                fragment.citiesBottomSheet.getTag());
                    }
                }
                return;
            }
        }
    }

    public SetupAccountClickListener(SetupAccountFragment fragment, int i) {
        this.mode = i;
        // Both branches store the same fragment, so the mode only affects onClick.
        switch (i) {
            case 1:
                this.fragment = fragment;
                return;
            default:
                this.fragment = fragment;
                return;
        }
    }
}
