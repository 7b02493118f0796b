/*
 * Runs one of two lab-test remote calls on the IO dispatcher, chosen by an integer fixed at
 * construction. dispatch casts the held repository to LabTestRequestRemoteRepoImpl. It then passes
 * that repository and the inputs map to a coroutine block through withContext.
 */
package labtest.data;

import com.lorvonex.se7etak.lab_test_request.data.LabTestRequestRemoteRepoImpl$addLabTestRequest$2;
import com.lorvonex.se7etak.lab_test_request.data.LabTestRequestRemoteRepoImpl$getTestLabs$2;

import java.util.HashMap;
import java.util.Objects;

import labtest.remote.LabTestRequestRemoteRepoImpl;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

public final class LabTestRequestRepositoryProxy {

  // Selects which remote call dispatch() runs: 0 adds a request, anything else loads the test labs.
  public final int type;
  public final LabTestRequestRepository repository;

  /**
   * Both branches store the same repository; type only matters later, in dispatch.
   */
  public LabTestRequestRepositoryProxy(LabTestRequestRepository labTestRequestRepository, int type) {
    switch (this.type = type) {
      case 0:
        repository = labTestRequestRepository;
        return;
      default:
        repository = labTestRequestRepository;
        return;
    }
  }

  /**
   * Suspend-style entry point: it returns either the call's result or the coroutine suspension
   * marker, and a suspended result is later delivered to continuation. A repository of any other
   * implementation fails the cast with ClassCastException.
   */
  public final Object dispatch(HashMap inputs, Continuation continuation) {
    switch (this.type) {
      case 0:
        LabTestRequestRemoteRepoImpl labTestRequestRemoteRepo = (LabTestRequestRemoteRepoImpl) this.repository;
        Objects.requireNonNull(labTestRequestRemoteRepo);
        return BuildersKt.withContext(Dispatchers.getIO(), new LabTestRequestRemoteRepoImpl$addLabTestRequest$2(labTestRequestRemoteRepo, inputs, null), continuation);
      default:
        LabTestRequestRemoteRepoImpl labTestRequestRemoteRepo2 = (LabTestRequestRemoteRepoImpl) this.repository;
        Objects.requireNonNull(labTestRequestRemoteRepo2);
        return BuildersKt.withContext(Dispatchers.getIO(), new LabTestRequestRemoteRepoImpl$getTestLabs$2(labTestRequestRemoteRepo2, inputs, null), continuation);
    }
  }

}
