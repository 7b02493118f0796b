/*
 * Holds one appointment note in two languages. Gson fills it from the JSON keys "value" and
 * "arValue", and Android components pass it between them as a Parcelable. writeToParcel writes the
 * English text and then the Arabic text, and ParcelCreator reads them back in that same order, so
 * the two sides must change together. equals and hashCode compare both texts and accept null in
 * either one.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentNotesModel implements android.os.Parcelable {

    /**
     * The constructor does not check enNote for null, and both equals and hashCode treat null as
     * an ordinary value.
     */
    @SerializedName("value")
    public final String enNote;

    @SerializedName("arValue")
    public final String arNote;

    public AppointmentNotesModel(String enNote, String arNote) {
        this.enNote = enNote;
        this.arNote = arNote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppointmentNotesModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(enNote);
        out.writeString(arNote);
    }

    /**
     * createFromParcel reads the two strings in the order writeToParcel wrote them. If only one
     * side is reordered, the English text lands in arNote and the Arabic text in enNote.
     */
    public static final class ParcelCreator implements Parcelable.Creator<AppointmentNotesModel> {
        @Override
        public AppointmentNotesModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AppointmentNotesModel(parcel.readString(), parcel.readString());
        }

        @Override
        public AppointmentNotesModel[] newArray(int size) {
            return new AppointmentNotesModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppointmentNotesModel)) {
            return false;
        }

        AppointmentNotesModel appointmentNotesModel = (AppointmentNotesModel) other;
        if (!Intrinsics.areEqual(enNote, appointmentNotesModel.enNote)) {
            return false;
        }
        if (!Intrinsics.areEqual(arNote, appointmentNotesModel.arNote)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null text adds 0, so a model with both notes null hashes to 0. Example: enNote null
        // and arNote "x" give 0*31 + 120 = 120.
        int code = enNote == null ? 0 : enNote.hashCode();
        code = code * 31;
        code += arNote != null ? arNote.hashCode() : 0;
        return code;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppointmentNotesModel(enNote=");
        sb.append(enNote);
        sb.append(", arNote=");
        sb.append(arNote);
        sb.append(')');
        return sb.toString();
    }
}
