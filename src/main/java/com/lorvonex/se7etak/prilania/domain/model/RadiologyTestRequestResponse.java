/*
 * Holds the reply to a radiology test request, parsed by Gson from the paymentUrl, testRequestId
 * and totalFees keys, any of which may be null. It is passed between Android components as a
 * Parcelable. writeToParcel writes the URL string first, then the id and the fees, each behind a
 * 0/1 presence flag, and the creator reads them back in that order. The value methods compare and
 * hash all three fields, with nulls handled by Intrinsics.areEqual and a zero hash.
 */
package com.lorvonex.se7etak.prilania.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RadiologyTestRequestResponse implements Parcelable {
    public static final Creator<RadiologyTestRequestResponse> CREATOR = new RadiologyTestRequestResponseCreator();

    @SerializedName("paymentUrl")
    public final String paymentUrl;
    @SerializedName("testRequestId")
    public final Integer testRequestId;
    /**
     * Fees are a boxed Float, so they are stored and parcelled at single precision.
     */
    @SerializedName("totalFees")
    public final Float totalFees;

    public static final class RadiologyTestRequestResponseCreator implements Creator<RadiologyTestRequestResponse> {
        @Override
        public RadiologyTestRequestResponse createFromParcel(Parcel parcel) {
            Integer testRequestId;
            Float totalFees;
            // The URL comes first with no flag because Parcel strings carry their own null marker.
            String paymentUrl = parcel.readString();
            if (parcel.readInt() == 0) {
                testRequestId = null;
            } else {
                testRequestId = Integer.valueOf(parcel.readInt());
            }
            // Fees are read only after the id block, as the writer orders them; for id 12 and fees
            // 150.5, the stream after the URL is 1, 12, 1, 150.5.
            if (parcel.readInt() == 0) {
                totalFees = null;
            } else {
                totalFees = Float.valueOf(parcel.readFloat());
            }
            return new RadiologyTestRequestResponse(paymentUrl, testRequestId, totalFees);
        }

        @Override
        public RadiologyTestRequestResponse[] newArray(int size) {
            return new RadiologyTestRequestResponse[size];
        }
    }

    public RadiologyTestRequestResponse(String paymentUrl, Integer testRequestId, Float totalFees) {
        this.paymentUrl = paymentUrl;
        this.testRequestId = testRequestId;
        this.totalFees = totalFees;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RadiologyTestRequestResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentUrl, ((RadiologyTestRequestResponse) other).paymentUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testRequestId, ((RadiologyTestRequestResponse) other).testRequestId)) {
            return false;
        }
        // Comparing boxed Floats uses Float.equals, which compares bit patterns, so NaN matches
        // NaN but 0.0f and -0.0f differ.
        if (!Intrinsics.areEqual((Object) this.totalFees, (Object) ((RadiologyTestRequestResponse) other).totalFees)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String paymentUrl = this.paymentUrl;
        int i = 0;
        int hashCode = (paymentUrl == null ? 0 : paymentUrl.hashCode()) * 31;
        Integer testRequestId = this.testRequestId;
        int hashCode2 = (hashCode + (testRequestId == null ? 0 : testRequestId.hashCode())) * 31;
        Float totalFees = this.totalFees;
        if (totalFees != null) {
            i = totalFees.hashCode();
        }
        // For a null paymentUrl, id 3 and null fees, the hash is (0*31+3)*31+0 = 93.
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RadiologyTestRequestResponse(paymentUrl=");
        sb.append(this.paymentUrl);
        sb.append(", testRequestId=");
        sb.append(this.testRequestId);
        sb.append(", totalFees=");
        sb.append(this.totalFees);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.paymentUrl);
        Integer testRequestId = this.testRequestId;
        if (testRequestId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(testRequestId.intValue());
        }
        Float totalFees = this.totalFees;
        if (totalFees == null) {
            out.writeInt(0);
            // Returning after the 0 flag leaves no float in the stream, which is what the creator
            // expects when it reads that flag as 0.
            return;
        }
        out.writeInt(1);
        out.writeFloat(totalFees.floatValue());
    }
}
