/*
 * Injection entry point that fills in a ProviderBranchDetailsFragment's dependencies;
 * HiltBaseFragment casts its generated component to this type and calls it.
 */
package app.providers.branch;

import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment;

public interface ProviderBranchDetailsInjector {

    void inject(ProviderBranchDetailsFragment fragment);
}
