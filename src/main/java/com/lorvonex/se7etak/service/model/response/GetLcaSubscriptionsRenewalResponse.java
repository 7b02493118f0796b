/*
 * Wraps the list of subscription renewal entries returned by the service and makes it parcelable.
 * writeToParcel writes the element count and then delegates each entry to
 * SubscriptionRenewalData's own writeToParcel. The nested creator reads the count and rebuilds
 * that many entries through SubscriptionRenewalData.CREATOR. The list is written with no presence
 * flag, and hashCode and writeToParcel dereference it directly, so it must be non-null.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.subscriptionrenewalfragment.domain.model.SubscriptionRenewalData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetLcaSubscriptionsRenewalResponse implements Parcelable {
    /**
     * Must stay a public static field named CREATOR for Android's reflective lookup.
     */
    public static final Parcelable.Creator<GetLcaSubscriptionsRenewalResponse> CREATOR = new GetLcaSubscriptionsRenewalResponseCreator();
    @SerializedName("subscriptionsList")
    public final List<SubscriptionRenewalData> subscriptionsList;

    public GetLcaSubscriptionsRenewalResponse(List<SubscriptionRenewalData> subscriptionsList) {
        this.subscriptionsList = subscriptionsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetLcaSubscriptionsRenewalResponse)) {
            return false;
        } else {
            GetLcaSubscriptionsRenewalResponse response = (GetLcaSubscriptionsRenewalResponse) other;
            // areEqual delegates to List.equals, so two lists are equal only when they hold equal
            // entries in the same order.
            return Intrinsics.areEqual(this.subscriptionsList, response.subscriptionsList);
        }
    }

    @Override
    public int hashCode() {
        // This is the list's own hash, which depends on element order. There is no null check,
        // unlike in equals.
        return this.subscriptionsList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = builder.append("GetLcaSubscriptionsRenewalResponse(subscriptionsList=").append(this.subscriptionsList).append(')').toString();
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The count goes first so the reader knows when to stop. Three entries are written as 3,
        // followed by each entry's data.
        out.writeInt(this.subscriptionsList.size());
        Iterator<SubscriptionRenewalData> iterator = this.subscriptionsList.iterator();

        while (iterator.hasNext()) {
            SubscriptionRenewalData subscription = iterator.next();
            // Entries are written in iteration order, and the creator appends them in that same
            // order, so the order survives the round trip.
            subscription.writeToParcel(out, flags);
        }
    }

    public static final class GetLcaSubscriptionsRenewalResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // A count of 0 yields an empty list rather than null.
            int size = parcel.readInt();
            ArrayList<SubscriptionRenewalData> subscriptions = new ArrayList<>(size);

            for (int i = 0; i != size; ++i) {
                // Each entry reads only its own bytes, leaving the parcel positioned at the next
                // entry.
                SubscriptionRenewalData subscription = SubscriptionRenewalData.CREATOR.createFromParcel(parcel);
                subscriptions.add(subscription);
            }

            return new GetLcaSubscriptionsRenewalResponse(subscriptions);
        }

        @Override
        public Object[] newArray(int size) {
            return new GetLcaSubscriptionsRenewalResponse[size];
        }
    }

}
