/*
 * Holds an insurance policy summary (company, plan, status, start date and end date) as five
 * nullable strings that Gson fills from matching JSON keys. equals, hashCode and toString cover
 * all five fields. The Parcelable side writes them as five strings, and the nested creator reads
 * them back in the same order.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceDetailsModel implements Parcelable {

    /**
     * Public static field that Android uses to recreate this model from a parcel.
     */
    public static final Parcelable.Creator<InsuranceDetailsModel> CREATOR = new InsuranceDetailsModelCreator();

    @com.google.gson.annotations.SerializedName("companyName")
    public final String companyName;

    @com.google.gson.annotations.SerializedName("medicalPlan")
    public final String medicalPlan;

    @com.google.gson.annotations.SerializedName("status")
    public final String status;

    /**
     * Dates stay as the raw strings from JSON; nothing here parses or checks them, so comparisons
     * between dates are plain text comparisons.
     */
    @com.google.gson.annotations.SerializedName("startDate")
    public final String startDate;

    @com.google.gson.annotations.SerializedName("endDate")
    public final String endDate;

    public InsuranceDetailsModel(String companyName, String medicalPlan, String status, String startDate, String endDate) {
        this.companyName = companyName;
        this.medicalPlan = medicalPlan;
        this.status = status;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InsuranceDetailsModel)) {
            return false;
        } else {
            InsuranceDetailsModel insuranceDetailsModel = (InsuranceDetailsModel) other;
            // Null-safe comparison: two nulls match, and a null never matches a non-null.
            if (!Intrinsics.areEqual(this.companyName, insuranceDetailsModel.companyName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.medicalPlan, insuranceDetailsModel.medicalPlan)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, insuranceDetailsModel.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, insuranceDetailsModel.startDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, insuranceDetailsModel.endDate)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        String companyName = this.companyName;
        int result = 0;
        // Uses the usual 31-multiplier fold in field order, with null counting as 0; e.g. only
        // status "A" set gives 65*31*31 = 62465, because two more fields follow it and each
        // multiplies the total by 31 once.
        int hash = (companyName == null ? 0 : companyName.hashCode()) * 31;
        String medicalPlan = this.medicalPlan;
        hash = (hash + (medicalPlan == null ? 0 : medicalPlan.hashCode())) * 31;
        String status = this.status;
        hash = (hash + (status == null ? 0 : status.hashCode())) * 31;
        String startDate = this.startDate;
        hash = (hash + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDate;
        if (endDate != null) {
            result = endDate.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InsuranceDetailsModel(companyName=");
        sb.append(this.companyName);
        sb.append(", medicalPlan=");
        sb.append(this.medicalPlan);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        // The chained appends finish the same "Name(field=value, ...)" text that the other models
        // build.
        return sb.append(this.endDate).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the five strings in field order; Parcel.writeString accepts null, so a missing
        // field stays null after the round trip.
        out.writeString(this.companyName);
        out.writeString(this.medicalPlan);
        out.writeString(this.status);
        out.writeString(this.startDate);
        out.writeString(this.endDate);
    }

    public static final class InsuranceDetailsModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation makes the five reads match the write order.
            // Because all the values are strings, swapping two constructor arguments here would
            // silently swap those fields with no error.
            return new InsuranceDetailsModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Supplies a typed array when Parcel reads several of these at once.
            return new InsuranceDetailsModel[size];
        }
    }
}
