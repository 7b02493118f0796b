/*
 * Wraps a PrescriptionDataSource so it can serve as a PrescriptionRepository, and hands the same
 * object back as its concrete implementation.
 */
package app.holder;

import prescriptions.api.PrescriptionDataSource;
import prescriptions.api.PrescriptionDataSourceImpl;
import prescriptions.domain.PrescriptionRepository;

public final class ProviderHolder implements PrescriptionRepository {
    public final PrescriptionDataSource delegate;

    public ProviderHolder(PrescriptionDataSource prescriptionDataSource) {
        this.delegate = prescriptionDataSource;
    }

    @Override
    public PrescriptionDataSourceImpl getRemoteDataSource() {
        // Throws ClassCastException when the delegate is any other PrescriptionDataSource
        // implementation.
        return (PrescriptionDataSourceImpl) delegate;
    }
}
