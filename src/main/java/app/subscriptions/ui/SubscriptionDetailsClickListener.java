/*
 * Handles two kinds of click on the subscription details screen, chosen by the action code passed
 * in. Code 0 ends the fragment with a result, copies the subscription's expiry date, remaining
 * sessions and remaining days onto the subscription's doctor, then opens the booking journey for
 * that doctor. Any other code finishes the host activity. The listener holds only the fragment and
 * the code, and reads the subscription from the fragment's view model at click time.
 */
package app.subscriptions.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment;
import com.lorvonex.se7etak.call.model.DoctorModel;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDetailsClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0 selects the booking branch, so 1, -1 or any other value closes
     * the screen.
     */
    public final int action;
    public final SubscriptionDetailsFragment fragment;

    public SubscriptionDetailsClickListener(SubscriptionDetailsFragment subscriptionDetailsFragment, int action) {
        this.action = action;
        this.fragment = subscriptionDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SubscriptionDetailsFragment detailsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // Runs before the doctor is checked, so the fragment's result is delivered even
                // when no doctor is set and nothing is launched.
                detailsFragment.finishWithResult();
                // The doctor is given the subscription's expiry date, remaining sessions and days
                // before launch. Each assignment is skipped while doctor is null.
                DoctorModel doctorModel = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().doctor;
                if (doctorModel != null) {
                    doctorModel.subscribeExpiryDate = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().expirationDate;
                }
                DoctorModel doctorModel2 = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().doctor;
                if (doctorModel2 != null) {
                    doctorModel2.subscriptionRemainingSessions = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().remainingSessions;
                }
                DoctorModel doctorModel3 = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().doctor;
                if (doctorModel3 != null) {
                    doctorModel3.subscriptionRemainingDays = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().remainingDays;
                }
                DoctorModel doctorModel4 = ((SubscriptionsViewModel) detailsFragment.getViewModel()).getSubscriptionModel().doctor;
                // Booking is started only with a doctor; with a null doctor the click ends after
                // finishWithResult and nothing else happens.
                if (doctorModel4 != null) {
                    BookingJourneyActivity.Companion companion = BookingJourneyActivity.Companion;
                    Context requireContext = detailsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    companion.start(requireContext, doctorModel4, 3);
                    return;
                }
                return;
            default:
                SubscriptionDetailsFragment hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Activity activity = hostFragment.getActivity();
                // getActivity returns null once the fragment is detached, in which case the click
                // does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
