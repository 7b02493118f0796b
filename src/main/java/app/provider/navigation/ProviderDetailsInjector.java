/*
 * Declares the single method through which the generated Hilt component fills
 * MultiProviderDetailsFragment's fields; ProviderDetailsHiltFragment casts its component to this
 * type before calling it.
 */
package app.provider.navigation;

import com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment;

/**
 * Injector for {@link com.lorvonex.se7etak.network_providers.provider_details.presentation.view.MultiProviderDetailsFragment}.
 */
public interface ProviderDetailsInjector {
  void injectProviderDetailsFragment(MultiProviderDetailsFragment unsafeCastedFragment);
}
