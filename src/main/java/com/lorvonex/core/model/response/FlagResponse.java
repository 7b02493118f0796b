/*
 * Holds one boolean that Gson reads from a response's flag key, parceled as an int: 1 for true and
 * 0 for false. equals compares only that boolean, and hashCode yields 1 or 0 to match it.
 */
package com.lorvonex.core.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final /* data */ class FlagResponse implements Parcelable {

    @SerializedName("flag")
    public final boolean flag;

    public FlagResponse(boolean flag) {
        this.flag = flag;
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
        if (!(o instanceof FlagResponse)) {
            return false;
        }
        FlagResponse response = (FlagResponse) o;
        return this.flag == response.flag;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0; the second step leaves both values unchanged.
        int value = this.flag ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return new StringBuilder("FlagResponse(flag=").append(this.flag).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.flag ? 1 : 0);
    }

    public static final class FlagResponseCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Any nonzero int reads back as true, which covers the 1 written for true.
            return new FlagResponse(parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new FlagResponse[size];
        }
    }

    public static final Parcelable.Creator<FlagResponse> CREATOR = new FlagResponseCreator();
}
