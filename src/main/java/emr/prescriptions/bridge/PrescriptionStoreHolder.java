/*
 * Holds one prescription repository; variant chooses between two branches that both store it
 * unchanged.
 */
package emr.prescriptions.bridge;

import prescriptions.domain.PrescriptionRepository;

public final class PrescriptionStoreHolder {
    public final PrescriptionRepository store;

    public PrescriptionStoreHolder(PrescriptionRepository store, int variant) {
        if (variant != 1) {
            this.store = store;
            return;
        }
        this.store = store;
    }
}
