/*
 * Holds a doctor type as an id and a type string. Gson maps it from JSON, and Android components
 * carry it as a Parcelable. The creator reads back the id and then the string, the order
 * writeToParcel writes them.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DoctorTypeModel implements Parcelable {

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
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoctorTypeModel)) return false;

        DoctorTypeModel that = (DoctorTypeModel) obj;

        if (this.id != that.id) return false;
        // The null-safe comparison lets two records with a null type and the same id compare
        // equal.
        if (!Intrinsics.areEqual(this.type, that.type)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 2 with a null type hashes to 2*31+0 = 62, consistent with equals
        // treating two null types as equal.
        return (this.id * 31) + (this.type == null ? 0 : this.type.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DoctorTypeModel(");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.id);
        // writeString accepts null, so a missing type comes back as null after the round trip.
        out.writeString(this.type);
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Creator<DoctorTypeModel> CREATOR = new DoctorTypeModelCreator();

    public static final class DoctorTypeModelCreator implements Creator<DoctorTypeModel> {


        @NonNull
        @Override
        public DoctorTypeModel createFromParcel(@NonNull Parcel parcel) {
            int id = parcel.readInt();
            // The reads run in the same order as the writes in writeToParcel; changing one side
            // alone would misread the fields.
            String type = parcel.readString();
            return new DoctorTypeModel(id, type);
        }

        @NonNull
        @Override
        public DoctorTypeModel[] newArray(int size) {
            return new DoctorTypeModel[size];
        }
    }
}
