package com.lorvonex.se7etak.auth.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SignUp implements Parcelable {
    /**
     * Parcel rebuilds instances through this creator, which reads the fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<SignUp> CREATOR = new SignUpCreator();
    public final String fullName;
    public final String password;
    public final String phone;
    /**
     * appVersion and deviceTokenId can be reassigned but still count in equals and hashCode, so
     * changing them on an instance already used as a hash key breaks lookups.
     */
    public String appVersion;
    public String deviceTokenId;
    public final String referralCode;


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final class SignUpCreator
            implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");


            // Arguments must stay in the order fullName, password, phone, appVersion,
            // deviceTokenId, referralCode to match writeToParcel. A null written by writeString
            // reads back as null.
            return new SignUp(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public Object[] newArray(int i2) {
            return new SignUp[i2];
        }


    }


    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Keep this write order in step with createFromParcel, or two fields silently swap on the
        // receiving side.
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
        // Mask 63 is 1+2+4+8+16+32, which marks all six arguments as defaulted, so every field
        // ends up null.
        this(null, null, null, null, null, null, 63);
    }

    // Default-argument constructor: appVersion and deviceTokenId always start out null.
    public SignUp(String str, String str2, String str3, String str4, String str5,String str6, int i2) {
        // Each set bit replaces one argument with null: 1 is fullName, 2 password, 4 phone and 32
        // referralCode.
        str = (i2 & 1) != 0 ? null : str;
        str2 = (i2 & 2) != 0 ? null : str2;
        str3 = (i2 & 4) != 0 ? null : str3;
        str6 = (i2 & 32) != 0 ? null : str6;


        this.fullName = str;
        this.password = str2;
        this.phone = str3;
        this.appVersion = null;
        this.deviceTokenId = null;
        this.referralCode = str6;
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
        String str = this.fullName;
        int i2 = 0;
        // A null field adds 0. Fields are folded with 31 in the same order equals compares them,
        // so equal objects get equal hashes.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.password;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.phone;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.appVersion;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.deviceTokenId;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.referralCode;
        if (str6 != null) {
            i2 = str6.hashCode();
        }

        return hashCode5 + i2;
    }

    @Override
    public String toString() {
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
