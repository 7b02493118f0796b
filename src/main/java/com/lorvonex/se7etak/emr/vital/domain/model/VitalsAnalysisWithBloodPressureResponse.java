/*
 * Wraps the list of dated blood-pressure entries that arrives under the "vitalsAnalysis" key, and
 * parcels it for passing between Android components. writeToParcel writes a presence marker, then
 * the list size, then each VitalAnalysisWithBloodPressureModel in turn. ParcelCreator reads that
 * sequence back into a new ArrayList. Equality and hash delegate to the list, and through it to
 * each entry's equals and hashCode.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class VitalsAnalysisWithBloodPressureResponse implements Parcelable {

    public static final Parcelable.Creator<VitalsAnalysisWithBloodPressureResponse> CREATOR = new ParcelCreator();

    @SerializedName("vitalsAnalysis")
    public final List<VitalAnalysisWithBloodPressureModel> vitalsAnalysis;

    public VitalsAnalysisWithBloodPressureResponse() {
        vitalsAnalysis = null;
    }

    public VitalsAnalysisWithBloodPressureResponse(List<VitalAnalysisWithBloodPressureModel> vitalsAnalysis) {
        this.vitalsAnalysis = vitalsAnalysis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalsAnalysisWithBloodPressureResponse(vitalsAnalysis=" + vitalsAnalysis + ')';
    }

    @Override
    public int hashCode() {
        return vitalsAnalysis != null ? vitalsAnalysis.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalsAnalysisWithBloodPressureResponse)) return false;

        VitalsAnalysisWithBloodPressureResponse vitalsResponse = (VitalsAnalysisWithBloodPressureResponse) other;

        // Two responses are equal when both lists are null, or when the lists match element by
        // element under VitalAnalysisWithBloodPressureModel.equals.
        return vitalsAnalysis != null ? vitalsAnalysis.equals(vitalsResponse.vitalsAnalysis) : vitalsResponse.vitalsAnalysis == null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Null marker, then the list size, then each item
        if (vitalsAnalysis == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The size is written before the items, so the reader knows how many entries to read
            // back; an empty list gives marker 1 and size 0, which reads back as an empty list
            // rather than null.
            out.writeInt(vitalsAnalysis.size());
            for (VitalAnalysisWithBloodPressureModel item : vitalsAnalysis) {
                // Each entry writes its own presence marker, reading and date, so the entry
                // creator must consume exactly those values.
                item.writeToParcel(out, flags);
            }
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList<VitalAnalysisWithBloodPressureModel> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                // With a size of 2, the loop calls the entry creator twice and leaves the parcel
                // positioned after the second entry.
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    list.add(VitalAnalysisWithBloodPressureModel.CREATOR.createFromParcel(parcel));
                }
            }
            return new VitalsAnalysisWithBloodPressureResponse(list);
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalsAnalysisWithBloodPressureResponse[size];
        }
    }
}
