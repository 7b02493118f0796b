/*
 * Wraps a lab-test request repository; both constructor branches store the argument unchanged, so
 * type never changes the stored repository.
 */
package labtest.data;

public final class LabTestRequestRepositoryHolder {
  public final LabTestRequestRepository repository;

  public LabTestRequestRepositoryHolder(LabTestRequestRepository labTestRequestRemoteRepo, int type) {
    switch (type) {
      case 1:
        repository = labTestRequestRemoteRepo;
        return;
      default:
        repository = labTestRequestRemoteRepo;
        return;
    }
  }

}
