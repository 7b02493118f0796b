/*
 * Holds one page of prescriptions, split into recent and previous lists, plus the paging data, as
 * Gson reads it and as a Parcelable. Each list is written as a presence flag, its size and then
 * every Prescription's own fields, and read back with Prescription.CREATOR in the same order. The
 * PaginationModel goes last through writeParcelable, which also records its class so
 * readParcelable can rebuild it. Each nested Prescription carries its transient type field through
 * the parcel even though Gson never fills it.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.type.PaginationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionPaginationResponse implements Parcelable
{
    @SerializedName("recentPrescriptions")
    public final List<Prescription> recentPrescriptions;
    @SerializedName("previousPrescriptions")
    public final List<Prescription> previousPrescriptions;
    @SerializedName("pagination")
    public final PaginationModel pagination;

    /**
     * Lets Gson build the object with all three fields null before setting them from JSON, so a
     * key missing from the response stays null.
     */
    public PrescriptionPaginationResponse() {
        this(null, null, null);
    }

    public PrescriptionPaginationResponse(List<Prescription> recentPrescriptions, List<Prescription> previousPrescriptions, PaginationModel pagination) {
        this.recentPrescriptions = recentPrescriptions;
        this.previousPrescriptions = previousPrescriptions;
        this.pagination = pagination;
    }

    public static final Creator<PrescriptionPaginationResponse> CREATOR = new Creator<PrescriptionPaginationResponse>() {
        @Override
        public PrescriptionPaginationResponse createFromParcel(Parcel parcel) {
            ArrayList<Prescription> recentPrescriptions;
            if (parcel.readInt() == 0) {
                recentPrescriptions = null;
            } else {
                // Example: two recent prescriptions were written as 1, 2 and then both entries'
                // fields, so this loop calls Prescription.CREATOR twice; a written 0 skips
                // straight to the previous list.
                int size = parcel.readInt();
                recentPrescriptions = new ArrayList<>(size);
                for (int i = 0; i != size; i++)
                    recentPrescriptions.add(Prescription.CREATOR.createFromParcel(parcel));
            }

            ArrayList<Prescription> previousPrescriptions;
            if (parcel.readInt() == 0) {
                previousPrescriptions = null;
            } else {
                int size = parcel.readInt();
                previousPrescriptions = new ArrayList<>(size);
                for (int i = 0; i != size; i++)
                    previousPrescriptions.add(Prescription.CREATOR.createFromParcel(parcel));
            }

            // The pagination must be read after both lists because it was written after them. The
            // class loader of this class is used to find the PaginationModel class named in the
            // parcel.
            return new PrescriptionPaginationResponse(
                    recentPrescriptions,
                    previousPrescriptions,
                    parcel.readParcelable(PrescriptionPaginationResponse.class.getClassLoader())
            );
        }

        @Override
        public PrescriptionPaginationResponse[] newArray(int size) {
            return new PrescriptionPaginationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (this.recentPrescriptions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.recentPrescriptions.size());
            // Each entry is called directly, so a null entry in the list throws
            // NullPointerException.
            for (Prescription prescription : this.recentPrescriptions) {
                prescription.writeToParcel(out, flags);
            }
        }

        if (this.previousPrescriptions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.previousPrescriptions.size());
            for (Prescription prescription : this.previousPrescriptions) {
                prescription.writeToParcel(out, flags);
            }
        }

        // Unlike the lists, writeParcelable handles a null pagination itself, so no flag is
        // written here.
        out.writeParcelable(this.pagination, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrescriptionPaginationResponse)) return false;

        PrescriptionPaginationResponse that = (PrescriptionPaginationResponse) o;

        if (!Objects.equals(recentPrescriptions, that.recentPrescriptions)) return false;
        if (!Objects.equals(previousPrescriptions, that.previousPrescriptions)) return false;
        // Whether the pagination values match depends on PaginationModel's own equals.
        return Objects.equals(pagination, that.pagination);
    }

    @Override
    public int hashCode() {
        int result = recentPrescriptions != null ? recentPrescriptions.hashCode() : 0;
        result = 31 * result + (previousPrescriptions != null ? previousPrescriptions.hashCode() : 0);
        result = 31 * result + (pagination != null ? pagination.hashCode() : 0);
        return result;
    }

    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrescriptionPaginationResponse");
        sb.append("(recentPrescriptions=").append(recentPrescriptions);
        sb.append(", previousPrescriptions=").append(previousPrescriptions);
        sb.append(", pagination=").append(pagination);
        sb.append(')');
        return sb.toString();
    }
}
