/*
 * Wraps the list of latest offers that Gson fills from the latestOffers key and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the count and then each offer.
 * ParcelCreator reads the count and rebuilds that many offers in the same order.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;

import com.lorvonex.se7etak.model.OfferModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OfferResponse implements Parcelable {
    public static final Parcelable.Creator<OfferResponse> CREATOR = new ParcelCreator();

    @SerializedName("latestOffers")
    public final List<OfferModel> latestOffers;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // A parcel that carried an empty list gives a count of 0, so the loop never runs and
            // the response holds an empty ArrayList.
            ArrayList arrayList = new ArrayList(readInt);
            // Each step reads one offer into the list and yields the next index
            for (int index = 0; index != readInt; index = ParcelListReader.readItem(OfferModel.CREATOR, parcel, arrayList, index, 1)) {}
            return new OfferResponse(arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new OfferResponse[size];
        }
    }

    public OfferResponse(List<OfferModel> latestOffers) {
        this.latestOffers = latestOffers;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (!(obj instanceof OfferResponse)) {
            isEqual = false;
        } else {
            isEqual = Intrinsics.areEqual(this.latestOffers, ((OfferResponse) obj).latestOffers);
        }
        return isEqual;
    }

    public int hashCode() {
        // The hash is the list's own hash, which depends on element order, in step with equals,
        // which compares the lists in order.
        return this.latestOffers.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OfferResponse(latestOffersList=");
        return builder.append(this.latestOffers).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // latestOffers must be non-null here and in hashCode. The offers are the last values
        // written, so the reader stops after the counted items.
        parcel.writeInt(this.latestOffers.size());
        Iterator it = this.latestOffers.iterator();
        while (it.hasNext()) {
            ((OfferModel) it.next()).writeToParcel(parcel, flags);
        }
    }
}
