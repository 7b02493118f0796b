/*
 * One listener class serves two buttons of the TPA digital medical card fragment, chosen by the
 * clickType given at construction. Type 0 navigates to the insurance details screen. Any other
 * value logs a "call_support" event and then opens the phone dialer with a fixed number.
 */
package app.navigation.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class TpaMedicalCardClickListener implements View.OnClickListener {
    public final int clickType;
    public final TPADigitalMedicalCardFragment fragment;

    public TpaMedicalCardClickListener(TPADigitalMedicalCardFragment tPADigitalMedicalCardFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = tPADigitalMedicalCardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                TPADigitalMedicalCardFragment tPADigitalMedicalCardFragment = this.fragment;
                // Throws if the fragment reference is null, before any navigation is attempted.
                Intrinsics.checkNotNullParameter(tPADigitalMedicalCardFragment, "this$0");
                // findNavController throws IllegalStateException if the fragment is not hosted
                // inside a navigation host.
                FragmentKt.findNavController(tPADigitalMedicalCardFragment).navigate(new ActionOnlyNavDirections(R.id.action_digitalMedicalCardTpaFragment_to_insuranceDetailsFragment));
                return;
            default:
                TPADigitalMedicalCardFragment tPADigitalMedicalCardFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(tPADigitalMedicalCardFragment2, "this$0");
                // The event is logged before the dialer opens, with a Source parameter naming this
                // screen.
                tPADigitalMedicalCardFragment2.logEvent("call_support", BundleKt.bundleOf(new Pair("Source", "digitalMedicalCard")));
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is required.
                tPADigitalMedicalCardFragment2.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:5550100")));
                return;
        }
    }
}
