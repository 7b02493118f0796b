/*
 * Holds a branch record (id, name, address, telephone, email, logo and a nullable active flag),
 * mapped by Gson annotations and exposed through SelectModel's overridden getters. Equality and
 * hashing cover all seven fields. writeToParcel and BranchModelCreator have to keep the same field
 * order, because a Parcel is read back by position with no field names.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import selection.SelectModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BranchModel extends SelectModel implements Parcelable {
    /**
     * Android rebuilds parcelled instances through this field, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<BranchModel> CREATOR = new BranchModelCreator();

    @SerializedName("address")
    public final String address;

    @SerializedName("email")
    public final String email;

    @SerializedName("id")
    public final int id;

    @SerializedName("isActive")
    public final Boolean isActive;

    @SerializedName("logo")
    public final String logo;

    @SerializedName("name")
    public final String name;

    @SerializedName("telephoneNumber")
    public final String telephoneNumber;

    public BranchModel(int id, String name, String address, String telephoneNumber, String email, String logo, Boolean isActive) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.telephoneNumber = telephoneNumber;
        this.email = email;
        this.logo = logo;
        this.isActive = isActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    /**
     * A null name comes back as an empty string, while getAddress returns a null address
     * unchanged.
     */
    @Override
    public String getName() {
        String name = this.name;
        return name == null ? "" : name;
    }

    /**
     * Each field is compared with null-safe areEqual, so two instances holding nulls in the same
     * fields are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BranchModel)) {
            return false;
        }
        BranchModel branchModel = (BranchModel) other;
        if (this.id != branchModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, branchModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, branchModel.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephoneNumber, branchModel.telephoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, branchModel.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, branchModel.logo)) {
            return false;
        }
        return Intrinsics.areEqual(this.isActive, branchModel.isActive);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain in field order, with each null contributing 0 and int
        // overflow wrapping. Example: id 1 with every other field null gives 31, then 961, 29791,
        // 923521, 28629151 and 887503681, and the null isActive adds 0.
        int hashCode = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int i = 0;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String address = this.address;
        int hashCode3 = (hashCode2 + (address == null ? 0 : address.hashCode())) * 31;
        String telephoneNumber = this.telephoneNumber;
        int hashCode4 = (hashCode3 + (telephoneNumber == null ? 0 : telephoneNumber.hashCode())) * 31;

        String email = this.email;
        int hashCode6 = (hashCode4 + (email == null ? 0 : email.hashCode())) * 31;

        String logo = this.logo;
        int hashCode8 = (hashCode6 + (logo == null ? 0 : logo.hashCode())) * 31;

        Boolean isActive = this.isActive;
        if (isActive != null) {
            i = isActive.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public String toString() {
        // The label reads branchId although the field is id, so anything parsing this text has to
        // expect that label.
        StringBuilder builder = new StringBuilder("BranchModel(branchId=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", telephoneNumber=");
        builder.append(this.telephoneNumber);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.telephoneNumber);
        parcel.writeString(this.email);
        parcel.writeString(this.logo);
        // isActive uses a presence flag: null writes a single 0, true writes 1 then 1, and false
        // writes 1 then 0.
        Boolean isActive = this.isActive;
        if (isActive == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(isActive.booleanValue() ? 1 : 0);
        }
    }

    public static final class BranchModelCreator implements Parcelable.Creator<BranchModel> {
        @Override
        public BranchModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order exactly.
            // The last argument reads the flag and reads a second int only when that flag is
            // nonzero.
            return new BranchModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public BranchModel[] newArray(int size) {
            return new BranchModel[size];
        }
    }
}
