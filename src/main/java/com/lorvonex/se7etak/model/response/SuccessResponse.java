/*
 * Parcelable response that carries no data; an instance only signals that an operation succeeded.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuccessResponse implements Parcelable {

    public static final Creator<SuccessResponse> CREATOR = new Creator<SuccessResponse>() {
        @Override
        public SuccessResponse createFromParcel(Parcel in) {
            return new SuccessResponse(in);
        }

        @Override
        public SuccessResponse[] newArray(int size) {
            return new SuccessResponse[size];
        }
    };

    public SuccessResponse() {
    }

    /**
     * Reads and discards the single int that writeToParcel writes, keeping the parcel position in
     * step with the writer.
     */
    public SuccessResponse(Parcel in) {
        in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes a constant placeholder so the parceled form is never empty; the reader expects
        // exactly this one int.
        out.writeInt(1);
    }

}
