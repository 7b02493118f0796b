/*
 * Wraps the list of radiology centers that Gson reads from the "labs" JSON key and carries it
 * between Android components as a Parcelable. writeToParcel writes a 0 for a null list, or else a
 * 1, the size and each center in turn. The creator reads the same layout and rebuilds each center
 * through RadiologyCenterModel's creator, so the two must stay in step. equals and hashCode defer
 * to the list, which compares centers element by element.
 */
package com.lorvonex.se7etak.prilania.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RadiologyCenterResponse implements Parcelable {
    public static final Creator<RadiologyCenterResponse> CREATOR = new RadiologyCenterResponseCreator();
    @SerializedName("labs")
    public final List<RadiologyCenterModel> radiologyCenters;

    public static final class RadiologyCenterResponseCreator implements Creator<RadiologyCenterResponse> {
        @Override
        public RadiologyCenterResponse createFromParcel(Parcel parcel) {
            ArrayList radiologyCenters;
            if (parcel.readInt() == 0) {
                radiologyCenters = null;
            } else {
                // The count read here bounds the loop. A null list and an empty list come back
                // distinct: flag 0 versus flag 1 with count 0.
                int readInt = parcel.readInt();
                ArrayList<Object> centerList = new ArrayList<>(readInt);
                while (true) {
                    if (!(readInt != 0)) {
                        break;
                    }
                    centerList.add(RadiologyCenterModel.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
                radiologyCenters = centerList;
            }
            return new RadiologyCenterResponse(radiologyCenters);
        }

        @Override
        public RadiologyCenterResponse[] newArray(int size) {
            return new RadiologyCenterResponse[size];
        }
    }

    public RadiologyCenterResponse(List<RadiologyCenterModel> radiologyCenters) {
        this.radiologyCenters = radiologyCenters;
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
        if (!(other instanceof RadiologyCenterResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radiologyCenters, ((RadiologyCenterResponse) other).radiologyCenters)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<RadiologyCenterModel> radiologyCenters = this.radiologyCenters;
        if (radiologyCenters == null) {
            // A null list hashes to 0, while an empty list gets the List hash of 1.
            return 0;
        }
        return radiologyCenters.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RadiologyCenterResponse(radiologyCenters=");
        sb.append(this.radiologyCenters);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<RadiologyCenterModel> radiologyCenters = this.radiologyCenters;
        if (radiologyCenters == null) {
            out.writeInt(0);
            // Returning early means nothing follows the 0 flag, and that flag is all the creator
            // reads in this case.
            return;
        }
        // 1 marks a present list, followed by its size and items
        out.writeInt(1);
        out.writeInt(radiologyCenters.size());
        Iterator<RadiologyCenterModel> iterator = radiologyCenters.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }
}
