/*
 * Holds one page of prescriptions, split into recent and previous lists, plus the page's
 * pagination data; it is parsed by Gson and passed between Android components as a Parcelable.
 * Each list is parcelled as a 0/1 null marker, a size, and each Prescription's own fields. The
 * pagination object goes through Parcel's generic writeParcelable, and createFromParcel reads the
 * same items back in the same order.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.type.PaginationModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionPaginationResponse implements Parcelable {

    public static final Parcelable.Creator<PrescriptionPaginationResponse> CREATOR = new PrescriptionPaginationResponseCreator();
    @SerializedName("recentPrescriptions")
    public final List<Prescription> recentPrescriptions;

    @SerializedName("previousPrescriptions")
    public final List<Prescription> previousPrescriptions;

    @SerializedName("pagination")
    public final PaginationModel pagination;

    /**
     * When a no-argument constructor exists, Gson uses it and then sets fields from the JSON, so
     * any key missing from the response leaves its field null.
     */
    public PrescriptionPaginationResponse() {
        this.recentPrescriptions = null;
        this.previousPrescriptions = null;
        this.pagination = null;
    }

    /**
     * This constructor does no null checks, so any argument may be null.
     */
    public PrescriptionPaginationResponse(List<Prescription> recentPrescriptions, List<Prescription> previousPrescriptions, PaginationModel pagination) {
        this.recentPrescriptions = recentPrescriptions;
        this.previousPrescriptions = previousPrescriptions;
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
        if (!(obj instanceof PrescriptionPaginationResponse)) {
            return false;
        }
        PrescriptionPaginationResponse prescriptionPaginationResponse = (PrescriptionPaginationResponse) obj;
        // The lists compare element by element through Prescription.equals, which includes that
        // class's transient fields.
        if (!Intrinsics.areEqual(this.recentPrescriptions, prescriptionPaginationResponse.recentPrescriptions) || !Intrinsics.areEqual(this.previousPrescriptions, prescriptionPaginationResponse.previousPrescriptions) || !Intrinsics.areEqual(this.pagination, prescriptionPaginationResponse.pagination)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<Prescription> recentPrescriptions = this.recentPrescriptions;
        // A null field adds 0, and each step multiplies by 31 before the next field is added.
        int result = (recentPrescriptions == null ? 0 : recentPrescriptions.hashCode()) * 31;
        List<Prescription> previousPrescriptions = this.previousPrescriptions;
        result = (result + (previousPrescriptions == null ? 0 : previousPrescriptions.hashCode())) * 31;
        PaginationModel pagination = this.pagination;
        return result + (pagination == null ? 0 : pagination.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PrescriptionPaginationResponse(recentPrescriptions=");
        builder.append(this.recentPrescriptions);
        builder.append(", previousPrescriptions=");
        builder.append(this.previousPrescriptions);
        builder.append(", pagination=");
        builder.append(this.pagination);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<Prescription> recentPrescriptions = this.recentPrescriptions;
        // A null list writes only marker 0. Otherwise the code writes 1, the size and each entry
        // in order, so an empty list (1, then 0) stays distinct from null.
        if (recentPrescriptions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(recentPrescriptions.size());
            // Each Prescription appends all its own fields, the transient ones included, so the
            // receiver also gets isSaved, isEdited, isDeleted and type.
            Iterator recentIterator = recentPrescriptions.iterator();
            while (recentIterator.hasNext()) {
                ((Prescription) recentIterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<Prescription> previousPrescriptions = this.previousPrescriptions;
        if (previousPrescriptions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(previousPrescriptions.size());
            Iterator previousIterator = previousPrescriptions.iterator();
            while (previousIterator.hasNext()) {
                ((Prescription) previousIterator.next()).writeToParcel(parcel, flags);
            }
        }
        // writeParcelable records the object's class name ahead of its contents and also handles
        // null, so no separate marker is written here.
        parcel.writeParcelable(this.pagination, flags);
    }



    public static final class PrescriptionPaginationResponseCreator implements Parcelable.Creator<PrescriptionPaginationResponse> {
        @Override
        public PrescriptionPaginationResponse createFromParcel(Parcel parcel) {
            ArrayList<Prescription> recentPrescriptions;
            ArrayList<Prescription> previousPrescriptions;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This follows writeToParcel: the marker, then the count, then that many Prescription
            // records read through Prescription.CREATOR.
            if (parcel.readInt() == 0) {
                recentPrescriptions = null;
            } else {
                int recentCount = parcel.readInt();
                recentPrescriptions = new ArrayList<>(recentCount);
                for (int index = 0; index != recentCount; index++) {
                    recentPrescriptions.add(Prescription.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                previousPrescriptions = null;
            } else {
                int previousCount = parcel.readInt();
                previousPrescriptions = new ArrayList<>(previousCount);
                for (int index = 0; index != previousCount; index++) {
                    previousPrescriptions.add(Prescription.CREATOR.createFromParcel(parcel));
                }
            }
            PaginationModel paginationModel;
            // The class loader of this class is used to find the class named in the parcel, and a
            // pagination written as null reads back as null.
            paginationModel = (PaginationModel) parcel.readParcelable(PrescriptionPaginationResponse.class.getClassLoader());
            return new PrescriptionPaginationResponse(recentPrescriptions, previousPrescriptions, paginationModel);
        }

        @Override
        public PrescriptionPaginationResponse[] newArray(int size) {
            return new PrescriptionPaginationResponse[size];
        }
    }

}
