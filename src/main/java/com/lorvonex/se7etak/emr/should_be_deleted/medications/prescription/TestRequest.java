/*
 * Describes a test request: a center name, a list of test names, a test date string and a list of
 * result paths, all optional, mapped from JSON and sent as a Parcelable. writeToParcel and CREATOR
 * use the fixed order center name, test names, date, result paths. They need no presence flags
 * because Parcel's string and string-list methods carry null themselves.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TestRequest implements Parcelable {

    @SerializedName("centerName")
    public final String centerName;

    @SerializedName("testNames")
    public final List<String> testNames;

    @SerializedName("testDate")
    public final String testDate;

    @SerializedName("testResultPath")
    public final List<String> testResultPath;

    public static final Parcelable.Creator<TestRequest> CREATOR = new Parcelable.Creator<TestRequest>() {
        @Override
        public TestRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the write order exactly. Java evaluates these arguments left to right,
            // so reordering either side would shift every later field.
            return new TestRequest(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public TestRequest[] newArray(int size) {
            return new TestRequest[size];
        }
    };

    /**
     * No null checks: every field may be null, and the equals, hashCode and parcel code all handle
     * that.
     */
    public TestRequest(String centerName, List<String> testNames, String testDate, List<String> testResultPath) {
        this.centerName = centerName;
        this.testNames = testNames;
        this.testDate = testDate;
        this.testResultPath = testResultPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TestRequest)) {
            return false;
        }
        TestRequest testRequest = (TestRequest) obj;
        return Intrinsics.areEqual(this.centerName, testRequest.centerName) && Intrinsics.areEqual(this.testNames, testRequest.testNames) && Intrinsics.areEqual(this.testDate, testRequest.testDate) && Intrinsics.areEqual(this.testResultPath, testRequest.testResultPath);
    }

    @Override
    public int hashCode() {
        String centerName = this.centerName;
        int lastHash = 0;
        // Each step multiplies the running hash by 31 and adds the next field's hash, using 0 for
        // null.
        int hash = (centerName == null ? 0 : centerName.hashCode()) * 31;
        List<String> testNames = this.testNames;
        int withTestNames = (hash + (testNames == null ? 0 : testNames.hashCode())) * 31;
        String testDate = this.testDate;
        int withTestDate = (withTestNames + (testDate == null ? 0 : testDate.hashCode())) * 31;
        List<String> testResultPath = this.testResultPath;
        if (testResultPath != null) {
            lastHash = testResultPath.hashCode();
        }
        // Example: with every field null the result is 0; with only testDate set to a string whose
        // hash is d, it is d * 31.
        return withTestDate + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TestRequest(centerName=");
        builder.append(this.centerName);
        builder.append(", testNames=");
        builder.append(this.testNames);
        builder.append(", testDate=");
        builder.append(this.testDate);
        builder.append(", testResultPath=");
        return builder.append(this.testResultPath).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.centerName);
        // A null list is written so that createStringArrayList gives null back, keeping the round
        // trip exact.
        parcel.writeStringList(this.testNames);
        parcel.writeString(this.testDate);
        parcel.writeStringList(this.testResultPath);
    }
}
