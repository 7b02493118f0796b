package providers;

import app.delegate.DelegatingHandler;

public final class ProviderHolder {
    public final DelegatingHandler provider;

    /**
     * kind does not change the result; both branches store the same provider.
     */
    public ProviderHolder(DelegatingHandler provider, int kind) {
        if (kind != 1) {
            this.provider = provider;
            return;
        }
        this.provider = provider;
    }
}
