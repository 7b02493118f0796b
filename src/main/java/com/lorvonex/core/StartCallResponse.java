/*
 * Result of a start-call request holding one boolean. It is read from the JSON key flag and
 * parceled as a single int, 1 for true and 0 for false. Equality, hash and text form all come from
 * that boolean.
 */
package com.lorvonex.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class StartCallResponse implements Parcelable {
    public static final Parcelable.Creator<StartCallResponse> CREATOR = new StartCallResponseCreator();

    @SerializedName("flag")
    public final boolean callStarted;

    public StartCallResponse(boolean callStarted) {
        this.callStarted = callStarted;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.callStarted ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also returns false for null, so no separate null check is needed.
        return (obj instanceof StartCallResponse) && this.callStarted == ((StartCallResponse) obj).callStarted;
    }

    @Override
    public final int hashCode() {
        return this.callStarted ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "StartCallResponse(isCallStarted=" + this.callStarted + ')';
    }

    public static final class StartCallResponseCreator implements Parcelable.Creator<StartCallResponse> {
        @Override
        public final StartCallResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int is read back as true, matching the 1 written for true.
            return new StartCallResponse(parcel.readInt() != 0);
        }

        @Override
        public final StartCallResponse[] newArray(int size) {
            return new StartCallResponse[size];
        }
    }
}
