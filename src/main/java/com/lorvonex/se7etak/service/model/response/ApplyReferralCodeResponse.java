/*
 * Holds the id and payment URL returned after a referral code is applied, and lets it be passed
 * between Android components as a Parcel. writeToParcel writes the int id and then the URL string,
 * and the nested creator reads them back in that same order. Reordering either side would shift
 * every later read. equals, hashCode and toString cover both fields, value-style.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable response holding an id and a payment URL. The JSON key for each field comes from its
 * SerializedName annotation.
 */
public final class ApplyReferralCodeResponse implements Parcelable {
    /**
     * Android finds this static field by reflection when unparcelling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ApplyReferralCodeResponse> CREATOR = new ApplyReferralCodeResponseCreator();
    @SerializedName("id")
    public final int id;
    @SerializedName("paymentUrl")
    public final String paymentUrl;

    public ApplyReferralCodeResponse(int id, String paymentUrl) {
        this.id = id;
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
        } else if (!(other instanceof ApplyReferralCodeResponse)) {
            return false;
        } else {
            ApplyReferralCodeResponse response = (ApplyReferralCodeResponse) other;
            if (this.id != response.id) {
                return false;
            } else {
                // Intrinsics.areEqual counts two null URLs as equal, which matches hashCode giving
                // a null URL the value 0.
                return Intrinsics.areEqual(this.paymentUrl, response.paymentUrl);
            }
        }
    }

    @Override
    public int hashCode() {
        // The id hash is multiplied by 31 and the URL hash is added. For example, id 5 with a null
        // URL gives 5 * 31 + 0 = 155.
        int result = Integer.hashCode(this.id);
        String paymentUrl = this.paymentUrl;
        return result * 31 + (paymentUrl == null ? 0 : paymentUrl.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ApplyReferralCodeResponse(id=").append(this.id).append(", paymentUrl=").append(this.paymentUrl).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The id is primitive, so it needs no presence flag. writeString can itself record a null
        // URL.
        out.writeInt(this.id);
        out.writeString(this.paymentUrl);
    }

    public static final class ApplyReferralCodeResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // The int is read before the string, mirroring the write order.
            return new ApplyReferralCodeResponse(parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ApplyReferralCodeResponse[size];
        }
    }

}
