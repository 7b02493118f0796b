/*
 * On a back press, restores the first selected city to the view model, if there is one, before
 * popping the filter screen off the navigation stack.
 */
package providerfilter.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;

public final class ProviderFilterBackCallback extends OnBackPressedCallback {
    public final ProviderFilterCriteriaFragment fragment;
    public ProviderFilterBackCallback(ProviderFilterCriteriaFragment fragment) {
        super(true);
        this.fragment = fragment;
    }
    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        // Only index 0 matters: with selectedCityIds [7, 3], areas load for 7 and 7 becomes the
        // selected city. An empty list skips straight to the pop.
        if (this.fragment.selectedCityIds.size() != 0) {
            ((TorvaDexViewModel) this.fragment.getViewModel()).loadAreas(this.fragment.selectedCityIds.get(0).intValue());
            ((TorvaDexViewModel) this.fragment.getViewModel()).setSelectedCityId(this.fragment.selectedCityIds.get(0));
        }
        FragmentKt.findNavController(this.fragment).popBackStack();
    }
}
