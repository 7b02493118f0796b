/*
 * Carries the path the server returns after an image upload, mapped by Gson from the JSON "path"
 * key, and passes it between components as a Parcelable holding one string.
 */
package com.lorvonex.se7etak.call.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UploadImageResponse implements Parcelable {

    @SerializedName("path")
    public final String imagePath;

    public UploadImageResponse(String imagePath) {
        // Throws NullPointerException on a null path, so every instance holds a non-null imagePath
        // and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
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
        if (!(o instanceof UploadImageResponse)) {
            return false;
        }
        UploadImageResponse response = (UploadImageResponse) o;
        if (!Intrinsics.areEqual(this.imagePath, response.imagePath)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Delegates to the string's hash, matching equals, which compares paths by value.
        return this.imagePath.hashCode();
    }

    @Override
    public String toString() {
        return "UploadImageResponse(imagePath=" + this.imagePath + ')';
    }

    public final static Creator<UploadImageResponse> CREATOR = new Creator<UploadImageResponse>() {
        @Override
        public UploadImageResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readString can return null, which the constructor would reject; this works because
            // writeToParcel writes imagePath, which construction guarantees is non-null.
            return new UploadImageResponse(parcel.readString());
        }

        @Override
        public UploadImageResponse[] newArray(int size) {
            return new UploadImageResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.imagePath);
    }
}
