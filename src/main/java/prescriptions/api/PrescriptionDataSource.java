package prescriptions.api;

/**
 * The prescriptions' remote data source (PrescriptionDataSourceImpl).
 */
public interface PrescriptionDataSource {
}
