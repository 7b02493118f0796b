/*
 * Supplies the three pages of a ViewPager2 booking flow, one fragment per step. A new fragment is
 * built each time the pager asks for a position.
 */
package app.booking.journey;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;

public final class BookingStepsAdapter extends FragmentStateAdapter {
    public BookingStepsAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Position 0 maps to step one and position 1 to step two. Every other position, including
        // 2 and any out-of-range value, falls through to step three.
        switch (position) {
            case 0:
                return new BookingStepOneFragment();
            case 1:
                return new BookingStepTwoFragment();
        }
        return new BookingStepThreeFragment();
    }

    @Override
    public int getItemCount() {
        // Fixes the pager at three pages, positions 0 to 2, which matches the three fragments that
        // createFragment can return.
        return 3;
    }
}
