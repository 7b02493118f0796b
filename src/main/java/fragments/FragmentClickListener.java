/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores its
 * screen, dialog or carousel in target along with a matching type code. onClick switches on that
 * code, casts target back and runs that screen's action. The actions range from finishing an
 * activity or dismissing a bottom sheet to navigating, showing a sheet once, advancing a carousel,
 * and a validation-and-login check on the test screen. Type and target never change after
 * construction, so a listener always performs the same action.
 */
package fragments;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import app.common.LocalizationManager;

import com.lorvonex.core.base.LoginFlag;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service.ui.TestsViewModel;
import com.lorvonex.se7etak.service.ui.covid.CovidFragment;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;
import com.lorvonex.se7etak.service.ui.maps.MapViewModel;
import com.lorvonex.se7etak.service_lca.presentation.ServiceFragment;
import com.lorvonex.se7etak.settings.AppSettingsActivity;
import com.lorvonex.se7etak.settings.ChangePasswordActivity;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalFragment;

import kotlinx.coroutines.BuildersKt;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import kotlin.jvm.internal.Intrinsics;

import settings.ui.ChangeLanguageBottomSheet;
import settings.ui.DeleteAccountBottomSheet;

import subscription.wallet.AddMobileNumberSheet;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Action selector set only by the constructors, to a value from 0 to 10; it must agree with
     * the runtime class of target, because onClick casts target according to it.
     */
    public final int type;
    public final Object target;

    public FragmentClickListener(CovidFragment covidFragment) {
        this.type = 0;
        this.target = covidFragment;
    }

    public FragmentClickListener(MapFragment mapFragment) {
        this.type = 1;
        this.target = mapFragment;
    }

    public FragmentClickListener(ServiceFragment serviceFragment) {
        this.type = 2;
        this.target = serviceFragment;
    }

    public FragmentClickListener(AppSettingsActivity appSettingsActivity) {
        this.type = 3;
        this.target = appSettingsActivity;
    }

    public FragmentClickListener(ChangePasswordActivity changePasswordActivity) {
        this.type = 5;
        this.target = changePasswordActivity;
    }

    public FragmentClickListener(SubscriptionByWalletFragment subscriptionByWalletFragment) {
        this.type = 8;
        this.target = subscriptionByWalletFragment;
    }

    public FragmentClickListener(SubscriptionRenewalFragment subscriptionRenewalFragment) {
        this.type = 9;
        this.target = subscriptionRenewalFragment;
    }

    public FragmentClickListener(ChangeLanguageBottomSheet changeLanguageBottomSheet) {
        this.type = 4;
        this.target = changeLanguageBottomSheet;
    }

    public FragmentClickListener(DeleteAccountBottomSheet deleteAccountBottomSheet) {
        this.type = 6;
        this.target = deleteAccountBottomSheet;
    }

    public FragmentClickListener(AddMobileNumberSheet addMobileNumberSheet) {
        this.type = 7;
        this.target = addMobileNumberSheet;
    }

    public FragmentClickListener(ImageCarousel carousel) {
        this.type = 10;
        this.target = carousel;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0: {
                CovidFragment covidFragment = (CovidFragment) target;
                // Three outcomes: with no test IDs selected the user sees a localized prompt; with
                // a verified phone the view model's count is set to 1; otherwise the view model
                // records LoginFlag.After_Selecting_Covid_Tests before the fragment navigates to
                // login.
                if (((TestsViewModel) covidFragment.getViewModel()).getTestIds().isEmpty()) {
                    LocalizationManager localizationManager = LocalizationManager.instance;
                    // LocalizationManager.instance must be set before this click; a null instance
                    // throws an UninitializedPropertyAccessException instead of showing the
                    // prompt.
                    if (localizationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    covidFragment.showMessage(localizationManager.getString(R.string.please_select_test_name));
                } else if (((TestsViewModel) covidFragment.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified()) {
                    ((TestsViewModel) covidFragment.getViewModel()).setCount(1);
                } else {
                    ((TestsViewModel) covidFragment.getViewModel()).loginFlag = LoginFlag.After_Selecting_Covid_Tests;
                    covidFragment.navigateToLogin();
                }
                return;
            }
            case 1: {
                MapFragment mapFragment = (MapFragment) target;
                MapViewModel mapViewModel = (MapViewModel) mapFragment.getViewModel();
                String address = mapFragment.address;
                // The address is stored on the view model before leaving, so it is set even if
                // navigating up then fails.
                mapViewModel.setAddress(address);
                // Any exception from finding the NavController or navigating up is swallowed, so
                // the click leaves the user on the map without crashing.
                try {
                    FragmentKt.findNavController(mapFragment).navigateUp();
                } catch (Exception e) {
                    // navigation failures are ignored
                }
                return;
            }
            case 2:
                FragmentKt.findNavController((ServiceFragment) target).navigate(R.id.loginFragment);
                return;
            case 3:
                ((AppSettingsActivity) target).finish();
                return;
            case 4:
                ((ChangeLanguageBottomSheet) target).dismiss();
                return;
            case 5:
                ((ChangePasswordActivity) target).finish();
                return;
            case 6:
                ((DeleteAccountBottomSheet) target).dismiss();
                return;
            case 7:
                ((AddMobileNumberSheet) target).dismiss();
                return;
            case 8: {
                SubscriptionByWalletFragment walletFragment = (SubscriptionByWalletFragment) target;
                Fragment sheet = walletFragment.addNewMobileNumberBottomSheet;
                // The sheet field is read three times and each read is checked; an unset field
                // throws instead of showing anything.
                if (sheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addNewMobileNumberBottomSheet");
                    throw null;
                }
                // isAdded stops the same dialog fragment from being shown twice when the button is
                // tapped while it is already open; it is shown in the wallet fragment's child
                // FragmentManager under the sheet's own tag.
                if (!sheet.isAdded()) {
                    DialogFragment dialog = walletFragment.addNewMobileNumberBottomSheet;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addNewMobileNumberBottomSheet");
                        throw null;
                    }
                    FragmentManager childFragmentManager = walletFragment.getChildFragmentManager();
                    Fragment tagSource = walletFragment.addNewMobileNumberBottomSheet;
                    if (tagSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addNewMobileNumberBottomSheet");
                        throw null;
                    }
                    dialog.show(childFragmentManager, tagSource.getTag());
                }
                return;
            }
            case 9:
                FragmentKt.findNavController((SubscriptionRenewalFragment) target).navigateUp();
                return;
            // Reached only through the carousel constructor's type 10, since no constructor sets
            // any other unlisted value; each click asks for the position one past the current one,
            // for example from 2 to 3.
            default: {
                ImageCarousel carousel = (ImageCarousel) target;
                carousel.setCurrentPosition(carousel.getCurrentPosition() + 1);
                return;
            }
        }
    }
}
