/*
 * Wraps the list of lab models returned by the service and makes it parcelable. The list is
 * written as a count followed by each LabModel's own parcel data. The nested creator reads the
 * count and rebuilds each lab through LabModel.CREATOR in the same order. The list has no null
 * flag, and hashCode and writeToParcel dereference it, so it must be non-null.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.service.model.LabModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LabsResponse implements Parcelable {
    /**
     * Android finds this field by reflection when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<LabsResponse> CREATOR = new LabsResponseCreator();
    @SerializedName("labs")
    public final List<LabModel> labs;

    public LabsResponse(List<LabModel> labs) {
        this.labs = labs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LabsResponse)) {
            return false;
        } else {
            LabsResponse response = (LabsResponse) other;
            return Intrinsics.areEqual(this.labs, response.labs);
        }
    }

    @Override
    public int hashCode() {
        // The list hash is used directly, so a null list would fail here even though equals
        // accepts it.
        return this.labs.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("LabsResponse(labs=").append(this.labs).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The count prefix is what the creator's loop uses as its bound. For example, two labs are
        // written as 2 and then the two labs' data.
        out.writeInt(this.labs.size());
        Iterator<LabModel> iterator = this.labs.iterator();

        while (iterator.hasNext()) {
            LabModel lab = iterator.next();
            lab.writeToParcel(out, flags);
        }
    }

    public static final class LabsResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // A count of 0 gives an empty list.
            int size = parcel.readInt();
            ArrayList<LabModel> labs = new ArrayList<>(size);

            for (int i = 0; i != size; ++i) {
                // LabModel.CREATOR must consume exactly what LabModel.writeToParcel produced, or
                // every later lab would be misread.
                LabModel lab = LabModel.CREATOR.createFromParcel(parcel);
                labs.add(lab);
            }

            return new LabsResponse(labs);
        }

        @Override
        public Object[] newArray(int size) {
            return new LabsResponse[size];
        }
    }

}
