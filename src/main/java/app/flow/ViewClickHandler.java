/*
 * Routes a click to one of twelve screen actions: the constructor that builds the listener fixes
 * an action code and keeps its owner as the target, and onClick switches on that code and casts
 * the target back to the matching type. Depending on the code, a click dismisses a sheet, runs a
 * callback, switches the app to English, validates and submits a password change, clears a
 * configuration database, submits entered text, starts a wallet payment, navigates, opens a
 * promo-code sheet or steps a carousel back. Nothing is shared between cases except the two final
 * fields set once at construction.
 */
package app.flow;

import app.common.LocalizationManager;
import app.common.TextInputUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;
import androidx.preference.PreferenceManager;

import app.click.SuccessDialog;
import app.ui.FunctionObserver;
import app.ui.binding2.ValidateEmailBottomSheetBinding;
import app.ui.binding2.SearchInputBinding;

import com.lorvonex.core.database.db.ConfigurationsDatabase;
import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.utils.DatabaseUtilKt;
import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.FragmentSubscriptionByWalletBinding;
import com.lorvonex.se7etak.settings.ChangePasswordActivity;
import com.lorvonex.se7etak.settings.PasswordChangedCallback;
import com.lorvonex.se7etak.settings.SettingsViewModel;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.ObservePayWithWalletKt;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import kotlin.jvm.internal.Intrinsics;

import settings.ui.ChangeLanguageBottomSheet;
import settings.ui.DeleteAccountBottomSheet;
import settings.ui.EnvironmentSwitchDialog;

import subscription.wallet.AddMobileNumberSheet;

import subscriptionrenewal.LcaSubscriptionToRenewalNavAction;

import validate.email.ValidateEmailBottomSheet;

