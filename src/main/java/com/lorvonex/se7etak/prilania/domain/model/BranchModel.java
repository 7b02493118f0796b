/*
 * Models a branch with nullable id, name and address, filled by Gson from JSON keys, and offers it
 * as a selectable item through SelectModel's getId, getName and getDescription. Those getters turn
 * missing values into 0 or an empty string, while equals, hashCode and toString use the raw
 * fields. writeToParcel and the nested creator must keep one field order: an id flag, the id when
 * present, then name and address.
 */
package com.lorvonex.se7etak.prilania.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectModel;

public final class BranchModel extends SelectModel implements Parcelable {
    public static final Creator<BranchModel> CREATOR = new BranchModelCreator();
    @SerializedName("id")
    public final Integer id;
    @SerializedName("name")
    public final String name;
    @SerializedName("address")
    public final String address;

    /**
     * Rebuilds a branch by reading the parcel in the order writeToParcel writes it. The first int
     * is a presence flag, so a null id takes one int and a present id takes two.
     */
    public static final class BranchModelCreator implements Creator<BranchModel> {
        @Override
        public BranchModel createFromParcel(Parcel parcel) {
            Integer id;
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                id = Integer.valueOf(parcel.readInt());
            }
            return new BranchModel(id, parcel.readString(), parcel.readString());
        }

        @Override
        public BranchModel[] newArray(int size) {
            return new BranchModel[size];
        }
    }

    @Override
    public int getId() {
        // A missing id maps to 0, so callers of getId cannot tell a null id from an explicit 0.
        Integer id = this.id;
        if (id != null) {
            return id.intValue();
        }
        return 0;
    }

    @Override
    public String getDescription() {
        // The address serves as the selection description, and null becomes an empty string.
        String address = this.address;
        if (address == null) {
            address = "";
        }
        return address;
    }

    @Override
    public String getName() {
        String name = this.name;
        if (name == null) {
            return "";
        }
        return name;
    }

    public BranchModel(Integer id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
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
        if (!(other instanceof BranchModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((BranchModel) other).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((BranchModel) other).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, ((BranchModel) other).address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        // Combines the three fields with multiplier 31, with null counting as 0; for id 5 with
        // name and address null, the result is (5*31+0)*31+0 = 4805.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String address = this.address;
        if (address != null) {
            i = address.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BranchModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer id = this.id;
        int intValue;
        // For a null id only the single 0 is written, which is the flag the creator checks before
        // reading an id; for id 7 the ints written are 1 then 7.
        if (id == null) {
            intValue = 0;
        } else {
            out.writeInt(1);
            intValue = id.intValue();
        }
        out.writeInt(intValue);
        out.writeString(this.name);
        out.writeString(this.address);
    }
}
