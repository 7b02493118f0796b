package emr.prescriptions.bridge;

import com.lorvonex.se7etak.emr.prescriptions.data.repository.PrescriptionRepoImpl$addPrescription$2;
import com.lorvonex.se7etak.emr.prescriptions.data.repository.PrescriptionRepoImpl$editPrescription$2;
import com.lorvonex.se7etak.emr.prescriptions.data.repository.PrescriptionRepoImpl$getPrescriptions$2;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import domain.PrescriptionRepository;

import repository.PrescriptionRepoImpl;

import kotlinx.coroutines.Dispatchers;

public final class PrescriptionOperation {
    // 0 adds, 1 edits, any other value fetches prescriptions.
    public final int operation;
    public final PrescriptionRepository dataSource;

    /**
     * Every value of operation stores the same repository; only execute branches on it.
     */
    public PrescriptionOperation(PrescriptionRepository dataSource, int operation) {
        this.operation = operation;
        if (operation != 1) {
            if (operation != 2) {
                this.dataSource = dataSource;
                return;
            }
            this.dataSource = dataSource;
            return;
        }
        this.dataSource = dataSource;
    }

    /**
     * Needs a PrescriptionRepoImpl: any other repository throws ClassCastException, and null
     * throws NullPointerException. The repository call runs on Dispatchers.IO. The return value is
     * either the result or the coroutine suspension marker, as usual for continuation-passing
     * calls.
     */
    public final Object execute(PrescriptionRequest prescriptionRequest, Continuation continuation) {
        switch (operation) {
            case 0:
                {
                    PrescriptionRepoImpl repo = (PrescriptionRepoImpl) this.dataSource;
                    Objects.requireNonNull(repo);
                    return BuildersKt.withContext(Dispatchers.getIO(), new PrescriptionRepoImpl$addPrescription$2(repo, prescriptionRequest, null), continuation);
                }
            case 1:
                {
                    PrescriptionRepoImpl repo = (PrescriptionRepoImpl) this.dataSource;
                    Objects.requireNonNull(repo);
                    return BuildersKt.withContext(Dispatchers.getIO(), new PrescriptionRepoImpl$editPrescription$2(repo, prescriptionRequest, null), continuation);
                }
            default:
                {
                    PrescriptionRepoImpl repo = (PrescriptionRepoImpl) this.dataSource;
                    Objects.requireNonNull(repo);
                    return BuildersKt.withContext(Dispatchers.getIO(), new PrescriptionRepoImpl$getPrescriptions$2(repo, prescriptionRequest, null), continuation);
                }
        }
    }
}
