/*
 * Holds the six text fields of a sign-up request and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the nested creator reads them
 * back in that same order through the six-argument constructor, so the two lists must change
 * together. equals, hashCode and toString cover all six fields, including appVersion and
 * deviceTokenId, which are not final and can be set after construction.
 */
package com.lorvonex.se7etak.auth.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SignUp implements Parcelable {
    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<SignUp> CREATOR = new SignUpCreator();
    public final String fullName;
    public final String password;
    public final String phone;
    /**
     * Not final, so it can be filled in after construction, because the defaults constructor
     * always leaves it null; changing it also changes the results of equals and hashCode.
     */
    public String appVersion;
    public String deviceTokenId;
    public final String referralCode;


    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    public static final class SignUpCreator
            implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Throws if the parcel is null, before anything is read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");


            // Arguments are read by position in the order fullName, password, phone, appVersion,
            // deviceTokenId, referralCode, matching writeToParcel; if the orders differ, values
            // land in the wrong fields without any error.
            return new SignUp(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new SignUp[size];
        }


    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeString accepts null and readString returns it, so null fields survive the round
        // trip.
        parcel.writeString(this.fullName);
        parcel.writeString(this.password);
        parcel.writeString(this.phone);
        parcel.writeString(this.appVersion);
        parcel.writeString(this.deviceTokenId);
        parcel.writeString(this.referralCode);
    }

    public SignUp(String fullName, String password, String phone, String appVersion, String deviceTokenId, String referralCode) {
        this.fullName = fullName;
        this.password = password;
        this.phone = phone;
        this.appVersion = appVersion;
        this.deviceTokenId = deviceTokenId;
        this.referralCode = referralCode;
    }

    public SignUp() {
        // Mask 63 is 1+2+4+8+16+32, one bit per parameter, so every field starts null.
        this(null, null, null, null, null, null, 63);
    }

    // Default-argument constructor: appVersion and deviceTokenId always start out null.
    public SignUp(String fullName, String password, String phone, String appVersion, String deviceTokenId,String referralCode, int defaultsMask) {
        // Each set bit replaces its argument with null: 1 for fullName, 2 for password, 4 for
        // phone, 32 for referralCode. For example, mask 6 keeps fullName and referralCode but
        // nulls password and phone. Bits 8 and 16 change nothing here.
        fullName = (defaultsMask & 1) != 0 ? null : fullName;
        password = (defaultsMask & 2) != 0 ? null : password;
        phone = (defaultsMask & 4) != 0 ? null : phone;
        referralCode = (defaultsMask & 32) != 0 ? null : referralCode;


        this.fullName = fullName;
        this.password = password;
        this.phone = phone;
        this.appVersion = null;
        this.deviceTokenId = null;
        this.referralCode = referralCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

            if (!(obj instanceof SignUp)) {
            return false;
            }
            SignUp signUp = (SignUp) obj;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the fields
        // are compared by value.
        if (!Intrinsics.areEqual(fullName, signUp.fullName)) return false;
        if (!Intrinsics.areEqual(password, signUp.password)) return false;
        if (!Intrinsics.areEqual(phone, signUp.phone)) return false;
        if (!Intrinsics.areEqual(appVersion, signUp.appVersion)) return false;
        if (!Intrinsics.areEqual(deviceTokenId, signUp.deviceTokenId)) return false;
        if (!Intrinsics.areEqual(referralCode, signUp.referralCode)) return false;

        return true;
    }


    @Override
    public int hashCode() {
        String fullName = this.fullName;
        int referralCodeHash = 0;
        // Folds the fields in declaration order with multiplier 31, with null counting as 0,
        // giving ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6. Int overflow wraps silently, and
        // objects that are equal under equals get the same hash.
        int hashCode = (fullName == null ? 0 : fullName.hashCode()) * 31;
        String password = this.password;
        int hashCode2 = (hashCode + (password == null ? 0 : password.hashCode())) * 31;
        String phone = this.phone;
        int hashCode3 = (hashCode2 + (phone == null ? 0 : phone.hashCode())) * 31;
        String appVersion = this.appVersion;
        int hashCode4 = (hashCode3 + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        String deviceTokenId = this.deviceTokenId;
        int hashCode5 = (hashCode4 + (deviceTokenId == null ? 0 : deviceTokenId.hashCode())) * 31;
        String referralCode = this.referralCode;
        if (referralCode != null) {
            referralCodeHash = referralCode.hashCode();
        }

        return hashCode5 + referralCodeHash;
    }

    @Override
    public String toString() {
        // Prints every field in the form SignUp(fullName=..., password=..., ...), with a null
        // value shown as the text null.
        StringBuilder builder = new StringBuilder("SignUp(fullName=");
        builder.append(this.fullName);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", appVersion=");
        builder.append(this.appVersion);
        builder.append(", deviceTokenId=");
        builder.append(this.deviceTokenId);
        builder.append(", referralCode=");
        builder.append(this.referralCode);
        builder.append(')');
        return builder.toString();
    }
}
