/*
 * Groups request history into three lists of RequestModel (approvals, reimbursements and
 * prescriptions) as returned in JSON. writeToParcel writes each list in that fixed order as a
 * presence flag, then a size, then every element's own fields inline through
 * RequestModel.writeToParcel. CREATOR reads them back in the same order through
 * RequestModel.CREATOR. Elements carry no type or length marker of their own, so the reader relies
 * on RequestModel writing and reading the same fields. Any change to that format has to be made on
 * both sides.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RequestHistoryResponse implements Parcelable {
    @SerializedName("approvals")
    public final List<RequestModel> approvals;
    @SerializedName("reimbursements")
    public List<RequestModel> reimbursements;
    @SerializedName("prescriptions")
    public final List<RequestModel> prescriptions;

    public RequestHistoryResponse(List<RequestModel> approvals, List<RequestModel> reimbursements, List<RequestModel> prescriptions) {
        this.approvals = approvals;
        this.reimbursements = reimbursements;
        this.prescriptions = prescriptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<RequestModel> approvals = this.approvals;
        // A null list writes only 0. A present list writes 1 and its size, so an empty list (1, 0)
        // stays distinct from null.
        if (approvals == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(approvals.size());
            Iterator iterator = approvals.iterator();
            // Each element must be non-null, since its writeToParcel is called directly.
            while (iterator.hasNext()) {
                ((RequestModel) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<RequestModel> reimbursements = this.reimbursements;
        if (reimbursements == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(reimbursements.size());
            Iterator iterator = reimbursements.iterator();
            while (iterator.hasNext()) {
                ((RequestModel) iterator.next()).writeToParcel(out, flags);
            }
        }
        List<RequestModel> prescriptions = this.prescriptions;
        if (prescriptions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(prescriptions.size());
            Iterator iterator = prescriptions.iterator();
            while (iterator.hasNext()) {
                ((RequestModel) iterator.next()).writeToParcel(out, flags);
            }
        }
    }

    public static final Creator<RequestHistoryResponse> CREATOR = new Creator<RequestHistoryResponse>() {
        public RequestHistoryResponse createFromParcel(Parcel parcel) {
            List approvals;
            List reimbursements;
            int prescriptionIndex;
            List prescriptions;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // For approvals [a, b], null reimbursements and an empty prescriptions list, the
            // parcel holds 1, 2, a, b, 0, 1, 0. This method reads that back as approvals of size
            // 2, null reimbursements and an empty prescriptions list.
            if (parcel.readInt() == 0) {
                approvals = null;
            } else {
                int approvalCount = parcel.readInt();
                ArrayList approvalList = new ArrayList(approvalCount);
                // Exactly count elements are read, which leaves the parcel positioned at the next
                // list's flag.
                for (int approvalIndex = 0; approvalIndex != approvalCount; approvalIndex++) {
                    approvalList.add(RequestModel.CREATOR.createFromParcel(parcel));
                }
                approvals = approvalList;
            }
            if (parcel.readInt() == 0) {
                reimbursements = null;
            } else {
                int reimbursementCount = parcel.readInt();
                ArrayList reimbursementList = new ArrayList(reimbursementCount);
                for (int reimbursementIndex = 0; reimbursementIndex != reimbursementCount; reimbursementIndex++) {
                    reimbursementList.add(RequestModel.CREATOR.createFromParcel(parcel));
                }
                reimbursements = reimbursementList;
            }
            if (parcel.readInt() == 0) {
                prescriptions = null;
            } else {
                int prescriptionCount = parcel.readInt();
                prescriptions = new ArrayList(prescriptionCount);
                for (prescriptionIndex = 0; prescriptionIndex != prescriptionCount; prescriptionIndex++) {
                    prescriptions.add(RequestModel.CREATOR.createFromParcel(parcel));
                }
            }
            // The lists are passed in the approvals, reimbursements, prescriptions order the
            // constructor expects.
            return new RequestHistoryResponse(approvals, reimbursements, prescriptions);
        }

        public RequestHistoryResponse[] newArray(int size) {
            return new RequestHistoryResponse[size];
        }
    };
}
