/*
 * Holds the session data returned when tokens are refreshed: the token pair and expiry, email and
 * notification flags, insurance type, identity strings and a nested InsuranceModel. Gson fills the
 * annotated fields. The class also travels as a Parcel and nests InsuranceModel's own parcel
 * layout inside its own. The constructor requires the three token strings, while the identity
 * fields and insurance data may be null. equals, hashCode and toString each take every field in
 * declaration order.
 */
package com.lorvonex.core.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.shared_pref.model.InsuranceModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RefreshTokenModel implements Parcelable {
    /**
     * Android looks this field up by name when it unparcels this type.
     */
    public static final Parcelable.Creator<RefreshTokenModel> CREATOR = new RefreshTokenModelCreator();
    @SerializedName("accessToken")
    public final String accessToken;
    @SerializedName("refreshToken")
    public final String refreshToken;
    @SerializedName("isValidEmail")
    public final boolean isValidEmail;
    @SerializedName("accessTokenExpirationDate")
    public final String accessTokenExpirationDate;
    @SerializedName("insuranceType")
    public final int insuranceType;
    @SerializedName("nationalId")
    public final String nationalId;
    @SerializedName("nationality")
    public final String nationality;
    @SerializedName("insuranceInfo")
    public final InsuranceModel insuranceInfo;
    /**
     * Has no SerializedName, so under Gson's default naming it maps to the JSON key of the same
     * name.
     */
    public final boolean hasNewNotification;

    public RefreshTokenModel(String accessToken, String refreshToken, boolean isValidEmail, String accessTokenExpirationDate, int insuranceType, String nationalId, String nationality, InsuranceModel insuranceInfo, boolean hasNewNotification) {
        // These checks throw when a required token string is null. A caller or parcel that
        // supplies null for any of the three fails here, before hashCode, which dereferences them
        // without a null test.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(accessTokenExpirationDate, "accessTokenExpirationDate");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.isValidEmail = isValidEmail;
        this.accessTokenExpirationDate = accessTokenExpirationDate;
        this.insuranceType = insuranceType;
        this.nationalId = nationalId;
        this.nationality = nationality;
        this.insuranceInfo = insuranceInfo;
        this.hasNewNotification = hasNewNotification;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RefreshTokenModel(accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", isValidEmail=");
        sb.append(this.isValidEmail);
        sb.append(", accessTokenExpirationDate=");
        sb.append(this.accessTokenExpirationDate);
        sb.append(", insuranceType=");
        sb.append(this.insuranceType);
        sb.append(", nationalId=");
        sb.append(this.nationalId);
        sb.append(", nationality=");
        sb.append(this.nationality);
        sb.append(", insuranceInfo=");
        sb.append(this.insuranceInfo);
        sb.append(", hasNewNotification=");
        sb.append(this.hasNewNotification);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines fields in declaration order with multiplier 31. Nullable strings and the
        // insurance model add 0 when null, and each boolean adds 1 or 0, which keeps the result
        // consistent with equals over the same nine fields.
        int result = this.accessToken.hashCode();
        result = ((result * 31) + this.refreshToken.hashCode()) * 31;
        int result2 = (result + (this.isValidEmail ? 1 : 0)) * 31;
        // result is reused here to hold the expiry string's hash until it is added into result2.
        result = this.accessTokenExpirationDate.hashCode();
        result2 = ((result2 + result) * 31) + Integer.hashCode(this.insuranceType);
        String str = this.nationalId;
        result2 = ((result2 * 31) + (str == null ? 0 : str.hashCode())) * 31;
        str = this.nationality;
        result2 = (((result2 + (str == null ? 0 : str.hashCode())) * 31) + (this.insuranceInfo == null ? 0 : this.insuranceInfo.hashCode())) * 31;
        return result2 + (this.hasNewNotification ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshTokenModel)) {
            return false;
        }
        RefreshTokenModel refreshTokenModel = (RefreshTokenModel) obj;
        if (!Intrinsics.areEqual(this.accessToken, refreshTokenModel.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, refreshTokenModel.refreshToken)) {
            return false;
        }
        if (this.isValidEmail != refreshTokenModel.isValidEmail) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessTokenExpirationDate, refreshTokenModel.accessTokenExpirationDate)) {
            return false;
        }
        if (this.insuranceType != refreshTokenModel.insuranceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationalId, refreshTokenModel.nationalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationality, refreshTokenModel.nationality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insuranceInfo, refreshTokenModel.insuranceInfo)) {
            return false;
        }
        if (this.hasNewNotification != refreshTokenModel.hasNewNotification) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.accessToken);
        out.writeString(this.refreshToken);
        // Booleans are written as the ints 1 or 0, and the creator turns any non-zero value back
        // into true.
        out.writeInt(this.isValidEmail ? 1 : 0);
        out.writeString(this.accessTokenExpirationDate);
        out.writeInt(this.insuranceType);
        // writeString accepts null, so the nullable identity strings need no marker, unlike
        // insuranceInfo below.
        out.writeString(this.nationalId);
        out.writeString(this.nationality);
        InsuranceModel insuranceModel = this.insuranceInfo;
        // A 1 marker is followed by the nested model's three strings in place; a 0 alone means no
        // insurance data. The creator reads the same marker to decide whether to call
        // InsuranceModel.CREATOR.
        if (insuranceModel != null) {
            out.writeInt(1);
            insuranceModel.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
        out.writeInt(this.hasNewNotification ? 1 : 0);
    }

    public static final class RefreshTokenModelCreator implements Creator {
        @Override
        public RefreshTokenModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so each read lines up with the write order above.
            // Adding, removing or reordering a field requires changing both methods together, or
            // every later value is read from the wrong position.
            return new RefreshTokenModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : InsuranceModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
            );
        }

        @Override
        public RefreshTokenModel[] newArray(int size) {
            return new RefreshTokenModel[size];
        }
    }
}
