/*
 * Holds the id, price text and payment URL returned for a subscription purchase, and lets them
 * travel through a Parcel. The int id is written first, followed by the price and URL strings. The
 * nested creator reads them back in that same order. equals, hashCode and toString cover all three
 * fields.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LcaSubscriptionResponse implements Parcelable {
    /**
     * Must remain a public static field named CREATOR, because Android looks it up by reflection.
     */
    public static final Parcelable.Creator<LcaSubscriptionResponse> CREATOR = new LcaSubscriptionResponseCreator();
    @SerializedName("id")
    public final int id;
    @SerializedName("price")
    public final String price;
    @SerializedName("paymentUrl")
    public final String paymentUrl;

    public LcaSubscriptionResponse(int id, String price, String paymentUrl) {
        this.id = id;
        this.price = price;
        this.paymentUrl = paymentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LcaSubscriptionResponse)) {
            return false;
        } else {
            LcaSubscriptionResponse response = (LcaSubscriptionResponse) other;
            // The primitive id is compared first with !=. The strings are then compared with
            // areEqual, which treats two nulls as equal.
            if (this.id != response.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, response.price)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.paymentUrl, response.paymentUrl);
            }
        }
    }

    @Override
    public int hashCode() {
        // This folds the fields with a multiplier of 31, counting a null string as 0. For example,
        // id 2 with a null price and a null URL gives (2 * 31 + 0) * 31 + 0 = 1922.
        int result = Integer.hashCode(this.id);
        String price = this.price;
        result = result * 31 + (price == null ? 0 : price.hashCode());
        result *= 31;
        String paymentUrl = this.paymentUrl;
        return result + (paymentUrl == null ? 0 : paymentUrl.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = builder.append("LcaSubscriptionResponse(id=").append(this.id).append(", price=").append(this.price).append(", paymentUrl=").append(this.paymentUrl).append(')').toString();
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The id is primitive, so it needs no presence flag. Both strings may be null, because
        // writeString records that itself.
        out.writeInt(this.id);
        out.writeString(this.price);
        out.writeString(this.paymentUrl);
    }

    public static final class LcaSubscriptionResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // The reads are kept in separate statements in the write order: id, then price, then
            // URL.
            int id = parcel.readInt();
            String price = parcel.readString();
            String paymentUrl = parcel.readString();
            return new LcaSubscriptionResponse(id, price, paymentUrl);
        }

        @Override
        public Object[] newArray(int size) {
            return new LcaSubscriptionResponse[size];
        }
    }

}
