/*
 * Holds one page's position in a paged result. Gson reads it from JSON using the SerializedName
 * keys, and Android components pass it between each other as a Parcel. Equality, hashing and the
 * parcel layout all cover the same three fields, so instances built from the same page data
 * compare equal and restore unchanged.
 */
package com.lorvonex.core.model.type;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaginationModel implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PaginationModel> CREATOR = new PaginationModelCreator();
    @SerializedName("currentPage")
    public final int currentPage;
    @SerializedName("totalPages")
    public final int totalPages;
    /**
     * Boxed so it can be null; equals, hashCode and the parcel each treat null separately from
     * zero.
     */
    @SerializedName("totalItems")
    public final Integer totalItems;

    public PaginationModel(int currentPage, int totalPages, Integer totalItems) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.totalItems = totalItems;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaginationModel(currentPage=");
        sb.append(this.currentPage);
        sb.append(", totalPages=");
        sb.append(this.totalPages);
        sb.append(", totalItems=");
        sb.append(this.totalItems);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.currentPage);
        // Folds the fields with multiplier 31. For (2, 5, null) it starts at 2, then (2*31+5)*31 =
        // 2077, and the null count adds 0, giving 2077.
        result = ((result * 31) + Integer.hashCode(this.totalPages)) * 31;
        Integer totalItems = this.totalItems;
        return result + (totalItems == null ? 0 : totalItems.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationModel)) {
            return false;
        }
        PaginationModel paginationModel = (PaginationModel) obj;
        if (this.currentPage != paginationModel.currentPage) {
            return false;
        }
        if (this.totalPages != paginationModel.totalPages) {
            return false;
        }
        // areEqual is null-safe, so two null counts match.
        if (!Intrinsics.areEqual(this.totalItems, paginationModel.totalItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.currentPage);
        out.writeInt(this.totalPages);
        Integer totalItems = this.totalItems;
        // A 1 or 0 marker comes before the optional count, so (2, 5, 40) writes 2, 5, 1, 40 and
        // (2, 5, null) writes only 2, 5, 0.
        if (totalItems != null) {
            out.writeInt(1);
            out.writeInt(totalItems.intValue());
            return;
        }
        out.writeInt(0);
    }

    public static final class PaginationModelCreator implements Creator {
        @Override
        public PaginationModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the ints are read in write order and the
            // marker is read before the count it guards.
            return new PaginationModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt())
            );
        }

        @Override
        public PaginationModel[] newArray(int size) {
            return new PaginationModel[size];
        }
    }
}
