/*
 * Routes taps on the bookings screen: the listener holds a fragment and a kind, and onClick
 * branches on the kind. Kind 0 starts a new booking, either by launching BookingHostActivity or,
 * on the test tab, by navigating inside the fragment's nav graph through a deep link. Any other
 * kind opens ValleRenActivity and passes either the fragment's previous appointments or the view
 * model's reserved tests, chosen by isTestTab, together with an is_test flag.
 */
package app.bookings.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookingsClickListener implements View.OnClickListener {
    public final int kind;
    public final BookingsFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Kind 0 starts a new booking, any other kind opens the previous bookings
        if (i == 0) {

            BookingsFragment bookingsFragment = this.fragment;
            Intrinsics.checkNotNullParameter(bookingsFragment, "this$0");
            if (!bookingsFragment.isTestTab) {
                bookingsFragment.startActivity(new Intent(bookingsFragment.requireActivity(), BookingHostActivity.class));
                return;
            } else {
                NavController findNavController = FragmentKt.findNavController(bookingsFragment);
                Intrinsics.checkNotNullParameter(findNavController, "navController");
                // The deep link path is built from the literal segments 2 and 0, giving ".../2/0";
                // the nav graph must declare a matching deep link, or NavController.navigate
                // throws.
                Uri deepLink = Uri.parse("android-app://com.lorvonex.se7etak.ui.service/" + 2 + '/' + 0);
                Intrinsics.checkNotNullExpressionValue(deepLink, "parse(this)");
                NavDeepLinkRequest request = NavDeepLinkRequest.Builder.fromUri(deepLink).build();
                Intrinsics.checkNotNullExpressionValue(request, "fromUri(deepLink.toUri())\n            .build()");
                findNavController.navigate(request);
                return;
            }
        } else {

            BookingsFragment bookingsFragment2 = this.fragment;
            Intrinsics.checkNotNullParameter(bookingsFragment2, "this$0");
            Context context = bookingsFragment2.getContext();
            // If the fragment is not attached, getContext returns null and the tap does nothing.
            if (context != null) {
                List reservedTests = null;
                // Only the list for the current tab is read, and the other stays null; only the
                // list that was read is wrapped below, because ArrayList's copy constructor throws
                // NullPointerException on null.
                List previousAppointments = bookingsFragment2.isTestTab ? null : bookingsFragment2.previousAppointments;
                if (bookingsFragment2.isTestTab) {
                    reservedTests = ((BookingsViewModel) bookingsFragment2.getViewModel()).reservedTests;
                }
                boolean isTestTab = bookingsFragment2.isTestTab;
                Intent intent = new Intent(context, ValleRenActivity.class);
                if (!isTestTab) {
                    // The extra key depends on the tab, "list" or "tests_list", so the receiving
                    // activity must read the key that matches is_test.
                    intent.putParcelableArrayListExtra("list", new ArrayList<>(previousAppointments));
                } else {
                    intent.putParcelableArrayListExtra("tests_list", new ArrayList<>(reservedTests));
                }
                intent.putExtra("is_test", isTestTab);
                context.startActivity(intent);
            }
        }
    }

    /**
     * kind picks the branch in onClick; the fragment supplies the tab state, the lists and the
     * context.
     */
    public BookingsClickListener(BookingsFragment bookingsFragment, int kind) {
        this.kind = kind;
        this.fragment = bookingsFragment;
    }
}
