/*
 * Holds a doctor type read from JSON through Gson's "id" and "type" keys, and carries it between
 * Android components as a Parcelable. writeToParcel writes id and then type, and DoctorTypeCreator
 * reads them back in that same order to rebuild an equal instance, so the two must change
 * together. equals, hashCode and toString use both fields, and type may be null.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.outline.code.helpers.Outlines;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorTypeModel implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to unparcel instances, so its name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<DoctorTypeModel> CREATOR = new DoctorTypeCreator();
    @SerializedName("id")
    public final int id;
    @SerializedName("type")
    public final String type;

    public DoctorTypeModel(int id, String type) {
        this.id = id;
        this.type = type;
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
        if (!(other instanceof DoctorTypeModel)) {
            return false;
        }
        DoctorTypeModel doctorTypeModel = (DoctorTypeModel) other;
        if (this.id != doctorTypeModel.id) {
            return false;
        }
        // areEqual treats two null types as equal, so two instances with the same id and null
        // types compare equal.
        if (!Intrinsics.areEqual(this.type, doctorTypeModel.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int typeHash;
        int idHash = Integer.hashCode(this.id);
        String type = this.type;
        if (type == null) {
            typeHash = 0;
        } else {
            typeHash = type.hashCode();
        }
        // A null type adds 0. For example, id 3 with a null type gives 3 * 31 + 0 = 93.
        return idHash * 31 + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Outlines.newBuilder("DoctorTypeModel(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", type=");
        return Outlines.closeWithString(stringBuilder, this.type, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.type);
    }

    public static final class DoctorTypeCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow writeToParcel's order, an int and then a string, or id and type
            // would come from the wrong bytes.
            return new DoctorTypeModel(parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new DoctorTypeModel[size];
        }
    }
}
