/*
 * Holds an insurance company name, status and medical plan as three nullable strings. Gson fills
 * them, and the model travels in a Parcel either alone or nested inside RefreshTokenModel's
 * parcel. equals, hashCode and toString all use the same three fields, so instances with matching
 * strings, including matching nulls, are equal and have equal hashes.
 */
package com.lorvonex.core.shared_pref.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class InsuranceModel implements Parcelable {
    public static final Parcelable.Creator<InsuranceModel> CREATOR = new InsuranceModelCreator();
    @SerializedName("companyName")
    public final String companyName;
    @SerializedName("status")
    public final String status;
    @SerializedName("medicalPlan")
    public final String medicalPlan;

    public InsuranceModel() {
       // Leaves all three fields null, which hashCode maps to 0 and toString prints as null.
       this(null, null, null);
    }

    public InsuranceModel(String companyName, String status, String medicalPlan) {
        this.companyName = companyName;
        this.status = status;
        this.medicalPlan = medicalPlan;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InsuranceModel(companyName=");
        sb.append(this.companyName);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", medicalPlan=");
        sb.append(this.medicalPlan);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = this.companyName == null ? 0 : this.companyName.hashCode();
        // Each null field adds 0, so when all fields are null the result is (0 * 31 + 0) * 31 + 0
        // = 0.
        result = ((result * 31) + (this.status == null ? 0 : this.status.hashCode())) * 31;
        return result + (this.medicalPlan == null ? 0 : this.medicalPlan.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsuranceModel)) {
            return false;
        }
        InsuranceModel insuranceModel = (InsuranceModel) obj;
        if (!Intrinsics.areEqual(this.companyName, insuranceModel.companyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, insuranceModel.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.medicalPlan, insuranceModel.medicalPlan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString and readString both carry null, so no markers are needed. The strings are
        // read back in this same order, and RefreshTokenModel depends on this exact layout when it
        // nests the model.
        out.writeString(this.companyName);
        out.writeString(this.status);
        out.writeString(this.medicalPlan);
    }

    public static final class InsuranceModelCreator implements Creator {
        @Override
        public InsuranceModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, restoring companyName, status and medicalPlan in
            // the order they were written.
            return new InsuranceModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public InsuranceModel[] newArray(int size) {
            return new InsuranceModel[size];
        }
    }
}
