package com.lorvonex.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;
import app.parcel.ParcelListWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the type list and the request list. Either list may still be null through the two-argument
 * constructor, and a null list is parcelled as just a 0 flag.
 */
public final class LcaRequestsResponse implements Parcelable {
    public static final Parcelable.Creator<LcaRequestsResponse> CREATOR = new LcaRequestsResponseCreator();

    @SerializedName("types")
    public List<RequestTypesResponse> types;
    @SerializedName("items")
    public List<VelnoRia> requests;

    public LcaRequestsResponse() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public LcaRequestsResponse(List<RequestTypesResponse> types, List<VelnoRia> requests) {
        this.types = types;
        this.requests = requests;
    }

    /**
     * Each list is written as a flag int, where 0 means null. A non-null list is followed by the
     * header from ParcelListWriter.writeHeader and then each element's own parcel data. The
     * creator expects an element count after a non-zero flag.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        List<RequestTypesResponse> list = this.types;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.writeList(parcel, 1, list);
            while (iterator.hasNext()) {
                ((RequestTypesResponse) iterator.next()).writeToParcel(parcel, i);
            }
        }
        List<VelnoRia> list2 = this.requests;
        if (list2 == null) {
            parcel.writeInt(0);
            return;
        }
        Iterator iterator2 = ParcelListWriter.writeList(parcel, 1, list2);
        while (iterator2.hasNext()) {
            ((VelnoRia) iterator2.next()).writeToParcel(parcel, i);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LcaRequestsResponse)) {
            return false;
        }
        LcaRequestsResponse lcaRequestsResponse = (LcaRequestsResponse) obj;
        return Intrinsics.areEqual(this.types, lcaRequestsResponse.types) && Intrinsics.areEqual(this.requests, lcaRequestsResponse.requests);
    }

    /**
     * A null list counts as 0, while an empty list hashes to 1, so null and empty differ. Both
     * empty gives 1 * 31 + 1 = 32, and both null gives 0.
     */
    @Override
    public final int hashCode() {
        List<RequestTypesResponse> list = this.types;
        int i = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<VelnoRia> list2 = this.requests;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "LcaRequestsResponse(types=" + this.types + ", requests=" + this.requests + ')';
    }

    public static final class LcaRequestsResponseCreator implements Parcelable.Creator<LcaRequestsResponse> {
        @Override
        public final LcaRequestsResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A 0 flag means the list was null. Otherwise the next int is the element count, which
            // sizes the list and ends the loop.
            int readInt = parcel.readInt();
            ArrayList<VelnoRia> arrayList = null;
            int i = 0;
            ArrayList<RequestTypesResponse> arrayList2;
            if (readInt == 0) {
                arrayList2 = null;
            } else {
                int readInt1 = parcel.readInt();
                arrayList2 = new ArrayList<>(readInt1);
                // The loop ends only when the index returned by readItem equals the count read
                // above.
                for (int i1 = 0; i1 != readInt1; i1 = ParcelListReader.readItem(RequestTypesResponse.CREATOR, parcel, arrayList2, i1, 1)) {}
            }
            if (parcel.readInt() != 0) {
                int readInt2 = parcel.readInt();
                arrayList = new ArrayList<>(readInt2);
                // Reuses i, which is still 0 here because the first loop used its own index.
                for (; i != readInt2; i = ParcelListReader.readItem(VelnoRia.CREATOR, parcel, arrayList, i, 1)) {}
            }
            return new LcaRequestsResponse(arrayList2, arrayList);
        }

        @Override
        public final LcaRequestsResponse[] newArray(int i) {
            return new LcaRequestsResponse[i];
        }
    }
}
