/*
 * Shows or hides a section of a fragment's layout when a checkable button changes state. One
 * listener class serves two screens: each constructor records which one in kind, and
 * onCheckedChanged picks the binding and the view to toggle from that. Checked makes the view
 * VISIBLE, and unchecked makes it GONE, which also frees its layout space.
 */
package app.booking.sheets;

import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import app.ui.binding2.ChipFilterBinding2;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;
import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;
import databinding.FragmentBookingStepThreeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    // 0 = booking step three fragment, 1 = provider filter criteria fragment
    public final int kind;
    /**
     * Holds the fragment whose binding is changed; its type matches kind, which the cast in each
     * branch relies on.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int kind = this.kind;
        int visible = View.VISIBLE;
        // Only the two constructors set kind, to 0 or 1, so default handles exactly kind 1.
        switch (kind) {
            case 0:
                {
                    BaseFragment fragment = (BookingStepThreeFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(button, "<anonymous parameter 0>");
                    // The fragment's binding must still exist when the state changes; a null
                    // binding fails the check.
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentBookingStepThreeBinding) binding).llAnonymous.setVisibility(!isChecked ? View.GONE : visible);
                    return;
                }
            default:
                {
                    BaseFragment fragment = (ProviderFilterCriteriaFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Here the toggled view sits inside the nested summaryBinding rather than on
                    // the root binding.
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ChipFilterBinding2) binding).summaryBinding.settingsLayout.setVisibility(!isChecked ? View.GONE : visible);
                    return;
                }
        }
    }

    public ToggleVisibilityListener(BookingStepThreeFragment target) {
        kind = 0;
        this.target = target;
    }

    public ToggleVisibilityListener(ProviderFilterCriteriaFragment target) {
        kind = 1;
        this.target = target;
    }
}
