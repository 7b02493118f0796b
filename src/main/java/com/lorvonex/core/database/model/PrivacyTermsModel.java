/*
 * Holds one text in an Arabic and an English version, mapped from the JSON keys "arabic" and
 * "english" and passed between Android components as a Parcelable. Equality and hashing use both
 * strings. The parcel carries the Arabic text first and the English text second, which is the
 * order the creator reads them back.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PrivacyTermsModel implements Parcelable {

    @SerializedName("arabic")
    @NonNull
    public final String arabic;

    @SerializedName("english")
    @NonNull
    public final String english;


    public PrivacyTermsModel(@NonNull String arabic, @NonNull String english) {
        this.arabic = arabic;
        this.english = english;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PrivacyTermsModel)) return false;

        PrivacyTermsModel that = (PrivacyTermsModel) obj;

        if (!Intrinsics.areEqual(this.arabic, that.arabic)) return false;
        // Both versions must match for two objects to be equal; matching Arabic alone is not
        // enough.
        if (!Intrinsics.areEqual(this.english, that.english)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The order of the two strings matters. For example, arabic "a" and english "b" hash to
        // 97*31+98 = 3105, while swapping them gives 98*31+97 = 3135.
        return (this.arabic.hashCode() * 31) + this.english.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PrivacyTermsModel(");
        sb.append("arabic=");
        sb.append(this.arabic);
        sb.append(", english=");
        sb.append(this.english);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.arabic);
        // The English text follows the Arabic text here, and the creator relies on that order.
        out.writeString(this.english);
    }


    public static final class PrivacyTermsModelCreator implements Creator<PrivacyTermsModel> {


        @NonNull
        @Override
        public PrivacyTermsModel createFromParcel(@NonNull Parcel parcel) {
            // These reads follow the write order in writeToParcel; reversing them would swap the
            // two languages.
            String arabic = parcel.readString();
            String english = parcel.readString();
            return new PrivacyTermsModel(arabic, english);
        }

        @NonNull
        @Override
        public PrivacyTermsModel[] newArray(int size) {
            return new PrivacyTermsModel[size];
        }
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Creator<PrivacyTermsModel> CREATOR = new PrivacyTermsModelCreator();
}
