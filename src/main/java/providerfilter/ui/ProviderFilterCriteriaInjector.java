/*
 * Lets ProviderFilterCriteriaHiltFragment.injectFragment hand its fragment to the generated
 * component for injection.
 */
package providerfilter.ui;

import com.lorvonex.se7etak.network_providers.provider_filter.presentation.view.ProviderFilterCriteriaFragment;

public interface ProviderFilterCriteriaInjector {
    void injectProviderFilterCriteria(ProviderFilterCriteriaFragment fragment);
}
