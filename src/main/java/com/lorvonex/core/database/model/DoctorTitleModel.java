/*
 * Holds a doctor title as an id, a required Arabic title and an optional English title. Gson maps
 * it from JSON, and Android components pass it as a Parcelable. Equality, hashing and the parcel
 * form all cover the same three fields, and the creator reads them in the order writeToParcel
 * writes them: id, Arabic title, English title.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DoctorTitleModel implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("arTitle")
    @NonNull
    public final String arTitle;

    @SerializedName("enTitle")
    public final String enTitle;

    public DoctorTitleModel(int id, @NonNull String arTitle, String enTitle) {
        this.id = id;
        this.arTitle = arTitle;
        this.enTitle = enTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof DoctorTitleModel)) return false;

        DoctorTitleModel that = (DoctorTitleModel) o;

        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.arTitle, that.arTitle)) return false;
        // Intrinsics.areEqual is null-safe, so two titles that both lack an English title still
        // compare equal.
        if (!Intrinsics.areEqual(this.enTitle, that.enTitle)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 2 with arTitle "a" and a null enTitle gives ((2*31)+97)*31+0 = 4929.
        // arTitle is dereferenced directly, so it is expected to be non-null.
        return (((this.id * 31) + this.arTitle.hashCode()) * 31) + (this.enTitle == null ? 0 : this.enTitle.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DoctorTitleModel(");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", arTitle=");
        sb.append(this.arTitle);
        sb.append(", enTitle=");
        sb.append(this.enTitle);
        sb.append(')');
        return sb.toString();
    }

    public static final class DoctorTitleModelCreator implements Parcelable.Creator<DoctorTitleModel> {


        @NonNull
        @Override
        public DoctorTitleModel createFromParcel(@NonNull Parcel parcel) {
            int id = parcel.readInt();
            // The read order mirrors writeToParcel; swapping these two reads would put the English
            // text into arTitle.
            String arTitle = parcel.readString();
            String enTitle = parcel.readString();
            return new DoctorTitleModel(id, arTitle, enTitle);
        }

        @NonNull
        @Override
        public DoctorTitleModel[] newArray(int size) {
            return new DoctorTitleModel[size];
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.arTitle);
        // writeString accepts null, so a missing English title survives the round trip as null.
        out.writeString(this.enTitle);
    }

    /**
     * Android finds this public static field by name when rebuilding instances from a parcel.
     */
    public static final Creator<DoctorTitleModel> CREATOR = new DoctorTitleModelCreator();
}
