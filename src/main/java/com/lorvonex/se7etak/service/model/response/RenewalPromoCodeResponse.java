/*
 * Holds the fee breakdown for a renewal promo code: an optional id and the fees before discount,
 * the discount amount and the fees after discount as strings. It also moves them through a Parcel.
 * The nullable id is written as a 0 flag alone when missing, or as 1 then the id. The three
 * strings follow in order. The nested creator reads the flag, reads the id only when the flag is
 * nonzero, and then reads the strings. equals and hashCode treat all four fields as the value.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RenewalPromoCodeResponse implements Parcelable {
    /**
     * Must stay public, static and named CREATOR, because Android finds it by reflection.
     */
    public static final Parcelable.Creator<RenewalPromoCodeResponse> CREATOR = new RenewalPromoCodeResponseCreator();
    @SerializedName("id")
    public final Integer id;
    @SerializedName("feesBeforeDiscount")
    public final String feesBeforeDiscount;
    @SerializedName("discountAmount")
    public final String discountAmount;
    @SerializedName("feesAfterDiscount")
    public final String feesAfterDiscount;

    public RenewalPromoCodeResponse(Integer id, String feesBeforeDiscount, String discountAmount, String feesAfterDiscount) {
        this.id = id;
        this.feesBeforeDiscount = feesBeforeDiscount;
        this.discountAmount = discountAmount;
        this.feesAfterDiscount = feesAfterDiscount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RenewalPromoCodeResponse)) {
            return false;
        } else {
            RenewalPromoCodeResponse response = (RenewalPromoCodeResponse) other;
            // The boxed id is compared with areEqual rather than ==, so equal values in different
            // Integer objects still match and two null ids count as equal.
            if (!Intrinsics.areEqual(this.id, response.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.feesBeforeDiscount, response.feesBeforeDiscount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discountAmount, response.discountAmount)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.feesAfterDiscount, response.feesAfterDiscount);
            }
        }
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // Each later field is folded in with a multiplier of 31, and nulls count as 0. For
        // example, id 3 with all strings null gives 3 * 31 * 31 * 31 = 89373.
        int result = id == null ? 0 : id.hashCode();
        result *= 31;
        String text = this.feesBeforeDiscount;
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        text = this.discountAmount;
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        text = this.feesAfterDiscount;
        return result + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String text = builder.append("RenewalPromoCodeResponse(id=").append(this.id).append(", feesBeforeDiscount=").append(this.feesBeforeDiscount).append(", discountAmount=").append(this.discountAmount).append(", feesAfterDiscount=").append(this.feesAfterDiscount).append(')').toString();
        return text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A missing id is written as 0, otherwise as 1 followed by the id.
        Integer id = this.id;
        int value;
        if (id == null) {
            value = 0;
        } else {
            out.writeInt(1);
            value = id;
        }

        // A single writeInt covers both cases. For a null id it writes the flag 0. Otherwise it
        // writes the id after the 1 already written. For example, id 42 becomes 1, 42, while id 0
        // becomes 1, 0 and still reads back as 0, not null.
        out.writeInt(value);
        out.writeString(this.feesBeforeDiscount);
        out.writeString(this.discountAmount);
        out.writeString(this.feesAfterDiscount);
    }

    public static final class RenewalPromoCodeResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the flag is read first. The id is read
            // only when the flag is nonzero, and the three strings follow in their written order.
            return new RenewalPromoCodeResponse(parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new RenewalPromoCodeResponse[size];
        }
    }

}
