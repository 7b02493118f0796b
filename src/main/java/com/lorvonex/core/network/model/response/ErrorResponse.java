/*
 * Represents a failed network call both as a throwable Exception and as a Parcelable. Gson fills
 * the top-level message and the list of ErrorModel entries, while detail and code are non-final
 * and have no SerializedName. getMessage and toString read this class's own message field. The
 * Exception's built-in message stays null, because no superclass constructor receives one.
 */
package com.lorvonex.core.network.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.network.model.ErrorModel;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse extends Exception implements Parcelable {
    public static final Parcelable.Creator<ErrorResponse> CREATOR = new ErrorResponseCreator();
    @SerializedName("message")
    public final String message;
    @SerializedName("errorList")
    public final ArrayList<ErrorModel> errorList;
    public String detail;
    public int code;

    public ErrorResponse() {
        // Mask 15 sets all four bits, so this gives a null message, an empty list, a null detail
        // and code 0.
        this(null, null, null, 0, 15);
    }

    // Each set bit of mask replaces the matching parameter with its default value.
    public ErrorResponse(String message, ArrayList<ErrorModel> errorList, String detail, int code, int mask) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            errorList = new ArrayList<>();
        }
        if ((mask & 4) != 0) {
            detail = null;
        }
        if ((mask & 8) != 0) {
            code = 0;
        }
        // When bit 2 is clear, a null errorList throws here.
        Intrinsics.checkNotNullParameter(errorList, "errorList");
        this.message = message;
        this.errorList = errorList;
        this.detail = detail;
        this.code = code;
    }

    /**
     * Applies no defaults; the parcel creator builds instances through it from values read in
     * write order.
     */
    public ErrorResponse(String message, ArrayList<ErrorModel> errorList, String detail, int code) {
        this.message = message;
        this.errorList = errorList;
        this.detail = detail;
        this.code = code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        String message = "";
        // An empty message falls through to detail, so message "" with detail " Timed out "
        // returns "Timed out". When both are null, the result is an empty string.
        if (this.message != null && this.message.length() > 0) {
            message = this.message;
        } else if (detail != null) {
            message = detail;
        }
        return StringsKt.trim(message).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.message);
        ArrayList<ErrorModel> list = this.errorList;
        // The list is written as its size followed by each entry inline, with no marker per entry,
        // so every element must be non-null.
        out.writeInt(list.size());
        for (ErrorModel errorModel : list) {
            errorModel.writeToParcel(out, flags);
        }
        out.writeString(this.detail);
        out.writeInt(this.code);
    }

    public static final class ErrorResponseCreator implements Creator {
        @Override
        public ErrorResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String message = parcel.readString();
            int length = parcel.readInt();
            ArrayList<ErrorModel> errorList = new ArrayList<>(length);
            int i = 0;
            // Reads exactly the count that was written. A negative count makes the ArrayList
            // constructor throw before any entry is read.
            while (i != length) {
                errorList.add(ErrorModel.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new ErrorResponse(
                    message,
                    errorList,
                    parcel.readString(),
                    parcel.readInt()
            );
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    }
}
