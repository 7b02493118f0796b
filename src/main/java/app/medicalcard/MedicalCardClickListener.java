/*
 * One click listener class that serves two actions on the digital medical card screen, chosen by
 * type. Type 0 logs the event check_network_from_medical_card with the user's city and navigates
 * to the TorvaDex screen. Every other type starts HostActivity and finishes the current activity.
 */
package app.medicalcard;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view.DigitalMedicalCardFragment;
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.DigitalMedicalCardViewModel;
import com.lorvonex.se7etak.home.presentaion.HostActivity;

public final class MedicalCardClickListener implements View.OnClickListener {
    public final int type;
    public final DigitalMedicalCardFragment fragment;

    public MedicalCardClickListener(DigitalMedicalCardFragment digitalMedicalCardFragment, int type) {
        this.type = type;
        this.fragment = digitalMedicalCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseFragment fragment = this.fragment;
                kotlin.Pair[] pairArr = new kotlin.Pair[1];
                // Reads the city from the fragment's view model, which is cast to
                // DigitalMedicalCardViewModel; a null city is still sent under "UserCity".
                String cityName = ((DigitalMedicalCardViewModel) fragment.getViewModel()).getCityName();
                pairArr[0] = new kotlin.Pair("UserCity", cityName);
                fragment.logEvent("check_network_from_medical_card", BundleKt.bundleOf(pairArr));
                // Opens the screen with no staffId, nested, and with the bottom navigation hidden,
                // unlike the no-argument defaults, which show it.
                FragmentKt.findNavController(fragment).navigate(new ActionToTorvaDexDirections(null, true, false));
                return;
            default:
                Fragment owner = this.fragment;
                // The new activity is started first and the current one finished after.
                owner.startActivity(new Intent(owner.requireContext(), HostActivity.class));
                owner.requireActivity().finish();
                return;
        }
    }
}
