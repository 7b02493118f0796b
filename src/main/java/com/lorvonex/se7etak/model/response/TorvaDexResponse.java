/*
 * Holds a page of provider items and its pagination, filled by Gson from the items and pagination
 * keys and carried between Android components as a Parcelable. writeToParcel writes the item
 * count, each item, then the pagination. ParcelCreator mirrors that order, rebuilding the counted
 * items before reading the pagination, so a change to one side needs the same change to the other.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;

import com.lorvonex.core.model.type.PaginationModel;
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TorvaDexResponse implements Parcelable {
    public static final Parcelable.Creator<TorvaDexResponse> CREATOR = new ParcelCreator();

    @SerializedName("items")
    public final List<ProviderResponseItem> items;

    @SerializedName("pagination")
    public final PaginationModel pagination;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // With a count of 0 the loop body never runs and the response holds an empty list, but
            // the pagination is still read afterwards.
            ArrayList arrayList = new ArrayList(readInt);
            // Each step reads one item into the list and yields the next index
            for (int index = 0; index != readInt; index = ParcelListReader.readItem(ProviderResponseItem.CREATOR, parcel, arrayList, index, 1)) {}
            // readParcelable uses this class's loader to resolve the written PaginationModel class
            // and returns null when null was written.
            return new TorvaDexResponse(arrayList, (PaginationModel) parcel.readParcelable(TorvaDexResponse.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int size) {
            return new TorvaDexResponse[size];
        }
    }

    public TorvaDexResponse(List<ProviderResponseItem> items, PaginationModel pagination) {
        this.items = items;
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (!(obj instanceof TorvaDexResponse)) {
            isEqual = false;
        } else {
            TorvaDexResponse torvaDexResponse = (TorvaDexResponse) obj;
            isEqual = Intrinsics.areEqual(this.items, torvaDexResponse.items) && Intrinsics.areEqual(this.pagination, torvaDexResponse.pagination);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // The hash is the items hash times 31 plus the pagination hash, or plus 0 when pagination
        // is null; items must be non-null for this to run.
        int hashCode = this.items.hashCode() * 31;
        PaginationModel paginationModel = this.pagination;
        return hashCode + (paginationModel == null ? 0 : paginationModel.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TorvaDexResponse(items=");
        builder.append(this.items);
        builder.append(", pagination=");
        builder.append(this.pagination);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Items come before pagination so the reader can use the count to know where the
        // pagination begins.
        parcel.writeInt(this.items.size());
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((ProviderResponseItem) it.next()).writeToParcel(parcel, flags);
        }
        parcel.writeParcelable(this.pagination, flags);
    }
}
