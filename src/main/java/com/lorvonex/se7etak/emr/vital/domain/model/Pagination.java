/*
 * Carries paging data for a list response: current page, total item count and total page count,
 * each an optional Integer mapped from JSON and sent as a Parcelable. Every field is written as an
 * int flag, 0 for null, and when present is followed by its value via
 * ParcelIntWriter.writeInteger. CREATOR reads the same flag-value pairs in field order.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Pagination implements Parcelable {

    @SerializedName("currentPage")
    public final Integer currentPage;

    @SerializedName("totalItems")
    public final Integer totalItems;

    @SerializedName("totalPages")
    public final Integer totalPages;

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Three flag reads, each followed by a value read only when nonzero. Left-to-right
            // argument evaluation keeps currentPage, totalItems and totalPages in write order.
            return new Pagination(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    /**
     * All fields null, matching a parcel of three 0 flags.
     */
    public Pagination() {
        this.currentPage = null;
        this.totalItems = null;
        this.totalPages = null;
    }

    public Pagination(Integer currentPage, Integer totalItems, Integer totalPages) {
        this.currentPage = currentPage;
        this.totalItems = totalItems;
        this.totalPages = totalPages;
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
        if (!(obj instanceof Pagination)) {
            return false;
        }
        Pagination pagination = (Pagination) obj;
        // areEqual compares by Integer.equals, so boxed values match by number rather than
        // identity, and nulls match each other.
        return Intrinsics.areEqual(this.currentPage, pagination.currentPage) && Intrinsics.areEqual(this.totalItems, pagination.totalItems) && Intrinsics.areEqual(this.totalPages, pagination.totalPages);
    }

    @Override
    public int hashCode() {
        Integer currentPage = this.currentPage;
        int lastHash = 0;
        int hash = (currentPage == null ? 0 : currentPage.hashCode()) * 31;
        Integer totalItems = this.totalItems;
        int withTotalItems = (hash + (totalItems == null ? 0 : totalItems.hashCode())) * 31;
        Integer totalPages = this.totalPages;
        if (totalPages != null) {
            lastHash = totalPages.hashCode();
        }
        // An Integer's hash is its value, so currentPage 1, totalItems 2 and totalPages 3 give (1
        // * 31 + 2) * 31 + 3 = 1026.
        return withTotalItems + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Pagination(currentPage=");
        builder.append(this.currentPage);
        builder.append(", totalItems=");
        builder.append(this.totalItems);
        builder.append(", totalPages=");
        builder.append(this.totalPages);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer currentPage = this.currentPage;
        if (currentPage == null) {
            parcel.writeInt(0);
        } else {
            // writeInteger is passed the flag 1 and the boxed value; the reader expects that flag
            // followed by the value as an int.
            ParcelIntWriter.writeInteger(parcel, 1, currentPage);
        }
        Integer totalItems = this.totalItems;
        if (totalItems == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, totalItems);
        }
        Integer totalPages = this.totalPages;
        if (totalPages == null) {
            // Writing only the 0 for a null keeps the reader from consuming a value that was never
            // written.
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, totalPages);
        }
    }
}
