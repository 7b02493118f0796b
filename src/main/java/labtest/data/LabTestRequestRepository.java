package labtest.data;

/**
 * The lab-test request repository: the remote one is network.injection.NetworkManagerHolder, whose
 * calls are the lab_test_request.data functions on it.
 */
public interface LabTestRequestRepository {
}
