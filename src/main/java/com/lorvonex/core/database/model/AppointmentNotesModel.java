/*
 * Holds one note in two languages. Gson fills it from the JSON keys "value" and "arValue", and it
 * is passed between Android components as a Parcelable. writeToParcel writes the English text and
 * then the Arabic text, and AppointmentNotesCreator reads them back in that same order, so the two
 * must change together. Equality, hashing and toString use both texts, and either text may be null
 * because the constructor does not check them.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentNotesModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppointmentNotesModel> CREATOR = new AppointmentNotesCreator();

    @SerializedName(value = "value")
    public final String enNote;

    @SerializedName(value = "arValue")
    public final String arNote;

    public AppointmentNotesModel(String enNote, String arNote) {
        this.enNote = enNote;
        this.arNote = arNote;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentNotesModel)) {
            return false;
        }
        AppointmentNotesModel appointmentNotesModel = (AppointmentNotesModel) obj;
        return Intrinsics.areEqual(this.enNote, appointmentNotesModel.enNote) && Intrinsics.areEqual(this.arNote, appointmentNotesModel.arNote);
    }

    public final int hashCode() {
        String enNote = this.enNote;
        // A null text counts as 0 in the hash. For example, enNote null and arNote "a" gives 0 *
        // 31 + "a".hashCode() = 97.
        int hashCode = (enNote == null ? 0 : enNote.hashCode()) * 31;
        String arNote = this.arNote;
        return hashCode + (arNote != null ? arNote.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppointmentNotesModel(enNote=");
        sb.append(this.enNote);
        sb.append(", arNote=");
        return sb.append(this.arNote).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the reads in AppointmentNotesCreator.createFromParcel,
        // because a Parcel holds no field names.
        out.writeString(this.enNote);
        out.writeString(this.arNote);
    }

    public static final class AppointmentNotesCreator implements Parcelable.Creator<AppointmentNotesModel> {
        @Override
        public AppointmentNotesModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString becomes enNote and
            // the second becomes arNote, matching writeToParcel.
            return new AppointmentNotesModel(parcel.readString(), parcel.readString());
        }

        @Override
        public AppointmentNotesModel[] newArray(int size) {
            return new AppointmentNotesModel[size];
        }
    }
}
