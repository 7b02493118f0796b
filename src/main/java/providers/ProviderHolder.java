/*
 * Holds a VitalsRepository in a final field; kind chooses a branch, but both branches store the
 * same value.
 */
package providers;

import vitals.VitalsRepository;

public final class ProviderHolder {
    public final VitalsRepository provider;

    public ProviderHolder(VitalsRepository provider, int kind) {
        if (kind != 1) {
            this.provider = provider;
            return;
        }
        this.provider = provider;
    }
}
