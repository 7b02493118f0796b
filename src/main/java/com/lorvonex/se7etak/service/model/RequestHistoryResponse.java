package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds three independent request lists. Each may be null, and writeToParcel keeps null distinct
 * from empty.
 */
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
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each list is written as a presence flag, then its size, then each item's fields back to
        // back, with no per-item length. For example, two requests write 1, 2, item0, item1, while
        // a null list writes only 0.
        List<RequestModel> list = this.approvals;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((RequestModel) iterator.next()).writeToParcel(out, i);
            }
        }
        List<RequestModel> list2 = this.reimbursements;
        if (list2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list2.size());
            Iterator iterator = list2.iterator();
            while (iterator.hasNext()) {
                ((RequestModel) iterator.next()).writeToParcel(out, i);
            }
        }
        List<RequestModel> list3 = this.prescriptions;
        if (list3 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list3.size());
            Iterator iterator = list3.iterator();
            while (iterator.hasNext()) {
                ((RequestModel) iterator.next()).writeToParcel(out, i);
            }
        }
    }

    public static final Creator<RequestHistoryResponse> CREATOR = new Creator<RequestHistoryResponse>() {
        public RequestHistoryResponse createFromParcel(Parcel parcel) {
            List arrayList;
            List arrayList2;
            int i;
            List arrayList3;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Lists must be read in the order written: approvals, reimbursements, prescriptions. A
            // flag of 0 yields null, not an empty list.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                // The size read from the parcel sets both the initial capacity and the loop count.
                ArrayList arrayList4 = new ArrayList(readInt);
                for (int i2 = 0; i2 != readInt; i2++) {
                    // Each call consumes exactly the fields one item wrote, which keeps the next
                    // item and the next list aligned.
                    arrayList4.add(RequestModel.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList4;
            }
            if (parcel.readInt() == 0) {
                arrayList2 = null;
            } else {
                int readInt2 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt2);
                for (int i3 = 0; i3 != readInt2; i3++) {
                    arrayList5.add(RequestModel.CREATOR.createFromParcel(parcel));
                }
                arrayList2 = arrayList5;
            }
            if (parcel.readInt() == 0) {
                arrayList3 = null;
            } else {
                int readInt3 = parcel.readInt();
                arrayList3 = new ArrayList(readInt3);
                for (i = 0; i != readInt3; i++) {
                    arrayList3.add(RequestModel.CREATOR.createFromParcel(parcel));
                }
            }
            List arrayList6 = arrayList3;
            return new RequestHistoryResponse(arrayList, arrayList2, arrayList6);
        }

        public RequestHistoryResponse[] newArray(int i) {
            return new RequestHistoryResponse[i];
        }
    };
}
