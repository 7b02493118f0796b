package com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import java.util.List;

import qk.c0_2;

import rg.b_2;

/**
 * All four fields may be null, and the constructor accepts any values. The lists use
 * writeStringList, so a null list reads back as null and an empty one as empty.
 */
public final class TestRequest implements Parcelable {

    @b_2("centerName")
    public final String centerName;

    @b_2("testNames")
    public final List<String> testNames;

    @b_2("testDate")
    public final String testDate;

    @b_2("testResultPath")
    public final List<String> testResultPath;

    public static final Parcelable.Creator<TestRequest> CREATOR = new Parcelable.Creator<TestRequest>() {
        @Override
        public TestRequest createFromParcel(Parcel parcel) {
            c0_2.j(parcel, "parcel");
            // Arguments are evaluated left to right, so the parcel reads happen in constructor
            // order. That order must equal the write order in writeToParcel.
            return new TestRequest(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public TestRequest[] newArray(int size) {
            return new TestRequest[size];
        }
    };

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
        return c0_2.e(this.centerName, testRequest.centerName) && c0_2.e(this.testNames, testRequest.testNames) && c0_2.e(this.testDate, testRequest.testDate) && c0_2.e(this.testResultPath, testRequest.testResultPath);
    }

    @Override
    public int hashCode() {
        String centerName = this.centerName;
        int lastHash = 0;
        // Fields fold left to right as (previous + hash) * 31, except the last one, which is added
        // without a multiply. Nulls count as 0.
        int hash = (centerName == null ? 0 : centerName.hashCode()) * 31;
        List<String> testNames = this.testNames;
        int withTestNames = (hash + (testNames == null ? 0 : testNames.hashCode())) * 31;
        String testDate = this.testDate;
        int withTestDate = (withTestNames + (testDate == null ? 0 : testDate.hashCode())) * 31;
        List<String> testResultPath = this.testResultPath;
        if (testResultPath != null) {
            lastHash = testResultPath.hashCode();
        }
        return withTestDate + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = c_2.a("TestRequest(centerName=");
        builder.append(this.centerName);
        builder.append(", testNames=");
        builder.append(this.testNames);
        builder.append(", testDate=");
        builder.append(this.testDate);
        builder.append(", testResultPath=");
        return androidx.room.util.b_2.a(builder, this.testResultPath, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        c0_2.j(parcel, "out");
        // Changing this order shifts every later read in CREATOR.
        parcel.writeString(this.centerName);
        // No presence flag is needed here, because writeStringList encodes null itself.
        parcel.writeStringList(this.testNames);
        parcel.writeString(this.testDate);
        parcel.writeStringList(this.testResultPath);
    }
}
