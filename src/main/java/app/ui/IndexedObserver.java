/*
 * A LiveData Observer that forwards every emitted value to a single Function1, with the branch
 * chosen by the kind fixed at construction. Each branch null-checks the callback and then invokes
 * it with the value unchanged. Some branches first read a static int from another screen class,
 * but what reaches the callback is the same in every case. The Observer type is raw, so values
 * arrive as Object and nothing here checks their type.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsFragment;
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexMapFragment;
import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterFragment;
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one call site, and the kind number is the only thing that tells the branches
 * apart.
 */
public final class IndexedObserver implements Observer {
    // Each kind touches its owner's static field, then forwards the value to the callback.
    @Override
    public void onChanged(Object value) {
        // Read fresh on each emission, but because the field is final, an instance always takes
        // the same branch.
        int kind = this.kind;
        Function1 callback;
        int ownerConstant;
        // Cases run from 0 to 28; any other kind, whether negative or above 28, falls into
        // default, which behaves exactly like case 28.
        switch (kind) {
            case 0:
                callback = this.callback;
                // In every branch the callback is null-checked under the label "$tmp0" first, and
                // only then is invoked.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The value is passed through as is, so a null emission reaches the callback as
                // null; only the callback itself is checked.
                callback.invoke(value);
                return;
            // Kinds 0, 1, 2, 4, 5, 10 to 15, 17 to 19, 24 and 27 are plain forwards with no static
            // read, and they differ only in their number.
            case 1:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 2:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 3:
                callback = this.callback;
                // The static read comes before the null check, so it is evaluated even when the
                // callback is null and the check then fails.
                ownerConstant = BookingHostActivity.DEFAULT_ROUTE_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 4:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 5:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 6:
                callback = this.callback;
                // Kinds 3, 6, 7, 8, 9, 16, 20 to 23, 25, 26, 28 and default each read one static
                // field before forwarding.
                ownerConstant = BookingStepTwoFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 7:
                callback = this.callback;
                // Kinds 7 and 8 read the same BookingsFragment field and are otherwise identical.
                ownerConstant = BookingsFragment.defaultCount;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 8:
                callback = this.callback;
                ownerConstant = BookingsFragment.defaultCount;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 9:
                callback = this.callback;
                // Like every other branch, this one ends in return, so no case falls through into
                // the next.
                ownerConstant = BookingDetailsFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 10:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 11:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 12:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 13:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 14:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 15:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 16:
                callback = this.callback;
                // Whatever value the static field holds, it never reaches the callback; only the
                // emitted value is passed on.
                ownerConstant = LimitlessChatFragment.NO_ID;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 17:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 18:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 19:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 20:
                callback = this.callback;
                // Kinds 20, 21 and 22 all read the same HealthFragment field and behave
                // identically.
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 21:
                callback = this.callback;
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 22:
                callback = this.callback;
                ownerConstant = HealthFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 23:
                callback = this.callback;
                // The callback's return value is ignored, since onChanged returns nothing.
                ownerConstant = PrescriptionActivity.DEFAULT_SOURCE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 24:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 25:
                callback = this.callback;
                // As elsewhere, if the callback throws, the exception propagates out of onChanged
                // to whoever dispatched the value.
                ownerConstant = TorvaDexMapFragment.initialIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 26:
                callback = this.callback;
                ownerConstant = NotificationCenterFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 27:
                callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            case 28:
                callback = this.callback;
                // Kind 28 and the default branch both read PspLandingPageFragment's field, so
                // mapping an unknown kind to default changes nothing observable.
                ownerConstant = PspLandingPageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            default:
                callback = this.callback;
                ownerConstant = PspLandingPageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
        }
    }

    /**
     * Stores its arguments without checking them, so a null callback is caught only on the first
     * onChanged, with an exception naming "$tmp0".
     */
    public IndexedObserver(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Selects the switch branch in onChanged.
     */
    public final int kind;
    /**
     * Receives every value this observer sees, once per emission.
     */
    public final Function1 callback;
}
