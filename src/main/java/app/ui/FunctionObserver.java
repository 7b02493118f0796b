/*
 * Adapts a Kotlin function to a LiveData Observer: each value that onChanged receives is passed
 * unchanged to the stored function. The kind given at construction selects a switch branch, but
 * every branch, 0 through 28 and default, makes the same null check and call. The only extra step
 * is in case 3, which reads BookingJourneyActivity.Companion first. So kind changes the result
 * only through that class load. A null function is accepted by the constructor and fails only when
 * the first value arrives.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.auth.presentation.view.AddMobileFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;
import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity;
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexListFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdFragment;
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.lorvonex.se7etak.service.ui.covid.CovidFragment;
import com.lorvonex.se7etak.service_lca.presentation.ServiceFragment;
import com.lorvonex.se7etak.settings.ChangePasswordActivity;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to a Kotlin function; kind tells which screen created it.
public final class FunctionObserver implements Observer {
    /**
     * Called once per value the observed LiveData delivers, and LiveData delivers to observers on
     * the main thread.
     */
    public final Function1 function;
    /**
     * Has no effect on the value passed or the call made, except that kind 3 touches
     * BookingJourneyActivity first.
     */
    public final int kind;

    @Override
    public final void onChanged(Object event) {
        switch (kind) {
            // The pattern for every case is to copy the field into a local, check it is non-null
            // and then invoke it. "$tmp0" is only the label used in the failure message.
            case 0: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // Same steps as case 0.
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // This is the only branch that differs, and only by the Companion read. Removing that
            // read would change when BookingJourneyActivity's static state is set up.
            case 3: {
                Function1 function = this.function;
                // Reading Companion initialises BookingJourneyActivity before function runs.
                BookingJourneyActivity.Companion companion = BookingJourneyActivity.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // Same steps as case 0. An edit to one branch changes behaviour only for observers
            // built with that kind.
            case 4: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 5: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 6: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 7: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 8: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // Same as case 0, with the function's return value discarded, as in every branch.
            case 9: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 10: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 11: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 12: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 13: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 14: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // Same as case 0; the value is not cast or transformed before the call.
            case 15: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 16: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 17: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 18: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 19: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 20: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 21: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // Same as case 0.
            case 22: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 23: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 24: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 25: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 26: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            case 27: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // The last numbered kind; its steps are the same as case 0.
            case 28: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
            // Catches negative kinds and kinds above 28, so no kind value makes onChanged skip the
            // call.
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(event);
                return;
            }
        }
    }

    /**
     * The switch has only a default label, so function is stored for every kind. Kind is not
     * range-checked.
     */
    public FunctionObserver(Function1 function, int kind) {
        // kind is stored first and never checked against the cases in onChanged.
        this.kind = kind;
        switch (kind) {
            default:
                // The function is stored without a null check; a null here fails only at the first
                // onChanged.
                this.function = function;
                return;
        }
    }
}