/**
 * One listener class serves many screens, so every screen wires its view with new
 * ViewClickHandler(this) and the overload picked at compile time decides the behaviour.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 to 10 map to explicit cases, and 11, set only by the
     * carousel constructor, falls to default.
     */
    public final int action;
    /**
     * Owner the branch acts on; each branch casts it to the type its constructor accepted, so the
     * constructors keep code and type in step and a mismatched pair would fail with
     * ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the password branch (case 3) reads or clears this flag; it starts true and any
        // failed check turns it off.
        boolean passwordsValid = true;
        switch (this.action) {
            // Close button of the walk-in upsell sheet: it just dismisses that sheet.
            case 0:
                WalkinUpsellSheet upsellSheet = (WalkinUpsellSheet) this.target;
                Intrinsics.checkNotNullParameter(upsellSheet, "this$0");
                upsellSheet.dismiss();
                return;
            // A null callback makes the click a no-op rather than a crash.
            case 1:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 2:
                ChangeLanguageBottomSheet languageSheet = (ChangeLanguageBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(languageSheet, "this$0");
                Context newBase = languageSheet.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(newBase, "this.requireContext().applicationContext");
                // Stores "en" as the selected language so it persists; the same string builds the
                // Locale below.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(newBase).edit();
                editor.putString("Locale.Helper.Selected.Language", "en");
                editor.apply();
                Locale locale = new Locale("en");
                Configuration config = newBase.getResources().getConfiguration();
                newBase.getResources();
                // Sets the JVM default locale, then the configuration's locale list and layout
                // direction from it, so text direction follows English (left to right).
                Locale.setDefault(locale);
                config.setLocales(new LocaleList(locale));
                config.setLayoutDirection(locale);
                newBase.createConfigurationContext(config);
                // The supplied callback runs before the sheet is dismissed.
                languageSheet.componentProvider.invoke();
                languageSheet.dismiss();
                return;
            case 3:
                final ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                // Both fields are validated as PASSWORD before any branching; each Pair holds
                // validity first and an error string resource id second.
                Pair<Boolean, Integer> validateCurrent = ValidationUtil.validate(String.valueOf(changePasswordActivity.getBinding().etCurrentPassword.getText()), ValidationUtil.ValidationType.PASSWORD);
                Pair<Boolean, Integer> validateNew = ValidationUtil.validate(String.valueOf(changePasswordActivity.getBinding().etNewPassword.getText()), ValidationUtil.ValidationType.PASSWORD);
                // Checks run in a fixed order (current, then new, then confirmation match) and
                // only the first failure is reported; e.g. an invalid current password shows its
                // error and the new password's result is never shown.
                if (!validateCurrent.getFirst().booleanValue()) {
                    // LocalizationManager.instance must be set up before this click; if it is null
                    // an uninitialized-property exception is thrown instead of showing the error.
                    LocalizationManager currentLocalization = LocalizationManager.instance;
                    if (currentLocalization == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    int currentErrorRes = validateCurrent.getSecond().intValue();
                    changePasswordActivity.showError(currentLocalization.getString(currentErrorRes));
                    passwordsValid = false;
                } else if (!validateNew.getFirst().booleanValue()) {
                    LocalizationManager newLocalization = LocalizationManager.instance;
                    if (newLocalization == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    int newErrorRes = validateNew.getSecond().intValue();
                    changePasswordActivity.showError(newLocalization.getString(newErrorRes));
                    passwordsValid = false;
                } else {
                    AppCompatEditText confirmPasswordInput = changePasswordActivity.getBinding().etConfirmNewPassword;
                    Intrinsics.checkNotNullExpressionValue(confirmPasswordInput, "binding.etConfirmNewPassword");
                    AppCompatEditText newPasswordInput = changePasswordActivity.getBinding().etNewPassword;
                    Intrinsics.checkNotNullExpressionValue(newPasswordInput, "binding.etNewPassword");
                    // The confirmation must equal the new password exactly, comparing the raw text
                    // of both fields.
                    if (!Intrinsics.areEqual(confirmPasswordInput.getText().toString(), newPasswordInput.getText().toString())) {
                        LocalizationManager mismatchLocalization = LocalizationManager.instance;
                        if (mismatchLocalization == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        changePasswordActivity.showError(mismatchLocalization.getString(R.string.password_fields_dont_match));
                        passwordsValid = false;
                    }
                }
                // Only when all three checks pass is the event logged, the loading state shown and
                // the request sent.
                if (passwordsValid) {
                    changePasswordActivity.logEvent("change_password", BundleKt.bundleOf(new Pair[0]));
                    changePasswordActivity.showLoading();
                    final SettingsViewModel settingsViewModel = changePasswordActivity.getViewModel();
                    TextInputEditText currentPasswordField = changePasswordActivity.getBinding().etCurrentPassword;
                    Intrinsics.checkNotNullExpressionValue(currentPasswordField, "binding.etCurrentPassword");
                    final String currentPassword = TextInputUtils.trimmedText(currentPasswordField);
                    TextInputEditText newPasswordField = changePasswordActivity.getBinding().etNewPassword;
                    Intrinsics.checkNotNullExpressionValue(newPasswordField, "binding.etNewPassword");
                    final String newPassword = TextInputUtils.trimmedText(newPasswordField);
                    Intrinsics.checkNotNullParameter(currentPassword, "currentPassword");
                    Intrinsics.checkNotNullParameter(newPassword, "newPassword");
                    // A fresh LiveData per attempt carries the result: the view model is given it
                    // to post into, and the activity observes it for its own lifecycle, so the
                    // observer is removed when the activity is destroyed.
                    final MutableLiveData resultState = new MutableLiveData<>();
                    settingsViewModel.changePassword(currentPassword, newPassword, resultState);
                    // Results reach PasswordChangedCallback through a FunctionObserver built with
                    // the selector 28.
                    resultState.observe(changePasswordActivity, new FunctionObserver(new PasswordChangedCallback(changePasswordActivity), 28));
                    return;
                }
                return;
            case 4:
                DeleteAccountBottomSheet deleteSheet = (DeleteAccountBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(deleteSheet, "this$0");
                deleteSheet.componentProvider.invoke();
                return;
            case 5:
                EnvironmentSwitchDialog environmentDialog = (EnvironmentSwitchDialog) this.target;
                Intrinsics.checkNotNullParameter(environmentDialog, "this$0");
                Context dialogContext = environmentDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
                // All tables of the configurations database are cleared before the callback
                // receives the new base URL, so no rows stored under the previous environment
                // remain when it switches.
                DatabaseUtilKt.clearAllTablesInDatabase(dialogContext, ConfigurationsDatabase.class, "app.db");
                environmentDialog.componentProvider.invoke("https://staging.example/");
                return;
            case 6:
                AddMobileNumberSheet mobileSheet = (AddMobileNumberSheet) this.target;
                Intrinsics.checkNotNullParameter(mobileSheet, "this$0");
                // Surrounding whitespace is trimmed from the input before it is passed to
                // onUseCouponCallback.
                mobileSheet.onUseCouponCallback.invoke(kotlin.text.StringsKt.trim(String.valueOf(((SearchInputBinding) mobileSheet.getBinding()).input.getText())).toString());
                return;
            case 7:
                SubscriptionByWalletFragment walletFragment = (SubscriptionByWalletFragment) this.target;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                // The eligibility state must already hold a value; getValue() returning null here
                // would throw before any dialog is built.
                FlagResponse flagResponse = ((SubscribeByWalletViewModel) walletFragment.getViewModel()).getEligibilityState().getValue().getData();
                // Eligible users (flag true) get a dialog with both an open-wallet button and a
                // go-home button; a null response or false flag gives the home-only variant.
                if (flagResponse != null && flagResponse.flag) {
                    Context walletContext = walletFragment.requireContext();
                    String title = walletFragment.getString(R.string.requests_submitted_successfully);
                    String message = walletFragment.getString(R.string.complete_your_payment_on_orange_cash);
                    String openWalletText = walletFragment.getString(R.string.open_orange_cash);
                    String homeText = walletFragment.getString(R.string.go_to_home_page);
                    Intrinsics.checkNotNullExpressionValue(walletContext, "requireContext()");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.reque…s_submitted_successfully)");
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.compl…r_payment_on_orange_cash)");
                    Intrinsics.checkNotNullExpressionValue(openWalletText, "getString(R.string.open_orange_cash)");
                    Intrinsics.checkNotNullExpressionValue(homeText, "getString(R.string.go_to_home_page)");
                    // Each navigation lambda given here sends the user home.
                    walletFragment.successDialog = new SuccessDialog(walletContext, title, message, openWalletText, homeText, false, () -> { walletFragment.navigateToHome(); return Unit.INSTANCE; }, false, () -> { walletFragment.navigateToHome(); return Unit.INSTANCE; }, null, () -> { walletFragment.navigateToHome(); return Unit.INSTANCE; }, 640);
                } else {
                    String title = walletFragment.getString(R.string.requests_submitted_successfully);
                    String message = walletFragment.getString(R.string.complete_your_payment_to_activate_your_on_care_subscription);
                    String homeText = walletFragment.getString(R.string.go_to_home_page);
                    Context walletContext = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(walletContext, "requireContext()");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.reque…s_submitted_successfully)");
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.compl…our_on_care_subscription)");
                    Intrinsics.checkNotNullExpressionValue(homeText, "getString(R.string.go_to_home_page)");
                    // Home-only variant: the second button text is null and its lambda returns
                    // Unit without doing anything.
                    walletFragment.successDialog = new SuccessDialog(walletContext, title, message, homeText, null, false, () -> { walletFragment.navigateToHome(); return Unit.INSTANCE; }, false, () -> Unit.INSTANCE, null, () -> { walletFragment.navigateToHome(); return Unit.INSTANCE; }, 656);
                }
                SubscribeByWalletViewModel walletViewModel = (SubscribeByWalletViewModel) walletFragment.getViewModel();
                FragmentSubscriptionByWalletBinding walletBinding = walletFragment.getBinding();
                Intrinsics.checkNotNull(walletBinding);
                // The mobile number sent for payment is the text currently shown in the binding's
                // subtitle view.
                String mobileNumber = walletBinding.subtitleText.getText().toString();
                Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
                // Payment starts first, then loading is shown, then a coroutine in the fragment's
                // lifecycle scope observes the payment result, so observation is cancelled when
                // that lifecycle ends.
                walletViewModel.payWithWallet(mobileNumber);
                walletFragment.showLoading();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(walletFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ObservePayWithWalletKt.observePayWithWallet(walletFragment, continuation));
                return;
            case 8:
                LCASubscriptionFragment lcaFragment = (LCASubscriptionFragment) this.target;
                Intrinsics.checkNotNullParameter(lcaFragment, "this$0");
                // Navigates from the subscription screen to renewal with a null argument in the
                // action.
                FragmentKt.findNavController(lcaFragment).navigate(new LcaSubscriptionToRenewalNavAction(null));
                return;
            case 9:
                SubscriptionRenewalFragment renewalFragment = (SubscriptionRenewalFragment) this.target;
                Intrinsics.checkNotNullParameter(renewalFragment, "this$0");
                Fragment promoSheet = renewalFragment.promoCodeLabTestsBottomSheet;
                // promoCodeLabTestsBottomSheet is a late-initialised field read three times; if it
                // was never assigned, each read throws an uninitialized-property exception.
                if (promoSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("promoCodeLabTestsBottomSheet");
                    throw null;
                } else if (promoSheet.isAdded()) {
                    return;
                } else {
                    DialogFragment dialogFragment = renewalFragment.promoCodeLabTestsBottomSheet;
                    if (dialogFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("promoCodeLabTestsBottomSheet");
                        throw null;
                    }
                    FragmentManager childFragmentManager = renewalFragment.getChildFragmentManager();
                    Fragment tagSource = renewalFragment.promoCodeLabTestsBottomSheet;
                    if (tagSource != null) {
                        // Shown through the child fragment manager, reusing the sheet's own tag,
                        // which is null if it has never been added.
                        dialogFragment.show(childFragmentManager, tagSource.getTag());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("promoCodeLabTestsBottomSheet");
                        throw null;
                    }
                }
            case 10:
                ValidateEmailBottomSheet emailSheet = (ValidateEmailBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(emailSheet, "this$0");
                // The email text is passed as typed, without trimming, to onEmailSubmitted.
                emailSheet.onEmailSubmitted.invoke(String.valueOf(((ValidateEmailBottomSheetBinding) emailSheet.getBinding()).layoutEmailAddress.editText.getText()));
                return;
            default:
                ImageCarousel carousel = (ImageCarousel) this.target;
                Intrinsics.checkNotNullParameter(carousel, "this$0");
                // Action 11 moves the carousel back by one position; e.g. from position 3 it goes
                // to 2.
                carousel.setCurrentPosition(carousel.getCurrentPosition() - 1);
                return;
        }
    }

    /**
     * Each constructor pairs one owner type with its action code: 3 change password, 7 wallet
     * payment, 8 subscription navigation, 9 promo sheet, 0 upsell close, 2 language, 4 delete
     * account, 5 environment, 1 callback, 6 mobile number, 11 carousel, 10 email.
     */
    public ViewClickHandler(ChangePasswordActivity activity) {
        this.action = 3;
        this.target = activity;
    }

    public ViewClickHandler(SubscriptionByWalletFragment fragment) {
        this.action = 7;
        this.target = fragment;
    }

    public ViewClickHandler(LCASubscriptionFragment fragment) {
        this.action = 8;
        this.target = fragment;
    }

    public ViewClickHandler(SubscriptionRenewalFragment fragment) {
        this.action = 9;
        this.target = fragment;
    }

    public ViewClickHandler(WalkinUpsellSheet sheet) {
        this.action = 0;
        this.target = sheet;
    }

    public ViewClickHandler(ChangeLanguageBottomSheet sheet) {
        this.action = 2;
        this.target = sheet;
    }

    public ViewClickHandler(DeleteAccountBottomSheet sheet) {
        this.action = 4;
        this.target = sheet;
    }

    public ViewClickHandler(EnvironmentSwitchDialog dialog) {
        this.action = 5;
        this.target = dialog;
    }

    public ViewClickHandler(kotlin.jvm.functions.Function0 callback) {
        this.action = 1;
        this.target = callback;
    }

    public ViewClickHandler(AddMobileNumberSheet sheet) {
        this.action = 6;
        this.target = sheet;
    }

    public ViewClickHandler(ImageCarousel carousel) {
        this.action = 11;
        this.target = carousel;
    }

    public ViewClickHandler(ValidateEmailBottomSheet sheet) {
        this.action = 10;
        this.target = sheet;
    }
}
