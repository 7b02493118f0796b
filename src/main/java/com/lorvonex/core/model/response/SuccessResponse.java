/*
 * Parcelable marker with no fields, whose parcel form is one int that the creator reads and
 * discards.
 */
package com.lorvonex.core.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuccessResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // createFromParcel reads this int back and ignores it, so reads and writes stay the same
        // length.
        out.writeInt(1);
    }

    public static final class SuccessResponseCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new SuccessResponse();
        }

        @Override
        public Object[] newArray(int size) {
            return new SuccessResponse[size];
        }
    }

    public static final Parcelable.Creator<SuccessResponse> CREATOR = new SuccessResponseCreator();
}
