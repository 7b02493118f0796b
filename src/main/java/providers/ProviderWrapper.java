package providers;

import app.delegate.DelegatingHandler;

public final class ProviderWrapper {
    public final DelegatingHandler provider;

    /**
     * kind does not change the result; both branches store the same provider.
     */
    public ProviderWrapper(DelegatingHandler provider, int kind) {
        if (kind != 1) {
            this.provider = provider;
            return;
        }
        this.provider = provider;
    }
}
