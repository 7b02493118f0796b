/*
 * Handles the choose-provider button on two lab screens and two radiology screens. The constructor
 * overload records a fragmentIndex from the fragment's type, and onClick casts the stored fragment
 * back and runs the matching handler. Each handler logs an event with the selected provider id and
 * reads the current user from the view model. It then either navigates to that flow's payment
 * screen or submits the request at once. Nothing after the log happens while the user data is
 * null.
 */
package app.labrequest.navigation;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lab_test_request.presentation.view.ChooseTestLabFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabChooseAreaAndProviderFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.ChooseRadiologyCenterFragment;
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyChooseAreaAndProviderFragment;

/**
 * Click listener for lab and radiology provider choose buttons.
 */
public final class ProviderChooseClickListener implements View.OnClickListener {
    
    /**
     * The field is typed Object so that one field can hold any of the four fragment types.
     * fragmentIndex is what keeps the cast in onClick correct.
     */
    public final Object fragment;
    /**
     * The handlers only test whether this price is zero or not.
     */
    public final double amount;
    /**
     * The constructor sets this value: 0 for ChooseTestLabFragment, 1 for
     * LabChooseAreaAndProviderFragment, 2 for ChooseRadiologyCenterFragment and 3 for
     * RadiologyChooseAreaAndProviderFragment.
     */
    public final int fragmentIndex;
    
    public ProviderChooseClickListener(ChooseTestLabFragment fragment, double amount) {
        this.fragment = fragment;
        this.amount = amount;
        this.fragmentIndex = 0;
    }
    
    public ProviderChooseClickListener(LabChooseAreaAndProviderFragment fragment, double amount) {
        this.fragment = fragment;
        this.amount = amount;
        this.fragmentIndex = 1;
    }
    
    public ProviderChooseClickListener(ChooseRadiologyCenterFragment fragment, double amount) {
        this.fragment = fragment;
        this.amount = amount;
        this.fragmentIndex = 2;
    }
    
    public ProviderChooseClickListener(RadiologyChooseAreaAndProviderFragment fragment, double amount) {
        this.fragment = fragment;
        this.amount = amount;
        this.fragmentIndex = 3;
    }
    
    @Override
    public void onClick(View v) {
        // There is no default branch. The constructors only produce 0 to 3, so every click reaches
        // exactly one handler.
        switch (fragmentIndex) {
            case 0: // ChooseTestLabFragment
                handleChooseTestLab((ChooseTestLabFragment) fragment, amount);
                break;
            case 1: // LabChooseAreaAndProviderFragment
                handleLabChooseAreaAndProvider((LabChooseAreaAndProviderFragment) fragment, amount);
                break;
            case 2: // ChooseRadiologyCenterFragment
                handleChooseRadiologyCenter((ChooseRadiologyCenterFragment) fragment, amount);
                break;
            case 3: // RadiologyChooseAreaAndProviderFragment
                handleRadiologyChooseAreaAndProvider((RadiologyChooseAreaAndProviderFragment) fragment, amount);
                break;
        }
    }
    
    private static void handleChooseTestLab(ChooseTestLabFragment fragment, double amount) {
        // The event is logged before the user check, so it is recorded even when the click goes no
        // further.
        fragment.logEventManager.logEvent("lab_request_choose_provider",
            BundleKt.bundleOf(kotlin.TuplesKt.to("ProviderId", fragment.getViewModel().getLabId())));
        
        // When getData() returns null the user is unknown, and the click ends here with only the
        // log done.
        UserModel user = fragment.getViewModel().getUserState().getValue().getData();
        if (user != null) {
            // Payment is needed only when the insurance type is not 2 and the amount is non-zero.
            // For example, type 1 with 150.0 goes to payment, while type 2 with 150.0, or any type
            // with 0.0, submits directly.
            boolean needsPayment = (user.getInsuranceType() != 2) && (amount != 0.0);
            
            if (needsPayment) {
                NavController nav = FragmentKt.findNavController(fragment);
                // Each start screen has its own action id to the payment fragment, so this one
                // must start from chooseTestLabFragment.
                nav.navigate(new ActionOnlyNavDirections(R.id.action_chooseTestLabFragment_to_labTestRequestPaymentFragment));
            } else {
                // On the free path the view model submits the lab request without showing a
                // payment screen.
                fragment.getViewModel().addLabTestRequest();
            }
        }
    }
    
    /**
     * Same flow as handleChooseTestLab. Only the action id used to reach payment differs, because
     * navigation starts from the area-and-provider screen.
     */
    private static void handleLabChooseAreaAndProvider(LabChooseAreaAndProviderFragment fragment, double amount) {
        fragment.logEventManager.logEvent("lab_request_choose_provider",
            BundleKt.bundleOf(kotlin.TuplesKt.to("ProviderId", fragment.getViewModel().getLabId())));
        
        UserModel user = fragment.getViewModel().getUserState().getValue().getData();
        if (user != null) {
            boolean needsPayment = (user.getInsuranceType() != 2) && (amount != 0.0);
            
            if (needsPayment) {
                NavController nav = FragmentKt.findNavController(fragment);
                nav.navigate(new ActionOnlyNavDirections(R.id.action_chooseAreaAndProviderFragment_to_labTestRequestPaymentFragment));
            } else {
                fragment.getViewModel().addLabTestRequest();
            }
        }
    }
    
    /**
     * Radiology variant: it uses a different event name, takes the provider id from
     * getSelectedLabId, and on the free path calls addRadiologyPrescription.
     */
    private static void handleChooseRadiologyCenter(ChooseRadiologyCenterFragment fragment, double amount) {
        fragment.logEventManager.logEvent("radiology_request_choose_provider",
            BundleKt.bundleOf(kotlin.TuplesKt.to("ProviderId", fragment.getViewModel().getSelectedLabId())));
        
        UserModel user = fragment.getViewModel().getUserState().getValue().getData();
        if (user != null) {
            boolean needsPayment = (user.getInsuranceType() != 2) && (amount != 0.0);
            
            if (needsPayment) {
                NavController nav = FragmentKt.findNavController(fragment);
                // Paid radiology requests go to the prilaNia payment fragment, not the lab payment
                // one.
                nav.navigate(new ActionOnlyNavDirections(R.id.action_chooseRadiologyCenterFragment_to_prilaNiaPaymentFragment));
            } else {
                fragment.getViewModel().addRadiologyPrescription();
            }
        }
    }
    
    /**
     * Same as handleChooseRadiologyCenter except for the action id, which must start from the
     * radiology area-and-provider screen.
     */
    private static void handleRadiologyChooseAreaAndProvider(RadiologyChooseAreaAndProviderFragment fragment, double amount) {
        fragment.logEventManager.logEvent("radiology_request_choose_provider",
            BundleKt.bundleOf(kotlin.TuplesKt.to("ProviderId", fragment.getViewModel().getSelectedLabId())));
        
        UserModel user = fragment.getViewModel().getUserState().getValue().getData();
        if (user != null) {
            boolean needsPayment = (user.getInsuranceType() != 2) && (amount != 0.0);
            
            if (needsPayment) {
                NavController nav = FragmentKt.findNavController(fragment);
                nav.navigate(new ActionOnlyNavDirections(R.id.action_radiologyChooseAreaAndProviderFragment_to_prilaNiaPaymentFragment));
            } else {
                fragment.getViewModel().addRadiologyPrescription();
            }
        }
    }
}
