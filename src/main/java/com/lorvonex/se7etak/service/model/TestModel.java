/*
 * Holds a lab test with an id, a non-null name and a price, mapped by Gson annotations. Equality,
 * hashing, text form and parcel encoding all use those three fields in that order. LabModel writes
 * these bytes inline inside its test list and reads them back through this class's CREATOR.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TestModel implements Parcelable {
    public static final Creator<TestModel> CREATOR = new TestModelCreator();

    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    @SerializedName("price")
    public final double price;

    public TestModel(int id, String name, double price) {
        // hashCode relies on this check, because it calls name.hashCode() without testing for
        // null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.price = price;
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
        if (!(other instanceof TestModel)) {
            return false;
        }
        TestModel testModel = (TestModel) other;
        if (this.id != testModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, testModel.name)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Double.hashCode in hashCode.
        return Double.compare(this.price, testModel.price) == 0;
    }

    @Override
    public int hashCode() {
        // Example: id 1, name "A" and price 0.0 give 31, then (65 + 31) × 31 = 2976, and
        // Double.hashCode(0.0) adds 0, for a result of 2976.
        int hashCode = Integer.hashCode(this.id) * 31;
        int a = (this.name.hashCode() + hashCode) * 31;
        return Double.hashCode(this.price) + a;
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("TestModel(id=");
        a.append(this.id);
        a.append(", name=");
        a.append(this.name);
        a.append(", price=");
        a.append(this.price);
        a.append(')');
        return a.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order is int, string, double, and TestModelCreator reads in the same order.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeDouble(this.price);
    }

    public static final class TestModelCreator implements Creator<TestModel> {
        @Override
        public TestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TestModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readDouble());
        }

        @Override
        public TestModel[] newArray(int size) {
            return new TestModel[size];
        }
    }
}
