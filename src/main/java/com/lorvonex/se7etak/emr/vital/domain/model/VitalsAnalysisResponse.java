/*
 * Wraps the list of vital analysis entries that arrives under the "vitalsAnalysis" key, and
 * parcels it for passing between Android components. The list is written as a presence marker, its
 * size, and then each VitalAnalysisModel in order, and ParcelCreator reads the same sequence back
 * into a new ArrayList. Equality and hash delegate to the list.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class VitalsAnalysisResponse implements Parcelable {

    public static final Parcelable.Creator<VitalsAnalysisResponse> CREATOR = new ParcelCreator();

    @SerializedName("vitalsAnalysis")
    public final List<VitalAnalysisModel> vitalsAnalysis;

    public VitalsAnalysisResponse() {
        vitalsAnalysis = null;
    }

    public VitalsAnalysisResponse(List<VitalAnalysisModel> vitalsAnalysis) {
        this.vitalsAnalysis = vitalsAnalysis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalsAnalysisResponse(vitalsAnalysis=" + vitalsAnalysis + ')';
    }


    @Override
    public int hashCode() {
        return vitalsAnalysis != null ? vitalsAnalysis.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalsAnalysisResponse)) return false;

        VitalsAnalysisResponse vitalsResponse = (VitalsAnalysisResponse) other;

        return vitalsAnalysis != null ? vitalsAnalysis.equals(vitalsResponse.vitalsAnalysis) : vitalsResponse.vitalsAnalysis == null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Null marker, then the list size, then each item
        if (vitalsAnalysis == null) {
            // A null list writes only the 0 marker, while an empty list writes 1 and then a size
            // of 0, so the two cases stay distinct after a round trip.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(vitalsAnalysis.size());
            for (VitalAnalysisModel item : vitalsAnalysis) {
                // Entries have no separators, so VitalAnalysisModel.CREATOR must consume exactly
                // what this call writes.
                item.writeToParcel(out, flags);
            }
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList<VitalAnalysisModel> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                // The size read here sets the ArrayList capacity and bounds the loop; a size of 3
                // calls the item creator three times.
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    list.add(VitalAnalysisModel.CREATOR.createFromParcel(parcel));
                }
            }
            return new VitalsAnalysisResponse(list);
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalsAnalysisResponse[size];
        }
    }
}
