/*
 * A single getter gives callers the repository's remote prescription data source.
 */
package prescriptions.domain;

import prescriptions.api.PrescriptionDataSourceImpl;

/**
 * The prescriptions repository (ProviderHolder).
 */
public interface PrescriptionRepository {
    PrescriptionDataSourceImpl getRemoteDataSource();
}
