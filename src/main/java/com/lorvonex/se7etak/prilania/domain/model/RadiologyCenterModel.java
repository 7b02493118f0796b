package com.lorvonex.se7etak.prilania.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Radiology center with its price and branches. All JSON fields may be null, and selected is the
 * only mutable field.
 */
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
    public boolean selected;

    public static final class RadiologyCenterModelCreator implements Creator<RadiologyCenterModel> {
        @Override
        public RadiologyCenterModel createFromParcel(Parcel parcel) {
            Integer num;
            Double d;
            ArrayList arrayList;
            if (parcel.readInt() == 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            if (parcel.readInt() == 0) {
                d = null;
            } else {
                d = Double.valueOf(parcel.readDouble());
            }
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList<Object> arrayList2 = new ArrayList<>(readInt);
                // Counts down from the written size, so a size of 0 yields an empty list rather
                // than null.
                while (true) {
                    if (!(readInt != 0)) {
                        break;
                    }
                    arrayList2.add(BranchModel.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
                arrayList = arrayList2;
            }
            RadiologyCenterModel radiologyCenterModel = new RadiologyCenterModel(num, readString, readString2, d, arrayList, parcel.readInt() != 0);
            return radiologyCenterModel;
        }

        @Override
        public RadiologyCenterModel[] newArray(int i) {
            return new RadiologyCenterModel[i];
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

    /**
     * Price is compared with Double.equals, so NaN equals NaN and 0.0 differs from -0.0. Branches
     * are compared element by element, and selected counts too.
     */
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

    /**
     * Uses the same field order as equals. Nulls add 0, and selected adds 1 or 0 last.
     */
    @Override
    public int hashCode() {
        Integer num = this.id;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.logo;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d = this.price;
        int hashCode4 = (hashCode3 + (d == null ? 0 : d.hashCode())) * 31;
        List<BranchModel> list = this.branches;
        if (list != null) {
            i = list.hashCode();
        }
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

    /**
     * Must write in exactly the order createFromParcel reads, and nested branches use their own
     * layout. For example, a price of 150.0 writes 1 then 150.0, while null writes only 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer num = this.id;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.name);
        out.writeString(this.logo);
        Double d = this.price;
        if (d == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(d.doubleValue());
        }
        List<BranchModel> list = this.branches;
        if (list == null) {
            out.writeInt(0);
        } else {
            // 1 marks a present list, followed by its size and items
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<BranchModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags);
            }
        }
        out.writeInt(this.selected ? 1 : 0);
    }
}
