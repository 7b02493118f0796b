/*
 * Supplies ViewPager2 with four fragments. Each position is first mapped to a page code and then
 * to a fragment class, and the variant affects only position 0.
 */
package app.tests.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvonex.se7etak.service.ui.covid.CovidFragment;
import com.lorvonex.se7etak.service.ui.labs.LabsFragment;
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;
import com.lorvonex.se7etak.service.ui.tests.TestsFragment;

import fragment.FragmentBinder;

public final class TestsPagerAdapter extends FragmentStateAdapter {
    public final int variant;

    public TestsPagerAdapter(int variant, FragmentActivity activity) {
        super(activity);
        this.variant = variant;
    }

    @Override
    public int getItemCount() {
        // Fixed at four, so ViewPager2 asks only for positions 0 to 3.
        return 4;
    }

    @Override
    public Fragment createFragment(int position) {
        byte page;
        switch (position) {
            case 0:
                // Variant 1 gives page 1 (CovidFragment); any other variant gives page 2
                // (TestsFragment).
                page = (byte) (this.variant == 1 ? 1 : 2);
                break;
            case 1:
                page = 3;
                break;
            case 2:
                page = 4;
                break;
            default:
                // Position 3 becomes page 5, which falls to the default branch below and builds a
                // FragmentBinder.
                page = 5;
        }

        Fragment fragment;
        // A new fragment instance is built on every call; FragmentStateAdapter decides when to
        // call this and keeps the results.
        switch (page) {
            case 1:
                fragment = new CovidFragment();
                break;
            case 2:
                fragment = new TestsFragment();
                break;
            case 3:
                fragment = new MoreDetailsFragment();
                break;
            case 4:
                fragment = new LabsFragment();
                break;
            default:
                fragment = new FragmentBinder();
        }

        return fragment;
    }
}
