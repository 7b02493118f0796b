/*
 * Carries a center's logo, status, name, test count and list of test results as Gson maps them
 * from JSON, and moves them through an Android Parcel. writeToParcel and CREATOR share one field
 * order. Each nullable Integer is preceded by a presence flag so that null survives the trip.
 * equals and hashCode cover all five fields, using null-safe comparison and using 0 as the hash of
 * a null field.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CenterModel implements Parcelable {
    @SerializedName("logo")
    public final String logo;
    @SerializedName("statusId")
    public final Integer statusId;
    @SerializedName("name")
    public final String name;
    @SerializedName("testsNumber")
    public final Integer testsNumber;
    @SerializedName("testResults")
    public final List<String> testResults;

    public CenterModel(String logo, Integer statusId, String name, Integer testsNumber, List<String> testResults) {
        this.logo = logo;
        this.statusId = statusId;
        this.name = name;
        this.testsNumber = testsNumber;
        this.testResults = testResults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(logo);
        // A nullable Integer is written as a flag: 0 alone for null, or 1 followed by the value,
        // so statusId 5 becomes 1, 5.
        if (statusId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(statusId);
        }
        out.writeString(name);
        if (testsNumber == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(testsNumber);
        }
        // The list is written last, so createFromParcel must read it last with
        // createStringArrayList.
        out.writeStringList(testResults);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CenterModel)) return false;
        CenterModel model = (CenterModel) o;
        if (!Intrinsics.areEqual(this.logo, model.logo)) return false;
        if (!Intrinsics.areEqual(this.statusId, model.statusId)) return false;
        if (!Intrinsics.areEqual(this.name, model.name)) return false;
        if (!Intrinsics.areEqual(this.testsNumber, model.testsNumber)) return false;
        if (!Intrinsics.areEqual(this.testResults, model.testResults)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the logo hash and folds in each later field with the factor 31, so the order
        // of the fields affects the result.
        int result = this.logo == null ? 0 : this.logo.hashCode();
        result = 31 * result + (this.statusId == null ? 0 : this.statusId.hashCode());
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        result = 31 * result + (this.testsNumber == null ? 0 : this.testsNumber.hashCode());
        result = 31 * result + (this.testResults == null ? 0 : this.testResults.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CenterModel(logo=");
        sb.append(this.logo);
        sb.append(", statusId=");
        sb.append(this.statusId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", testsNumber=");
        sb.append(this.testsNumber);
        sb.append(", testResults=");
        sb.append(this.testResults);
        sb.append(')');
        return sb.toString();
    }

    public static final Creator<CenterModel> CREATOR = new Creator<CenterModel>() {
        public CenterModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments run left to right. Each readInt() == 0 test consumes the flag, and the
            // next readInt consumes the value only when the flag is non-zero. The ints 1, 5 give
            // statusId 5, and a lone 0 gives null without reading further.
            return new CenterModel(parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.createStringArrayList());
        }

        public CenterModel[] newArray(int i) {
            return new CenterModel[i];
        }
    };
}
