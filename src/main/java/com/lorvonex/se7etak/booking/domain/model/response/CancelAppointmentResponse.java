/*
 * Wraps the boolean result of a cancel request, which Gson reads from the JSON key "flag", and
 * carries it across Android components as a Parcelable. writeToParcel stores the value as a single
 * int, and createFromParcel reads it back from that same slot.
 */
package com.lorvonex.se7etak.booking.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CancelAppointmentResponse implements Parcelable {

    @SerializedName("flag")
    public final boolean isAppointmentCanceled;

    public CancelAppointmentResponse(boolean isAppointmentCanceled) {
        this.isAppointmentCanceled = isAppointmentCanceled;
    }

    public static final Creator<CancelAppointmentResponse> CREATOR = new Creator<CancelAppointmentResponse>() {
        @Override
        public CancelAppointmentResponse createFromParcel(Parcel in) {

            // Any non-zero int reads as true, which matches writeToParcel writing 1 for true and 0
            // for false.
            return new CancelAppointmentResponse(in.readInt() != 0);
        }

        @Override
        public CancelAppointmentResponse[] newArray(int size) {
            return new CancelAppointmentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelAppointmentResponse)) {
            return false;
        }
        CancelAppointmentResponse response = (CancelAppointmentResponse) o;
        return isAppointmentCanceled == response.isAppointmentCanceled;
    }

    @Override
    public int hashCode() {
        // Returns 1 or 0, so two responses that equals treats as equal (they compare only this
        // flag) always share a hash code.
        return isAppointmentCanceled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "CancelAppointmentResponse(isAppointmentCanceled=" + isAppointmentCanceled + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isAppointmentCanceled ? 1 : 0);
    }
}
