/*
 * Holds a radiology center parsed by Gson, with nullable id, name, logo, price and branch list,
 * plus a mutable selected flag that has no JSON key. It moves between Android components as a
 * Parcelable: writeToParcel emits fields in a fixed order and puts a 0/1 presence flag before each
 * nullable number and the list. The nested creator reads them back in that same order and hands
 * each branch to BranchModel's creator. equals and hashCode include selected, so toggling it
 * changes equality and the hash of an instance already held in a hash-based collection.
 */
package com.lorvonex.se7etak.prilania.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RadiologyCenterModel implements Parcelable {
    public static final Creator<RadiologyCenterModel> CREATOR = new RadiologyCenterModelCreator();
    @SerializedName("id")
    public final Integer id;
    @SerializedName("name")
    public final String name;
    @SerializedName("logo")
    public final String logo;
    @SerializedName("price")
    public final Double price;
    @SerializedName("branches")
    public final List<BranchModel> branches;
    /**
     * It has no annotation, so Gson leaves it at its default for parsed centers; it is written to
     * and read from the parcel as the last int.
     */
    public boolean selected;

    public static final class RadiologyCenterModelCreator implements Creator<RadiologyCenterModel> {
        @Override
        public RadiologyCenterModel createFromParcel(Parcel parcel) {
            Integer id;
            Double price;
            ArrayList branches;
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                id = Integer.valueOf(parcel.readInt());
            }
            String name = parcel.readString();
            String logo = parcel.readString();
            if (parcel.readInt() == 0) {
                price = null;
            } else {
                price = Double.valueOf(parcel.readDouble());
            }
            if (parcel.readInt() == 0) {
                branches = null;
            } else {
                // The size prefix drives the loop, so a count of 3 reads three branches, counting
                // down to 0. A count of 0 gives an empty list, while a 0 flag gives null.
                int readInt = parcel.readInt();
                ArrayList<Object> branchList = new ArrayList<>(readInt);
                while (true) {
                    if (!(readInt != 0)) {
                        break;
                    }
                    branchList.add(BranchModel.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
                branches = branchList;
            }
            // The final int is the selected flag, and any non-zero value means true.
            return new RadiologyCenterModel(id, name, logo, price, branches, parcel.readInt() != 0);
        }

        @Override
        public RadiologyCenterModel[] newArray(int size) {
            return new RadiologyCenterModel[size];
        }
    }

    public RadiologyCenterModel(Integer id, String name, String logo, Double price, List<BranchModel> branches, boolean selected) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.price = price;
        this.branches = branches;
        this.selected = selected;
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
        if (!(other instanceof RadiologyCenterModel)) {
            return false;
        }
        RadiologyCenterModel radiologyCenterModel = (RadiologyCenterModel) other;
        if (!Intrinsics.areEqual(this.id, radiologyCenterModel.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, radiologyCenterModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, radiologyCenterModel.logo)) {
            return false;
        }
        // Price is compared as boxed Doubles, so Double.equals applies: NaN equals NaN, and 0.0
        // differs from -0.0.
        if (!Intrinsics.areEqual((Object) this.price, (Object) radiologyCenterModel.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branches, radiologyCenterModel.branches)) {
            return false;
        }
        if (this.selected == radiologyCenterModel.selected) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String logo = this.logo;
        int hashCode3 = (hashCode2 + (logo == null ? 0 : logo.hashCode())) * 31;
        Double price = this.price;
        int hashCode4 = (hashCode3 + (price == null ? 0 : price.hashCode())) * 31;
        List<BranchModel> branches = this.branches;
        if (branches != null) {
            i = branches.hashCode();
        }
        // Six fields fold in with multiplier 31; nulls count as 0 and selected adds 1 or 0. With
        // only id 2 set and selected true, the result is 2*31^5+1 = 57258303.
        return ((hashCode4 + i) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RadiologyCenterModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", branches=");
        sb.append(this.branches);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id.intValue());
        }
        out.writeString(this.name);
        out.writeString(this.logo);
        Double price = this.price;
        if (price == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(price.doubleValue());
        }
        List<BranchModel> branches = this.branches;
        if (branches == null) {
            out.writeInt(0);
        } else {
            // 1 marks a present list, followed by its size and items
            out.writeInt(1);
            out.writeInt(branches.size());
            Iterator<BranchModel> iterator = branches.iterator();
            while (iterator.hasNext()) {
                // Each branch writes its own fields inline with no per-item flag, which matches
                // the creator's plain per-item reads.
                iterator.next().writeToParcel(out, flags);
            }
        }
        out.writeInt(this.selected ? 1 : 0);
    }
}
