/*
 * Routes one click listener class to fourteen screens. Each constructor takes one screen object
 * and fixes selector to a distinct value from 0 to 13. onClick switches on selector, casts target
 * back to that same type and runs that screen's action. Both fields are final and set only by the
 * constructors, so the cast in each case always matches the object passed in. Several cases share
 * state through TestsViewModel: the test, lab and activity screens all write setCount, and the
 * tests screen writes selectedTests, which the labs screen later reads.
 */
package app.splash.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBinding;

import analytics.LogEventManager;
import app.common.LocalizationManager;
import app.ui.binding2.FabListBinding2;
import app.flow.WalkinUpsellSheet;
import promocode.PromoCodeFragment;
import settings.ui.ChangeLanguageBottomSheet;
import subscriptionrenewal.SubscriptionRenewalToPaymentMethodNavAction;
import app.tests.TestsAdapter;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.LoginFlag;
import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyPrescriptionFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaPaymentFragment;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.service.model.LabModel;
import com.lorvonex.se7etak.service.model.response.RenewalPromoCodeResponse;
import com.lorvonex.se7etak.service.ui.TestActivity;
import com.lorvonex.se7etak.service.ui.TestsViewModel;
import com.lorvonex.se7etak.service.ui.labs.LabsFragment;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;
import com.lorvonex.se7etak.service.ui.tests.TestsFragment;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalFragment;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves one screen: build it with the constructor for that screen's type and set it
 * as a view's click listener.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; it is written only by a constructor and never changes
     * afterwards.
     */
    public final int selector;
    /**
     * The screen the chosen case acts on; its runtime type is the one the constructor that built
     * this listener accepted.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        // Used only by cases 0 and 3, which both ask their screen for attachments in
        // multi-selection mode; case 0 also passes null as the second argument.
        SelectionType type = SelectionType.MULTI_SELECTION;
        switch (selector) {
            case 0: {
                RadiologyPrescriptionFragment fragment = (RadiologyPrescriptionFragment) target;
                fragment.getAttachment(type, null);
            }break;
            case 1: {
                PrilaNiaFragment fragment = (PrilaNiaFragment) target;
                LogEventManager logEventManager = fragment.logEventManager;
                // The event is logged with an empty bundle before navigation moves away from this
                // fragment.
                logEventManager.logEvent("radiology_request_choose_test", BundleKt.bundleOf());
                FragmentKt.findNavController(fragment)
                        .navigate(new ActionOnlyNavDirections(R.id.action_prilaNiaFragment_to_prilaNiaDetailsFragment));
            }break;
            case 2: {
                PrilaNiaPaymentFragment fragment = (PrilaNiaPaymentFragment) target;
                // Payment method 2 shows the add-mobile-number sheet, and 1, 3 and 4 log the
                // provider and submit the request. Any other value, for example 0 or 5, does
                // nothing.
                int paymentMethod = ((PrilaNiaViewModel) fragment.viewModel()).getPaymentMethod();
                if (paymentMethod == 2) {
                    Fragment sheet = fragment.addNewMobileNumberBottomSheet;
                    // Showing a dialog fragment that is already added throws, so a tap while the
                    // sheet is still open is ignored here.
                    if (!sheet.isAdded()) {
                        DialogFragment dialog = fragment.addNewMobileNumberBottomSheet;
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Fragment taggedSheet = fragment.addNewMobileNumberBottomSheet;
                        dialog.show(childFragmentManager, taggedSheet.getTag());
                    }
                } else if (paymentMethod == 1 || paymentMethod == 3 || paymentMethod == 4) {
                    // The fragment gets the method before addRadiologyPrescription starts the request.
                    fragment.logPaymentProvider(((PrilaNiaViewModel) fragment.viewModel()).getPaymentMethod());
                    ((PrilaNiaViewModel) fragment.viewModel()).addRadiologyPrescription();
                }
            }break;
            case 3: {
                SendComplaintDetailsFragment fragment = (SendComplaintDetailsFragment) target;
                fragment.launchPicker(type, fragment.getMode());
            }break;
            case 4: {
                // Sets TestsViewModel to count 1, the same value case 8 sets once tests are chosen
                // and the phone is verified.
                BaseActivity activity = (TestActivity) target;
                ((TestsViewModel) activity.viewModel()).setCount(1);
            }break;
            case 5: {
                BottomSheetDialogFragment sheet = (PromoCodeFragment) target;
                // Closes the promo code sheet and does nothing else.
                sheet.dismiss();
            }break;
            case 6: {
                LabsFragment fragment = (LabsFragment) target;
                LabModel selectedLab = fragment.getSelectedLab();
                // With no lab selected, the whole click does nothing.
                if (selectedLab != null) {
                    ArrayList<Integer> testIds = new ArrayList<>();
                    Iterator<com.lorvonex.core.database.model.LabModel> iterator = ((TestsViewModel) fragment.viewModel()).selectedTests
                            .iterator();
                    while (iterator.hasNext()) {
                        testIds.add(Integer.valueOf(iterator.next().id));
                    }
                    // A null total price skips publishing labSelection, but the preselected-lab
                    // check below still runs.
                    Number price = selectedLab.totalPrice;
                    if (price != null) {
                        price.doubleValue();
                        MutableLiveData labSelection = ((TestsViewModel) fragment.viewModel()).labSelection;
                        Integer[] values = new Integer[3];
                        // The int cast truncates toward zero, so a total of 149.99 becomes 149,
                        // and a lab with id 12 publishes [149, 0, 12].
                        values[0] = (int) selectedLab.totalPrice.doubleValue();
                        // this LabModel carries no discount, so 0.
                        values[1] = 0;
                        values[2] = selectedLab.id;
                        // Arrays.asList wraps the three values in a fixed-size list. setValue is
                        // allowed here because click callbacks run on the main thread.
                        labSelection.setValue(Arrays.asList(values));
                    }
                    // When the lab was preselected the count jumps to 3; otherwise the count is
                    // left as it was.
                    if (((TestsViewModel) fragment.viewModel()).isLabPreselected) {
                        ((TestsViewModel) fragment.viewModel()).setCount(3);
                    }
                }
            }break;
            case 7: {
                MapFragment fragment = (MapFragment) target;
                // Location is fetched only when checkLocationPermission returns true; on false
                // this listener does nothing more.
                if (fragment.checkLocationPermission()) {
                    fragment.getCurrentLocation();
                }
            }break;
            case 8: {
                TestsFragment fragment = (TestsFragment) target;
                ViewBinding binding = fragment.binding;
                FabListBinding2 testsBinding = (FabListBinding2) binding;
                TestsAdapter adapter = fragment.testsAdapter;
                // The adapter's items act as the selection: when they are null or empty, a
                // localized error is shown and nothing else happens.
                Collection selectedItems = adapter.items;
                boolean hasSelection = false;
                if (selectedItems == null || selectedItems.isEmpty()) {
                    LocalizationManager localizationManager = LocalizationManager.instance;
                    fragment.showError(localizationManager.getString(R.string.please_select_test_name));
                } else {
                    hasSelection = true;
                }
                if (hasSelection) {
                    TestsViewModel model = (TestsViewModel) fragment.viewModel();
                    TestsAdapter currentAdapter = fragment.testsAdapter;
                    List<com.lorvonex.core.database.model.LabModel> items = currentAdapter.items;
                    // The adapter's list reference is stored in the view model, so case 6 later
                    // iterates these same items through selectedTests.
                    model.selectedTests = items;
                    // Verified users go straight to count 1, and all others are sent to login.
                    if (((TestsViewModel) fragment.viewModel()).getPrefRepo().getUserPref().isPhoneVerified()) {
                        ((TestsViewModel) fragment.viewModel()).setCount(1);
                    } else {
                        ((TestsViewModel) fragment.viewModel()).loginFlag = LoginFlag.After_Selecting_Lab_Tests;
                        // loginFlag is written before navigateToLogin, so it is already set on the
                        // view model when login begins.
                        fragment.navigateToLogin();
                    }
                }
            }break;
            case 9: {
                WalkinUpsellSheet sheet = (WalkinUpsellSheet) target;
                // The sheet is dismissed before onSubscribe runs.
                sheet.dismiss();
                sheet.onSubscribe.invoke();
            }break;
            case 10: {
                ChangeLanguageBottomSheet sheet = (ChangeLanguageBottomSheet) target;
                // The preference write and the locale change both go through the application
                // context rather than through the sheet itself.
                Context applicationContext = sheet.requireContext().getApplicationContext();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .edit();
                // The code "ar" is saved under this key with apply, which writes to disk
                // asynchronously and returns at once.
                editor.putString("Locale.Helper.Selected.Language", "ar");
                editor.apply();
                Locale locale = new Locale("ar");
                Configuration configuration = applicationContext.getResources().getConfiguration();
                applicationContext.getResources();
                // Sets the process default locale and the configuration's locale list to Arabic;
                // setLayoutDirection with this locale gives a right-to-left direction.
                Locale.setDefault(locale);
                configuration.setLocales(new LocaleList(locale));
                configuration.setLayoutDirection(locale);
                applicationContext.createConfigurationContext(configuration);
                // componentProvider runs while the sheet is still attached, before dismiss.
                sheet.componentProvider.invoke();
                sheet.dismiss();
            }break;
            case 11: {
                SubscriptionByWalletFragment fragment = (SubscriptionByWalletFragment) target;
                // Both the wallet screen here and the LCA subscription screen in case 12 just go
                // back one destination.
                FragmentKt.findNavController(fragment).navigateUp();
            }break;
            case 12: {
                LCASubscriptionFragment fragment = (LCASubscriptionFragment) target;
                FragmentKt.findNavController(fragment).navigateUp();
            }break;
            case 13: {
                SubscriptionRenewalFragment fragment = (SubscriptionRenewalFragment) target;
                // A null promo code in the view model makes the click do nothing.
                String promoCode = ((SubscriptionRenewalViewModel) fragment.viewModel()).getPromoCode();
                if (promoCode != null) {
                    RenewalPromoCodeResponse response = fragment.getPromoCode();
                    String amount;
                    Double amountValue;
                    // A missing response or fees value leaves amountValue null. Double.parseDouble
                    // throws NumberFormatException for text that is not a number.
                    if (response != null && (amount = response.feesAfterDiscount) != null) {
                        // For example, "0.00" parses to 0.0 and takes the direct-apply branch
                        // below, while "0.01" goes to payment.
                        amountValue = Double.parseDouble(amount);
                    } else {
                        amountValue = null;
                    }
                    // a zero amount means the code is applied directly without payment
                    if (amountValue != null && amountValue == 0.0) {
                        ((SubscriptionRenewalViewModel) fragment.viewModel()).applyReferralCode(promoCode, 6);
                    } else {
                        // Example: amount "25.5" opens payment with "25.5", source "promoCode"
                        // and the entered code. A null response or amount does nothing.
                        RenewalPromoCodeResponse currentResponse = fragment.getPromoCode();
                        if (currentResponse != null) {
                            String currentAmount = currentResponse.feesAfterDiscount;
                            if (currentAmount != null) {
                                NavController controller = FragmentKt.findNavController(fragment);
                                String currentPromoCode = ((SubscriptionRenewalViewModel) fragment.viewModel()).getPromoCode();
                                // The amount is passed on as the unparsed string, so "25.50" stays
                                // "25.50"; the second argument is always 0.
                                controller.navigate(new SubscriptionRenewalToPaymentMethodNavAction(currentAmount, 0, "promoCode", currentPromoCode));
                            }
                        }
                    }
                }
            }break;
        }
    }

    /**
     * Constructors are not in selector order: for example, PromoCodeFragment maps to 5 and
     * WalkinUpsellSheet maps to 9.
     */
    public DispatchingClickListener(RadiologyPrescriptionFragment target){
        this.selector  = 0;
        this.target = target;
    }
    public DispatchingClickListener(PrilaNiaFragment target){
        this.selector  = 1;
        this.target = target;
    }
    public DispatchingClickListener(PrilaNiaPaymentFragment target){
        this.selector  = 2;
        this.target = target;
    }
    public DispatchingClickListener(SendComplaintDetailsFragment target){
        this.selector  = 3;
        this.target = target;
    }
    public DispatchingClickListener(TestActivity target){
        this.selector  = 4;
        this.target = target;
    }
    public DispatchingClickListener(LabsFragment target){
        this.selector  = 6;
        this.target = target;
    }
    public DispatchingClickListener(MapFragment target){
        this.selector  = 7;
        this.target = target;
    }
    public DispatchingClickListener(TestsFragment target){
        this.selector  = 8;
        this.target = target;
    }
    public DispatchingClickListener(SubscriptionByWalletFragment target){
        this.selector  = 11;
        this.target = target;
    }
    public DispatchingClickListener(LCASubscriptionFragment target){
        this.selector  = 12;
        this.target = target;
    }
    public DispatchingClickListener(SubscriptionRenewalFragment target){
        this.selector  = 13;
        this.target = target;
    }
    public DispatchingClickListener(WalkinUpsellSheet target){
        this.selector  = 9;
        this.target = target;
    }
    public DispatchingClickListener(ChangeLanguageBottomSheet target){
        this.selector  = 10;
        this.target = target;
    }
    public DispatchingClickListener(PromoCodeFragment target){
        this.selector  = 5;
        this.target = target;
    }

}
