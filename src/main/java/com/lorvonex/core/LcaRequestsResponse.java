/*
 * Response holding two lists from JSON, request types under the key types and request items under
 * the key items, and parceled as a whole. Each list is written as an int flag, 0 for null;
 * otherwise the reader expects a count followed by the elements, each written through its own
 * writeToParcel. The creator rebuilds both lists in the same order into new ArrayLists, so a null
 * list stays null and an empty one comes back empty.
 */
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

public final class LcaRequestsResponse implements Parcelable {
    public static final Parcelable.Creator<LcaRequestsResponse> CREATOR = new LcaRequestsResponseCreator();

    @SerializedName("types")
    public List<RequestTypesResponse> types;
    @SerializedName("items")
    public List<VelnoRia> requests;

    public LcaRequestsResponse() {
        // Gson uses a no-argument constructor when one exists, so lists absent from the JSON stay
        // as Kotlin's EmptyList instead of null.
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public LcaRequestsResponse(List<RequestTypesResponse> types, List<VelnoRia> requests) {
        this.types = types;
        this.requests = requests;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        List<RequestTypesResponse> types = this.types;
        if (types == null) {
            parcel.writeInt(0);
        } else {
            // writeList receives the flag 1 and hands back an iterator over the list. The loop
            // writes each element in list order, and the reader fills its ArrayList in that same
            // order.
            Iterator typeIterator = ParcelListWriter.writeList(parcel, 1, types);
            while (typeIterator.hasNext()) {
                ((RequestTypesResponse) typeIterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<VelnoRia> requests = this.requests;
        if (requests == null) {
            parcel.writeInt(0);
            // Returning here only skips the requests loop, because the requests list is the last
            // part of the layout.
            return;
        }
        Iterator requestIterator = ParcelListWriter.writeList(parcel, 1, requests);
        while (requestIterator.hasNext()) {
            ((VelnoRia) requestIterator.next()).writeToParcel(parcel, flags);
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

    @Override
    public final int hashCode() {
        List<RequestTypesResponse> types = this.types;
        int requestsHash = 0;
        int hashCode = (types == null ? 0 : types.hashCode()) * 31;
        List<VelnoRia> requests = this.requests;
        if (requests != null) {
            requestsHash = requests.hashCode();
        }
        // Example: types null and requests empty gives 0*31 + 1 = 1, since an empty List hashes to
        // 1.
        return hashCode + requestsHash;
    }

    @Override
    public final String toString() {
        return "LcaRequestsResponse(types=" + this.types + ", requests=" + this.requests + ')';
    }

    public static final class LcaRequestsResponseCreator implements Parcelable.Creator<LcaRequestsResponse> {
        @Override
        public final LcaRequestsResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int typesFlag = parcel.readInt();
            ArrayList<VelnoRia> requests = null;
            int requestIndex = 0;
            ArrayList<RequestTypesResponse> types;
            if (typesFlag == 0) {
                types = null;
            } else {
                int typeCount = parcel.readInt();
                types = new ArrayList<>(typeCount);
                // The loop has no body: all progress comes from the index readItem returns, and it
                // stops once that index equals typeCount. A count of 0 skips it entirely.
                for (int typeIndex = 0; typeIndex != typeCount; typeIndex = ParcelListReader.readItem(RequestTypesResponse.CREATOR, parcel, types, typeIndex, 1)) {}
            }
            if (parcel.readInt() != 0) {
                int requestCount = parcel.readInt();
                requests = new ArrayList<>(requestCount);
                // requestIndex is still 0 here because the first loop used its own index.
                for (; requestIndex != requestCount; requestIndex = ParcelListReader.readItem(VelnoRia.CREATOR, parcel, requests, requestIndex, 1)) {}
            }
            return new LcaRequestsResponse(types, requests);
        }

        @Override
        public final LcaRequestsResponse[] newArray(int size) {
            return new LcaRequestsResponse[size];
        }
    }
}
