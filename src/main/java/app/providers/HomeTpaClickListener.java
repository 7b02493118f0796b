/*
 * One listener class serves two buttons on the TPA home screen, chosen by clickType. Type 0 logs
 * an emergency event and navigates to the emergency screen. Any other value logs a reimbursement
 * choice with the user's city, records the request type as reimbursement and hands off to the
 * email ViewModel.
 */
package app.providers;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;
import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel;
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType;
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailAction;

import analytics.LogEventManager;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTpaClickListener implements View.OnClickListener {
    public final int clickType;
    public final HomeTpaFragment fragment;

    public HomeTpaClickListener(HomeTpaFragment homeTpaFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = homeTpaFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                HomeTpaFragment homeTpaFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeTpaFragment, "this$0");
                // The parameter bundle is empty, so only the event name is recorded.
                homeTpaFragment.logEvent("emergency_from_home_screen", BundleKt.bundleOf(new Pair[0]));
                FragmentKt.findNavController(homeTpaFragment).navigate(new ActionOnlyNavDirections(R.id.action_homeTpaFragment_to_emergencyFragment));
                return;
            default:
                HomeTpaFragment homeTpaFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(homeTpaFragment2, "this$0");
                LogEventManager handler = homeTpaFragment2.getLogEventManager();
                Pair[] pairArr = new Pair[1];
                // The city is read from the home ViewModel at click time, so the event carries
                // whatever city the ViewModel holds at that moment.
                pairArr[0] = new Pair("UserCity", ((HomeTpaViewModel) homeTpaFragment2.getViewModel()).getCityName());
                handler.logEvent("home_choose_reimburesment_request", BundleKt.bundleOf(pairArr));
                ((HomeTpaViewModel) homeTpaFragment2.getViewModel()).setRequestType(RequestType.REIMBURSEMENT);
                // This is the last step: control passes to the email ViewModel through its Initial
                // action, and nothing here navigates directly.
                homeTpaFragment2.getEmailViewModel().executeAction(ValidateEmailAction.Initial.INSTANCE);
                return;
        }
    }
}
