/*
 * Describes a doctor title with an id and Arabic and English text. Gson reads it from JSON, and
 * Android components move it between them as a Parcelable. Only arTitle is checked for null.
 * enTitle may be null, and equals, hashCode and toString all accept that. The parcel order is id,
 * arTitle, enTitle.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorTitleModel implements android.os.Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("arTitle")
    public final String arTitle;

    /**
     * The constructor does not check enTitle, so it may be null.
     */
    @SerializedName("enTitle")
    public final String enTitle;

    public DoctorTitleModel(int id, String arTitle, String enTitle) {
        Intrinsics.checkNotNullParameter(arTitle, "arTitle");
        this.id = id;
        this.arTitle = arTitle;
        this.enTitle = enTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DoctorTitleModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(arTitle);
        out.writeString(enTitle);
    }

    public static final class ParcelCreator implements Parcelable.Creator<DoctorTitleModel> {
        @Override
        public DoctorTitleModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, arTitle and then enTitle, as they were written. A null arTitle in the
            // parcel makes the constructor's check throw, while a null enTitle passes.
            return new DoctorTitleModel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public DoctorTitleModel[] newArray(int size) {
            return new DoctorTitleModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoctorTitleModel)) {
            return false;
        }

        DoctorTitleModel doctorTitleModel = (DoctorTitleModel) other;
        if (id != doctorTitleModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(arTitle, doctorTitleModel.arTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(enTitle, doctorTitleModel.enTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int code = Integer.hashCode(id);
        code = code * 31;
        code += arTitle.hashCode();
        code = code * 31;
        // A null enTitle adds 0. Example: id 1, arTitle "a" and enTitle null give (1*31 + 97)*31 +
        // 0 = 3968.
        return code + (enTitle == null ? 0 : enTitle.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DoctorTitleModel(id=");
        sb.append(id);
        sb.append(", arTitle=");
        sb.append(arTitle);
        sb.append(", enTitle=");
        sb.append(enTitle);
        sb.append(')');
        return sb.toString();
    }
}
