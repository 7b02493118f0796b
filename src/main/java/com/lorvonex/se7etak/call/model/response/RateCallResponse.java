/*
 * Wraps the server's reply to a call-rating request. Gson maps the JSON "flag" field into one
 * boolean, and the Parcelable methods carry it between screens by writing it as an int and reading
 * it back.
 */
package com.lorvonex.se7etak.call.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RateCallResponse implements Parcelable {

    /**
     * The JSON key is "flag", not the field name.
     */
    @SerializedName("flag")
    public final boolean isCallRated;

    public RateCallResponse(boolean isCallRated) {
        this.isCallRated = isCallRated;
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
        if (!(o instanceof RateCallResponse)) {
            return false;
        }
        RateCallResponse response = (RateCallResponse) o;
        return isCallRated == response.isCallRated;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which keeps hashCode consistent with equals, since
        // equals compares only this field.
        int result = isCallRated ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "RateCallResponse(isCallRated=" + isCallRated + ')';
    }

    public final static Creator<RateCallResponse> CREATOR = new Creator<RateCallResponse>() {
        @Override
        public RateCallResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RateCallResponse(parcel.readInt() != 0);
        }

        @Override
        public RateCallResponse[] newArray(int size) {
            return new RateCallResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Encoded as 1 or 0; createFromParcel treats any non-zero value as true, so the two
        // methods must stay in step.
        out.writeInt(this.isCallRated ? 1 : 0);
    }
}
