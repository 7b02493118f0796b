/*
 * Holds one page of vital readings: an optional list of Vital items and an optional Pagination,
 * mapped from JSON fields items and pagination and sent as a Parcelable. writeToParcel emits the
 * item list and then the pagination, each behind an int flag that is 0 for null. CREATOR reads
 * them back in that order, handing each element to Vital.CREATOR and the pagination to
 * Pagination.CREATOR.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;
import app.parcel.ParcelListWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EhrVitals implements Parcelable {

    @SerializedName("items")
    public final List<Vital> items;

    @SerializedName("pagination")
    public final Pagination pagination;

    public static final Creator<EhrVitals> CREATOR = new Creator<EhrVitals>() {
        @Override
        public EhrVitals createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int hasItems = parcel.readInt();
            ArrayList<Vital> items;
            // A 0 flag means the list was null and no size follows; otherwise the next int is the
            // element count that sizes the new list.
            if (hasItems == 0) {
                items = null;
            } else {
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                // each step reads one item into the list and returns the next index
                for (int index = 0; index != size; index = ParcelListReader.readItem(Vital.CREATOR, parcel, items, index, 1)) {}
            }
            // A nonzero flag means a Pagination body follows; it must be read after all items
            // because writeToParcel writes it last.
            Pagination pagination = parcel.readInt() != 0 ? Pagination.CREATOR.createFromParcel(parcel) : null;
            return new EhrVitals(items, pagination);
        }

        @Override
        public EhrVitals[] newArray(int size) {
            return new EhrVitals[size];
        }
    };

    /**
     * The empty form leaves both fields null, the same state a parcel with two 0 flags produces.
     */
    public EhrVitals() {
        this.items = null;
        this.pagination = null;
    }

    public EhrVitals(List<Vital> items, Pagination pagination) {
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
        if (!(obj instanceof EhrVitals)) {
            return false;
        }
        EhrVitals ehrVitals = (EhrVitals) obj;
        return Intrinsics.areEqual(this.items, ehrVitals.items) && Intrinsics.areEqual(this.pagination, ehrVitals.pagination);
    }

    @Override
    public int hashCode() {
        List<Vital> items = this.items;
        int lastHash = 0;
        int hash = (items == null ? 0 : items.hashCode()) * 31;
        Pagination pagination = this.pagination;
        if (pagination != null) {
            lastHash = pagination.hashCode();
        }
        // Example: items null and a pagination with hash p gives p; items with hash i and no
        // pagination gives i * 31.
        return hash + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EhrVitals(items=");
        builder.append(this.items);
        builder.append(", pagination=");
        builder.append(this.pagination);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<Vital> items = this.items;
        if (items == null) {
            parcel.writeInt(0);
        } else {
            // writeList must leave the nonzero flag and size the reader expects; the returned
            // iterator is then walked so each Vital writes its own body in list order.
            Iterator iterator = ParcelListWriter.writeList(parcel, 1, items);
            while (iterator.hasNext()) {
                ((Vital) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        Pagination pagination = this.pagination;
        if (pagination == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            pagination.writeToParcel(parcel, flags);
        }
    }
}
