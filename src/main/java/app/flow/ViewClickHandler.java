package app.flow;

import app.common.LocalizationManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.preference.PreferenceManager;

import app.click.SuccessDialog;
import app.ui.binding2.EmailInputSheetBinding;
import app.ui.binding2.ItemCardBinding;
import app.ui.binding2.SearchInputBinding;

import com.lorvonex.core.database.db.ConfigurationsDatabase;
import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.utils.DatabaseUtilKt;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel$payWithWallet$1;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$initSuccessDialog$1;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$initSuccessDialog$2;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$initSuccessDialog$3;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$initSuccessDialog$4;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$initSuccessDialog$5;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$initSuccessDialog$6;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment$observePayWithWallet$1;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalFragment;

import java.util.Locale;

import kotlin.Pair;

import kotlinx.coroutines.BuildersKt;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

import settings.ui.ChangeLanguageBottomSheet;
import settings.ui.DeleteAccountBottomSheet;
import settings.ui.EnvironmentSwitchDialog;

import subscription.wallet.AddMobileNumberSheet;
import subscription.wallet.PayWithWalletErrorHandler;

import subscriptionrenewal.LcaSubscriptionToRenewalNavAction;

import validate.email.ValidateEmailBottomSheet;

/**
 * Each constructor pairs a target type with a fixed action code, and onClick casts target by that
 * code. A new constructor must use an unused code and a matching case, or the cast fails at click
 * time.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Codes 0 to 10 have their own case. 11, and any other value, falls through to the carousel
     * branch.
     */
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WalkinUpsellSheet upsellSheet = (WalkinUpsellSheet) this.target;
                Intrinsics.checkNotNullParameter(upsellSheet, "this$0");
                upsellSheet.dismiss();
                return;
            case 1:
                // A null callback makes the click do nothing rather than throw.
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 2:
                ChangeLanguageBottomSheet languageSheet = (ChangeLanguageBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(languageSheet, "this$0");
                // The application context is used so the stored preference and the locale change
                // outlive this sheet.
                Context newBase = languageSheet.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(newBase, "this.requireContext().applicationContext");
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(newBase).edit();
                // The choice is persisted under this key before the locale is applied, so a later
                // start can read it back.
                editor.putString("Locale.Helper.Selected.Language", "en");
                editor.apply();
                Locale locale = new Locale("en");
                Configuration config = newBase.getResources().getConfiguration();
                newBase.getResources();
                // The process-wide default locale is switched as well as the configuration, so
                // Locale-based formatting follows the new language.
                Locale.setDefault(locale);
                config.setLocales(new LocaleList(locale));
                // Layout direction is taken from the locale, so choosing English also sets
                // left-to-right.
                config.setLayoutDirection(locale);
                newBase.createConfigurationContext(config);
                // The provider runs before the sheet is dismissed, while the sheet is still
                // attached.
                languageSheet.componentProvider.invoke();
                languageSheet.dismiss();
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
                DatabaseUtilKt.clearAllTablesInDatabase(dialogContext, ConfigurationsDatabase.class, "app.db");
                environmentDialog.componentProvider.invoke("https://staging.example/");
                return;
            case 6:
                AddMobileNumberSheet mobileSheet = (AddMobileNumberSheet) this.target;
                Intrinsics.checkNotNullParameter(mobileSheet, "this$0");
                mobileSheet.onUseCouponCallback.invoke(kotlin.text.StringsKt.trim(String.valueOf(((SearchInputBinding) mobileSheet.getBinding()).input.getText())).toString());
                return;
            case 7:
                SubscriptionByWalletFragment walletFragment = (SubscriptionByWalletFragment) this.target;
                Intrinsics.checkNotNullParameter(walletFragment, "this$0");
                // A null flagResponse is handled the same as a false flag and gives the
                // single-button dialog.
                FlagResponse flagResponse = ((SubscribeByWalletViewModel) walletFragment.getViewModel()).eligibilityStateCopy.getValue().flagResponse;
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
                    // With the flag set, the dialog has two buttons: open the wallet, or go home.
                    walletFragment.successDialog = new SuccessDialog(walletContext, title, message, openWalletText, homeText, false, new SubscriptionByWalletFragment$initSuccessDialog$1(walletFragment), false, new SubscriptionByWalletFragment$initSuccessDialog$2(walletFragment), null, new SubscriptionByWalletFragment$initSuccessDialog$3(walletFragment), 640);
                } else {
                    String title = walletFragment.getString(R.string.requests_submitted_successfully);
                    String message = walletFragment.getString(R.string.complete_your_payment_to_activate_your_on_care_subscription);
                    String homeText = walletFragment.getString(R.string.go_to_home_page);
                    Context walletContext = walletFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(walletContext, "requireContext()");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.reque…s_submitted_successfully)");
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.compl…our_on_care_subscription)");
                    Intrinsics.checkNotNullExpressionValue(homeText, "getString(R.string.go_to_home_page)");
                    // Without the flag, the dialog has only the home button and a different
                    // message.
                    walletFragment.successDialog = new SuccessDialog(walletContext, title, message, homeText, null, false, new SubscriptionByWalletFragment$initSuccessDialog$4(walletFragment), false, SubscriptionByWalletFragment$initSuccessDialog$5.a, null, new SubscriptionByWalletFragment$initSuccessDialog$6(walletFragment), 656);
                }
                // The dialog is built before payment starts, so it already exists when the payment
                // result arrives.
                SubscribeByWalletViewModel walletViewModel = (SubscribeByWalletViewModel) walletFragment.getViewModel();
                ItemCardBinding walletBinding = walletFragment._binding;
                Intrinsics.checkNotNull(walletBinding);
                // The number sent is whatever the card's subtitle currently shows, not a separate
                // stored value.
                String mobileNumber = walletBinding.subtitleText.getText().toString();
                Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
                BuildersKt.launch(ViewModelKt.getViewModelScope(walletViewModel), new PayWithWalletErrorHandler(CoroutineExceptionHandler.Key, walletViewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscribeByWalletViewModel$payWithWallet$1(walletViewModel, mobileNumber, null));
                // Loading is shown after the payment work is handed off and before the result
                // collector starts.
                walletFragment.showLoading();
                // The collector is tied to the fragment's lifecycle scope, so it stops when the
                // fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(walletFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionByWalletFragment$observePayWithWallet$1(walletFragment, null));
                return;
            case 8:
                LCASubscriptionFragment lcaFragment = (LCASubscriptionFragment) this.target;
                Intrinsics.checkNotNullParameter(lcaFragment, "this$0");
                FragmentKt.findNavController(lcaFragment).navigate(new LcaSubscriptionToRenewalNavAction(null));
                return;
            case 9:
                SubscriptionRenewalFragment renewalFragment = (SubscriptionRenewalFragment) this.target;
                Intrinsics.checkNotNullParameter(renewalFragment, "this$0");
                Fragment promoSheet = renewalFragment.promoCodeLabTestsBottomSheet;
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
                        // The sheet reuses its own current tag. Before the first show that tag may
                        // be null.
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
                emailSheet.onEmailSubmitted.invoke(String.valueOf(((EmailInputSheetBinding) emailSheet.getBinding()).emailField.input.getText()));
                return;
            default:
                // Reached for action 11 and for any code without its own case, so target must be
                // an ImageCarousel here.
                ImageCarousel carousel = (ImageCarousel) this.target;
                Intrinsics.checkNotNullParameter(carousel, "this$0");
                // Steps back one item. Handling at position 0 is left to the carousel.
                carousel.setCurrentPosition(carousel.getCurrentPosition() - 1);
                return;
        }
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

    /**
     * 11 has no case of its own and is served by the default branch.
     */
    public ViewClickHandler(ImageCarousel carousel) {
        this.action = 11;
        this.target = carousel;
    }

    public ViewClickHandler(ValidateEmailBottomSheet sheet) {
        this.action = 10;
        this.target = sheet;
    }
}
