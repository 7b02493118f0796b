/*
 * Carries one error entry with an optional numeric id and a message, filled by Gson and passed as
 * a Parcel. It defines no equals or hashCode, so instances compare by identity.
 */
package com.lorvonex.core.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ErrorModel implements Parcelable {
    public static final Parcelable.Creator<ErrorModel> CREATOR = new ErrorModelCreator();

    @SerializedName("id")
    public final Integer id;

    @SerializedName("message")
    public final String message;

    @Override
    public int describeContents() {
        return 0;
    }

    public ErrorModel(Integer id, String message) {
        this.id = id;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer id = this.id;
        // The id is written behind a 1 or 0 marker, so id 7 with message "x" gives 1, 7, "x", and
        // a null id gives 0, "x".
        if (id != null) {
            out.writeInt(1);
            out.writeInt(id.intValue());
        } else {
            out.writeInt(0);
        }
        out.writeString(this.message);
    }

    public static final class ErrorModelCreator implements Creator {
        @Override
        public ErrorModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, which matches the write order of marker, id, then
            // message.
            return new ErrorModel(
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString()
            );
        }

        @Override
        public ErrorModel[] newArray(int size) {
            return new ErrorModel[size];
        }
    }
}
