/*
 * Holds one branch of a center as read from JSON through the Gson field names, and hands it to the
 * SelectModel base through getId, getName and getAddress. It can be written into an Android Parcel
 * and rebuilt by CREATOR, which reads the fields back in the same order they were written. equals,
 * hashCode and toString cover all three fields.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectModel;

public final class CenterBranchesModel extends SelectModel implements Parcelable {
    @SerializedName("id")
    public final int branchId;
    @SerializedName("name")
    public final String name;
    @SerializedName("address")
    public final String address;

    public CenterBranchesModel(int branchId, String name, String address) {
        this.branchId = branchId;
        this.name = name;
        this.address = address;
    }

    // Item id
    @Override
    public int getId() {
        return branchId;
    }

    // Secondary text: the branch address
    @Override
    public String getAddress() {
        return address;
    }

    // Display text: the branch name, empty when missing
    @Override
    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order is id, name, address, and it must match the read order in
        // createFromParcel. writeString accepts null, so a missing name or address comes back as
        // null.
        out.writeInt(branchId);
        out.writeString(name);
        out.writeString(address);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CenterBranchesModel)) return false;
        CenterBranchesModel model = (CenterBranchesModel) o;
        if (this.branchId != model.branchId) return false;
        // areEqual treats two nulls as equal, so two branches with the same id and both names
        // missing still compare equal.
        if (!Intrinsics.areEqual(this.name, model.name)) return false;
        if (!Intrinsics.areEqual(this.address, model.address)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself. For id 7 with a null name and address, the
        // result goes 7, then 217, then 6727.
        int result = Integer.hashCode(this.branchId);
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        result = 31 * result + (this.address == null ? 0 : this.address.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CenterBranchesModel(branchId=");
        sb.append(this.branchId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(')');
        return sb.toString();
    }

    public static final Creator<CenterBranchesModel> CREATOR = new Creator<CenterBranchesModel>() {
        public CenterBranchesModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the int is read first, then name,
            // then address, matching writeToParcel.
            return new CenterBranchesModel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public CenterBranchesModel[] newArray(int size) {
            return new CenterBranchesModel[size];
        }
    };
}
