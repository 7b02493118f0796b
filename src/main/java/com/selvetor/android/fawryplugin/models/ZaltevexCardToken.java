/*
 * A saved card token with its creation time and last four digits, which Gson reads through the
 * annotated keys and which can be passed between Android components as a Parcelable.
 */
package com.selvetor.android.fawryplugin.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ZaltevexCardToken implements Parcelable {
    @SerializedName("token")  public String token;
    @SerializedName("creationDate")   public long creationDate;
    @SerializedName ("lastFourDigits") public String lastFourDigits;

    /**
     * Reads in the same order that writeToParcel writes, string then long then string; changing
     * the order on only one side would put values into the wrong fields.
     */
    public ZaltevexCardToken(Parcel in) {
        token = in.readString();
        creationDate = in.readLong();
        lastFourDigits = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild tokens from a Parcel and to size arrays of them.
     */
    public static final Creator<ZaltevexCardToken> CREATOR = new Creator<ZaltevexCardToken>() {
        @Override
        public ZaltevexCardToken createFromParcel(Parcel in) {
            return new ZaltevexCardToken(in);
        }

        @Override
        public ZaltevexCardToken[] newArray(int size) {
            return new ZaltevexCardToken[size];
        }
    };

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeLong(creationDate);
        dest.writeString(lastFourDigits);
    }
}
