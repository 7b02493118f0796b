/*
 * Keeps the filter fragment's selection in step with a chip: checking the chip calls selectChip
 * with it, and unchecking calls deselectChip.
 */
package providerfilter.ui;

import android.widget.CompoundButton;

import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;
import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProviderFilterCriteriaFragment fragment;
    public final Chip chip;
    public ChipCheckedListener(ProviderFilterCriteriaFragment fragment, Chip chip) {
        this.fragment = fragment;
        this.chip = chip;
    }
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ProviderFilterCriteriaFragment host = fragment;
        // The chip acted on is the one given at construction, not the compoundButton argument.
        Chip checkedChip = chip;
        // The cast needs the fragment's view model to be a TorvaDexViewModel; otherwise a
        // ClassCastException is thrown before the chip is handled.
        TorvaDexViewModel viewModel = (TorvaDexViewModel) host.getViewModel();
        if (checked) {
            host.selectChip(checkedChip);
        } else {
            host.deselectChip(checkedChip);
        }
    }
}
