/*
 * Carries an appointment, which may be null, and a queue counter, filled from JSON by Gson under
 * the serialized names and passed between Android components as a Parcelable. writeToParcel writes
 * a presence flag, then the appointment if present, then the counter. ParcelCreator reads them
 * back in that same order, so both sides must change together.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.AppointmentModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EmergencyDataResponse implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<EmergencyDataResponse> CREATOR = new ParcelCreator();

    @SerializedName("appointment")
    public AppointmentModel appointment;

    @SerializedName("queueCounter")
    public final int queueCounter;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the flag is read first, then the
            // appointment only when the flag is 1, then the counter, matching the write order.
            return new EmergencyDataResponse((AppointmentModel) (parcel.readInt() == 0 ? null : AppointmentModel.CREATOR.createFromParcel(parcel)), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new EmergencyDataResponse[size];
        }
    }

    public EmergencyDataResponse(AppointmentModel appointment, int queueCounter) {
        this.appointment = appointment;
        this.queueCounter = queueCounter;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmergencyDataResponse)) {
            return false;
        }
        EmergencyDataResponse emergencyDataResponse = (EmergencyDataResponse) obj;
        return Intrinsics.areEqual(this.appointment, emergencyDataResponse.appointment) && this.queueCounter == emergencyDataResponse.queueCounter;
    }

    public int hashCode() {
        AppointmentModel appointmentModel = this.appointment;
        // A null appointment adds 0, so with no appointment and queueCounter 5 the hash is 5. It
        // uses the same two fields that equals compares.
        return Integer.hashCode(this.queueCounter) + ((appointmentModel == null ? 0 : appointmentModel.hashCode()) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EmergencyDataResponse(appointment=");
        builder.append(this.appointment);
        builder.append(", queueCounter=");
        return builder.append(this.queueCounter).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        AppointmentModel appointmentModel = this.appointment;
        // The 0 or 1 flag lets the reader tell a missing appointment from one that was written.
        if (appointmentModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            appointmentModel.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.queueCounter);
    }
}
