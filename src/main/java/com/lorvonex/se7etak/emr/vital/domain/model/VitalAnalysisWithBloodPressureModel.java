/*
 * Holds one dated blood-pressure reading that Gson fills from the "value" and "date" keys, and
 * carries it between Android components in a Parcel. writeToParcel and ParcelCreator must agree
 * step by step: a presence marker, the nested BloodPressureModel when present, then the date
 * string. Equality and hash cover both fields, and null counts as a value of its own.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class VitalAnalysisWithBloodPressureModel implements Parcelable {

    public static final Parcelable.Creator<VitalAnalysisWithBloodPressureModel> CREATOR = new ParcelCreator();

    @SerializedName("value")
    public final BloodPressureModel bloodPressure;

    @SerializedName("date")
    public final String date;

    /**
     * Leaves both fields null, so Gson can build the object through this constructor and then set
     * the final fields from JSON.
     */
    public VitalAnalysisWithBloodPressureModel() {
        bloodPressure = null;
        date = null;
    }

    public VitalAnalysisWithBloodPressureModel(BloodPressureModel bloodPressure, String date) {
        this.bloodPressure = bloodPressure;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalAnalysisWithBloodPressureModel(value=" + bloodPressure + ", date=" + date + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields as hash(bloodPressure) * 31 + hash(date), using 0 for null; a null
        // reading dated "a" gives 0 * 31 + 97 = 97.
        int result = (bloodPressure == null ? 0 : bloodPressure.hashCode())  * 31;
        result += date == null ? 0 : date.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalAnalysisWithBloodPressureModel)) return false;

        VitalAnalysisWithBloodPressureModel vitalsAnalysis = (VitalAnalysisWithBloodPressureModel) other;

        if ((bloodPressure != null ? !bloodPressure.equals(vitalsAnalysis.bloodPressure) : vitalsAnalysis.bloodPressure != null)) return false;
        return date != null ? date.equals(vitalsAnalysis.date) : vitalsAnalysis.date == null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A leading 0/1 marks whether the nested model follows
        if (bloodPressure == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested model writes its own fields at this point, so it must be read back with
            // BloodPressureModel.CREATOR at the same point.
            bloodPressure.writeToParcel(out, flags);
        }
        out.writeString(date);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the marker and nested model are read
            // before the date string, which matches the write order.
            return new VitalAnalysisWithBloodPressureModel(parcel.readInt() == 0 ? null
                    : BloodPressureModel.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalAnalysisWithBloodPressureModel[size];
        }
    }
}
