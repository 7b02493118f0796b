package prescriptions.domain;

/**
 * The prescriptions repository (ProviderHolder).
 */
public interface PrescriptionRepository {
}
