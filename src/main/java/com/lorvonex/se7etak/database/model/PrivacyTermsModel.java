/*
 * Holds the privacy terms text in Arabic and English, read from JSON keys "arabic" and "english"
 * and passed as a Parcelable. The constructor rejects null for both strings, which lets equals,
 * hashCode and toString use them without null checks. writeToParcel writes arabic and then
 * english, and PrivacyTermsCreator reads them back in that order.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.outline.code.helpers.Outlines;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyTermsModel implements Parcelable {
    public static final Parcelable.Creator<PrivacyTermsModel> CREATOR = new PrivacyTermsCreator();
    @SerializedName("arabic")
    public final String arabic;
    @SerializedName("english")
    public final String english;

    public PrivacyTermsModel(String arabic, String english) {

        // Each check throws, naming the parameter, when its string is null. Both fields are
        // therefore non-null for every instance that gets built.
        Intrinsics.checkNotNullParameter(arabic, "arabic");
        Intrinsics.checkNotNullParameter(english, "english");

        this.arabic = arabic;
        this.english = english;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacyTermsModel)) {
            return false;
        }
        PrivacyTermsModel privacyTermsModel = (PrivacyTermsModel) other;
        if (!Intrinsics.areEqual(this.arabic, privacyTermsModel.arabic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.english, privacyTermsModel.english)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs no null guard because the constructor rejects nulls. The result is
        // arabic.hashCode() * 31 + english.hashCode().
        int arabicHash = this.arabic.hashCode() * 31;
        int englishHash = this.english.hashCode();
        return arabicHash + englishHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Outlines.newBuilder("PrivacyTermsModel(arabic=");
        stringBuilder.append(this.arabic);
        stringBuilder.append(", english=");
        return Outlines.closeWithString(stringBuilder, this.english, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.arabic);
        parcel.writeString(this.english);
    }

    public static final class PrivacyTermsCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Parcel.readString can return null, and a null here fails the constructor's null
            // check rather than producing an instance.
            return new PrivacyTermsModel(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new PrivacyTermsModel[size];
        }
    }
}
