/*
 * Immutable wrapper for the single path that Gson reads from an upload response's JSON, parceled
 * as one string. equals compares path with Objects.equals, so two responses with null paths are
 * equal, while the hash is taken straight from the path string.
 */
package com.lorvonex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final /* data */ class UploadFileResponse implements Parcelable {

    @SerializedName("path")
    public final String path;

    public UploadFileResponse(String path) {
        this.path = path;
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
        if (!(o instanceof UploadFileResponse)) {
            return false;
        }
        UploadFileResponse response = (UploadFileResponse) o;
        if (!Objects.equals(this.path, response.path)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal responses share the same path string and therefore the same hash.
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UploadFileResponse(path=").append(this.path).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds just this one string, and createFromParcel reads it back as the only
        // value.
        out.writeString(this.path);
    }

    public static final class UploadFileResponseCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new UploadFileResponse(parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new UploadFileResponse[size];
        }
    }

    public static final Parcelable.Creator<UploadFileResponse> CREATOR = new UploadFileResponseCreator();
}
