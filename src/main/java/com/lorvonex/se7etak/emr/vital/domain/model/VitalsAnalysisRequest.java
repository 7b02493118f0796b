/*
 * Carries the filter for a vitals analysis query: a vital type and a date range, sent under the
 * keys "vitalType", "fromDate" and "toDate". The object can also travel in a Parcel. The fields
 * are mutable, so a caller can fill or change them after construction, and equals and hashCode
 * read whatever values they hold at the time. The parcel holds a presence marker for the type, the
 * type when present, then the two dates.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class VitalsAnalysisRequest implements Parcelable {

    public static final Parcelable.Creator<VitalsAnalysisRequest> CREATOR = new ParcelCreator();

    @SerializedName("vitalType")
    public Integer vitalType;

    @SerializedName("fromDate")
    public String fromDate;

    @SerializedName("toDate")
    public String toDate;

    /**
     * Starts with all three fields null.
     */
    public VitalsAnalysisRequest() {
        this(null, null, null);
    }

    public VitalsAnalysisRequest(Integer vitalType, String fromDate, String toDate) {
        this.vitalType = vitalType;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalsAnalysisRequest(vitalType=" + vitalType +
                ", fromDate=" + fromDate + ", toDate=" + toDate + ')';
    }


    @Override
    public int hashCode() {
        // Folds the fields as (hash(vitalType) * 31 + hash(fromDate)) * 31 + hash(toDate), using 0
        // for null; vitalType 2 with both dates null gives 2 * 31 = 62, then 62 * 31 = 1922.
        int result = (vitalType == null ? 0 : vitalType.hashCode())  * 31;
        result += fromDate == null ? 0 : fromDate.hashCode();
        result = result * 31;
        result += toDate == null ? 0 : toDate.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalsAnalysisRequest)) return false;

        VitalsAnalysisRequest vitalsRequest = (VitalsAnalysisRequest) other;

        if ((vitalType != null ? !vitalType.equals(vitalsRequest.vitalType) : vitalsRequest.vitalType != null)) return false;
        if ((fromDate != null ? !fromDate.equals(vitalsRequest.fromDate) : vitalsRequest.fromDate != null)) return false;
        return toDate != null ? toDate.equals(vitalsRequest.toDate) : vitalsRequest.toDate == null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null type is written as a single 0, otherwise as 1 followed by the value
        Integer type = vitalType;
        // value is the int written after the optional 1 marker; for a null type only the 0 is
        // written, so the reader sees 0 and reads no second int.
        int value;
        if (type == null) {
            value = 0;
        } else {
            out.writeInt(1);
            value = type;
        }
        out.writeInt(value);
        out.writeString(fromDate);
        out.writeString(toDate);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // A 0 marker gives null and consumes no further int; any other marker is followed by
            // the type itself. After that, fromDate and toDate are read in the order they were
            // written.
            return new VitalsAnalysisRequest(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalsAnalysisRequest[size];
        }
    }
}
