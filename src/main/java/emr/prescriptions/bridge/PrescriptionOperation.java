/*
 * Runs one prescription repository call chosen by an operation code, either add, edit or fetch,
 * each a suspending function called with the caller's Continuation. execute returns whatever that
 * function returns, which for a Kotlin suspend function is either the Resource result or the
 * coroutine suspended marker.
 */
package emr.prescriptions.bridge;

import com.lorvonex.se7etak.emr.prescriptions.data.repository.AddPrescriptionKt;
import com.lorvonex.se7etak.emr.prescriptions.data.repository.EditPrescriptionKt;
import com.lorvonex.se7etak.emr.prescriptions.data.repository.GetPrescriptionsKt;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

import prescriptions.domain.PrescriptionRepository;


import kotlinx.coroutines.Dispatchers;

public final class PrescriptionOperation {
    // 0 adds, 1 edits, any other value fetches prescriptions.
    public final int operation;
    public final PrescriptionRepository dataSource;

    public PrescriptionOperation(PrescriptionRepository dataSource, int operation) {
        this.operation = operation;
        // Every branch stores the same repository, so operation only affects execute.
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
     * The unchecked Continuation casts pass the caller's continuation through unchanged; T is not
     * checked against what the repository returns.
     */
    public final <T> Object execute(PrescriptionRequest prescriptionRequest, Continuation<? super app.result.Resource<T>> continuation) {
        switch (operation) {
            case 0:
                {
                    PrescriptionRepository repo = this.dataSource;
                    // Objects.requireNonNull throws NullPointerException before the call if the
                    // repository is null.
                    Objects.requireNonNull(repo);
                    return AddPrescriptionKt.addPrescription(repo, prescriptionRequest, (Continuation) continuation);
                }
            case 1:
                {
                    PrescriptionRepository repo = this.dataSource;
                    Objects.requireNonNull(repo);
                    return EditPrescriptionKt.editPrescription(repo, prescriptionRequest, (Continuation) continuation);
                }
            // Operation 2 also lands here and fetches.
            default:
                {
                    PrescriptionRepository repo = this.dataSource;
                    Objects.requireNonNull(repo);
                    return GetPrescriptionsKt.getPrescriptions(repo, prescriptionRequest, (Continuation) continuation);
                }
        }
    }
}
