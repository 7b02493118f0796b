/*
 * Wraps one page of medical test items together with its pagination data. Gson parses it by the
 * serialized names, and it passes between Android components as a Parcel. The parcel holds the
 * item count, then each item in its own format, then the pagination model with its class name.
 * writeToParcel and the nested creator must keep that order.
 */
package com.lorvonex.se7etak.emr.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.type.PaginationModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalTestPaginationResponse implements Parcelable {
    public static final Parcelable.Creator<MedicalTestPaginationResponse> CREATOR = new MedicalTestPaginationResponseCreator();
    @SerializedName("items")
    public final List<MedicalTest> items;
    @SerializedName("pagination")
    public final PaginationModel pagination;

    public static final class MedicalTestPaginationResponseCreator implements Parcelable.Creator<MedicalTestPaginationResponse> {
        @Override
        public MedicalTestPaginationResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The count written first bounds the loop, so MedicalTest's creator runs exactly as
            // many times as writeToParcel wrote an item. A count of zero gives an empty list.
            int size = parcel.readInt();
            ArrayList<MedicalTest> items = new ArrayList<>(size);
            int index = 0;
            while (index != size) {
                items.add(MedicalTest.CREATOR.createFromParcel(parcel));
                index++;
            }
            // Pagination is read last because it was written last. readParcelable uses the stored
            // class name and this class loader, and a null written by writeParcelable comes back
            // as null.
            return new MedicalTestPaginationResponse(items, (PaginationModel) parcel.readParcelable(MedicalTestPaginationResponse.class.getClassLoader()));
        }

        @Override
        public MedicalTestPaginationResponse[] newArray(int size) {
            return new MedicalTestPaginationResponse[size];
        }
    }

    public MedicalTestPaginationResponse(List<MedicalTest> items, PaginationModel pagination) {
        // Only items is required. Pagination may be null, and hashCode and the parcel format both
        // handle that.
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalTestPaginationResponse)) {
            return false;
        }
        MedicalTestPaginationResponse medicalTestPaginationResponse = (MedicalTestPaginationResponse) obj;
        if (!Intrinsics.areEqual(this.items, medicalTestPaginationResponse.items) || !Intrinsics.areEqual(this.pagination, medicalTestPaginationResponse.pagination)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the items hash times 31, plus the pagination hash, or plus 0 when
        // pagination is null.
        int hashCode = this.items.hashCode() * 31;
        PaginationModel paginationModel = this.pagination;
        return hashCode + (paginationModel == null ? 0 : paginationModel.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MedicalTestPaginationResponse(items=");
        builder.append(this.items);
        builder.append(", pagination=");
        builder.append(this.pagination);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Items are written without class names, so the reader has to use MedicalTest's creator
        // rather than readParcelable.
        parcel.writeInt(this.items.size());
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((MedicalTest) iterator.next()).writeToParcel(parcel, flags);
        }
        parcel.writeParcelable(this.pagination, flags);
    }
}
