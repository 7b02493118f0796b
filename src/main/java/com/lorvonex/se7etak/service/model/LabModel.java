package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.parcel.ParcelDoubleWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * selected is mutable and counts in equals and hashCode. Changing it while the object is a hash
 * key or set member leaves it in the wrong bucket.
 */
public final class LabModel implements Parcelable {
    public static final Creator<LabModel> CREATOR = new LabModelCreator();

    @SerializedName("branches")
    public final List<com.lorvonex.se7etak.prilania.domain.model.BranchModel> branches;

    @SerializedName("description")
    public final String description;

    @SerializedName("homeVisitFees")
    public final Double homeVisitFees;

    @SerializedName("id")
    public final int id;

    @SerializedName("logo")
    public final String logo;

    @SerializedName("name")
    public final String name;

    public boolean selected;

    @SerializedName("tests")
    public final List<TestModel> tests;

    @SerializedName("totalPrice")
    public final Double totalPrice;

    public LabModel(
            int i,
            String str,
            String str2,
            String str3,
            Double d,
            Double d2,
            List<TestModel> list,
            List<com.lorvonex.se7etak.prilania.domain.model.BranchModel> list2,
            boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.id = i;
        this.name = str;
        this.description = str2;
        this.logo = str3;
        this.totalPrice = d;
        this.homeVisitFees = d2;
        this.tests = list;
        this.branches = list2;
        this.selected = z;
    }

    // Fields whose mask bit is clear are taken from the arguments.
    public static LabModel copy(
            LabModel labModel,
            int i,
            String name,
            String description,
            String logo,
            Double totalPrice,
            Double d,
            List listPair,
            List branches,
            boolean z,
            int i2) {

        // Mask bits are 1 id, 2 name, 4 description, 8 logo, 16 totalPrice, 32 homeVisitFees, 64
        // tests, 128 branches, 256 selected, and a set bit keeps labModel's value. For example,
        // mask 510 keeps everything except id, which is taken from i.
        int id = ((i2 & 1) != 0) ? labModel.id : i;
        String name2 = (i2 & 2) != 0 ? labModel.name : name;
        String description2 = (i2 & 4) != 0 ? labModel.description : description;
        String logo2 = (i2 & 8) != 0 ? labModel.logo : logo;
        Double totalPrice2 = (i2 & 16) != 0 ? labModel.totalPrice : totalPrice;
        Double homeVisitFees = (i2 & 32) != 0 ? labModel.homeVisitFees : d;
        List tests = ((i2 & 64) != 0 ? labModel.tests : listPair);
        List branches2 = (i2 & 128) != 0 ? labModel.branches : branches;
        boolean selected = (i2 & 256) != 0 ? labModel.selected : z;

        return new LabModel(
                id,
                name2,
                description2,
                logo2,
                totalPrice2,
                homeVisitFees,
                tests,
                branches2,
                selected
        );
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
        if (!(obj instanceof LabModel)) {
            return false;
        }
        LabModel labModel = (LabModel) obj;
        if (this.id != labModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, labModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, labModel.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, labModel.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalPrice, labModel.totalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeVisitFees, labModel.homeVisitFees)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tests, labModel.tests)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branches, labModel.branches)) {
            return false;
        }
        return this.selected == labModel.selected;
    }

    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        int a = (this.name.hashCode() + hashCode) * 31;
        String str = this.description;
        int hashCode3 = (a + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.logo;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d = this.totalPrice;
        int hashCode5 = (hashCode4 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.homeVisitFees;
        int hashCode6 = (hashCode5 + (d2 == null ? 0 : d2.hashCode())) * 31;
        int hashCode7 = (this.tests.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.branches.hashCode() + hashCode7) * 31;
        return hashCode8 + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("LabModel(id=");
        a.append(this.id);
        a.append(", name=");
        a.append(this.name);
        a.append(", description=");
        a.append(this.description);
        a.append(", logo=");
        a.append(this.logo);
        a.append(", totalPrice=");
        a.append(this.totalPrice);
        a.append(", homeVisitFees=");
        a.append(this.homeVisitFees);
        a.append(", tests=");
        a.append(this.tests);
        a.append(", branches=");
        a.append(this.branches);
        a.append(", selected=");
        a.append(this.selected);
        a.append(')');
        return a.toString();
    }

    /**
     * This write order must mirror LabModelCreator.createFromParcel field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.logo);
        // The reader reads an int flag and then a double only if the flag is non-zero. Null
        // therefore writes a single 0, and a present value must be written as 1 then the double.
        Double d = this.totalPrice;
        if (d == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, d);
        }
        Double d2 = this.homeVisitFees;
        if (d2 == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, d2);
        }
        // The reader takes an int count before each list's elements, so the count must come first
        // and the elements must follow in list order.
        parcel.writeInt(this.tests.size()); Iterator testIterator = this.tests.iterator();
        while (testIterator.hasNext()) {
            ((TestModel) testIterator.next()).writeToParcel(parcel, i);
        }
        parcel.writeInt(this.branches.size()); Iterator it = this.branches.iterator();
        while (it.hasNext()) {
            ((com.lorvonex.se7etak.prilania.domain.model.BranchModel) it.next()).writeToParcel(parcel, i);
        }
        // selected is written last, after both lists, because the reader consumes it last.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class LabModelCreator implements Creator<LabModel> {
        @Override
        public LabModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int i = parcel.readInt();
            String str = parcel.readString();
            String str2 = parcel.readString();
            String str3 = parcel.readString();
            // A flag of 0 means null and no double follows, so nothing more is read for that
            // field.
            Double d = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double d2 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());

            // For an empty list the count is 0 and the loop below never runs.
            int size = parcel.readInt();
            ArrayList<TestModel> createYProxyList = new ArrayList<>(size);
            int i2 = 0;
            // The loop stops only when the returned index equals size exactly, so each readItems
            // call must return the next index.
            while (i2 != size) {
                i2 = ParcelListReader
                        .readItem(TestModel
                                        .CREATOR,
                                parcel,
                                createYProxyList,
                                i2,
                                1);
            }
            // The branch list follows the same count-then-elements layout as tests.
            int size2 = parcel.readInt();

            ArrayList<com.lorvonex.se7etak.prilania.domain.model.BranchModel> arrayList = new ArrayList<>(size2);
            int i3 = 0;
            while (i3 != size2) {
                i3 = ParcelListReader.readItem(com.lorvonex.se7etak.prilania.domain.model.BranchModel.CREATOR,
                        parcel, arrayList, i3, 1);
            }

            // Arguments evaluate left to right, so the final readInt for selected runs after both
            // lists are consumed.
            return new LabModel(
                    i,
                    str,
                    str2,
                    str3,
                    d,
                    d2,
                    createYProxyList,
                    arrayList,
                    parcel.readInt() != 0
            );
        }

        @Override
        public LabModel[] newArray(int i) {
            return new LabModel[i];
        }
    }
}
