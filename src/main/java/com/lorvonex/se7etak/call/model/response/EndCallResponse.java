/*
 * Holds the server's end-call reply, which Gson reads from a JSON "flag" field. The single boolean
 * travels between Android components as a Parcelable, stored as an int.
 */
package com.lorvonex.se7etak.call.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EndCallResponse implements Parcelable {

    /**
     * Gson fills this from the JSON key "flag", so renaming the field does not change the wire
     * format.
     */
    @SerializedName("flag")
    public final boolean isCallEnded;

    public EndCallResponse(boolean isCallEnded) {
        this.isCallEnded = isCallEnded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EndCallResponse)) {
            return false;
        }
        EndCallResponse response = (EndCallResponse) o;
        return isCallEnded == response.isCallEnded;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, so equal objects always share a hash.
        int result = isCallEnded ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "EndCallResponse(isCallEnded=" + isCallEnded + ')';
    }

    public final static Creator<EndCallResponse> CREATOR = new Creator<EndCallResponse>() {
        @Override
        public EndCallResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any non-zero int reads back as true; this must mirror writeToParcel, which writes 1
            // or 0.
            return new EndCallResponse(parcel.readInt() != 0);
        }

        @Override
        public EndCallResponse[] newArray(int size) {
            return new EndCallResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.isCallEnded ? 1 : 0);
    }
}
