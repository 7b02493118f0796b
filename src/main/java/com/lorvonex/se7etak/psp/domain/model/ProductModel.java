/*
 * Holds an integer id and a name, mapped from JSON by Gson and sent through a Parcel as an int
 * followed by a string; equals and hashCode are built on both values.
 */
package com.lorvonex.se7etak.psp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductModel implements Parcelable {
    public static final Parcelable.Creator<ProductModel> CREATOR = new ProductModelCreator();
    @SerializedName("id")
    public final int productId;
    @SerializedName("name")
    public final String name;

    /**
     * Reads the int id before the name string, mirroring writeToParcel; because the id is a
     * primitive, no presence flag comes before it.
     */
    public static final class ProductModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProductModel(parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ProductModel[size];
        }
    }

    public ProductModel(int productId, String name) {
        this.productId = productId;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id is compared with != because it is a primitive; only the nullable name needs
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductModel)) {
            return false;
        }
        ProductModel productModel = (ProductModel) other;
        if (this.productId != productModel.productId) {
            return false;
        }
        return Intrinsics.areEqual(this.name, productModel.name);
    }

    /**
     * Example: productId 2 and name null give Integer.hashCode(2) × 31 + 0 = 62.
     */
    public int hashCode() {
        int hashCode = Integer.hashCode(this.productId) * 31;
        String name = this.name;
        return hashCode + (name == null ? 0 : name.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ProductModel(id=");
        builder.append(this.productId);
        builder.append(", name=");
        return builder.append(this.name).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.productId);
        parcel.writeString(this.name);
    }
}
