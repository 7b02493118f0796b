/*
 * Holds one prescription repository; both constructor branches store it unchanged, so variant has
 * no effect on the stored state.
 */
package emr.prescriptions.bridge;

import prescriptions.domain.PrescriptionRepository;

public final class PrescriptionSourceHolder {
    public final PrescriptionRepository source;

    public PrescriptionSourceHolder(PrescriptionRepository source, int variant) {
        if (variant != 1) {
            this.source = source;
            return;
        }
        this.source = source;
    }
}
