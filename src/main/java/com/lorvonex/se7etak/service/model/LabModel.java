/*
 * Holds a lab offer: name, description, logo, optional total price and home visit fee, a list of
 * TestModel items and a list of branches, all mapped by Gson annotations, plus a mutable selected
 * flag. The branches are the BranchModel type from the prilania domain package, not the
 * BranchModel in this package. copy rebuilds an instance field by field, taking each field from
 * the source or from the arguments according to a bit mask. writeToParcel and LabModelCreator have
 * to agree on field order, null flags and list size prefixes.
 */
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

public final class LabModel implements Parcelable {
    public static final Creator<LabModel> CREATOR = new LabModelCreator();

    /**
     * Each element is encoded and decoded by that BranchModel type's own writeToParcel and
     * CREATOR.
     */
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

    /**
     * selected is the only mutable field, and it takes part in equals and hashCode, so changing it
     * on an instance held in a hash-based collection changes that instance's hash.
     */
    public boolean selected;

    @SerializedName("tests")
    public final List<TestModel> tests;

    @SerializedName("totalPrice")
    public final Double totalPrice;

    /**
     * Only name is null-checked here. A null tests or branches list is accepted, but hashCode and
     * writeToParcel call methods on both lists and throw NullPointerException.
     */
    public LabModel(
            int id,
            String name,
            String description,
            String logo,
            Double totalPrice,
            Double homeVisitFees,
            List<TestModel> tests,
            List<com.lorvonex.se7etak.prilania.domain.model.BranchModel> branches,
            boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.description = description;
        this.logo = logo;
        this.totalPrice = totalPrice;
        this.homeVisitFees = homeVisitFees;
        this.tests = tests;
        this.branches = branches;
        this.selected = selected;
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
            int mask) {

        // The bits follow parameter order: 1 id, 2 name, 4 description, 8 logo, 16 totalPrice, 32
        // homeVisitFees, 64 tests, 128 branches, 256 selected. Example: mask 255 keeps the first
        // eight fields from labModel and takes selected from z, so z = true yields a selected copy
        // that shares the same list objects. A null name with bit 2 clear reaches the constructor
        // and fails its check.
        int id = ((mask & 1) != 0) ? labModel.id : i;
        String name2 = (mask & 2) != 0 ? labModel.name : name;
        String description2 = (mask & 4) != 0 ? labModel.description : description;
        String logo2 = (mask & 8) != 0 ? labModel.logo : logo;
        Double totalPrice2 = (mask & 16) != 0 ? labModel.totalPrice : totalPrice;
        Double homeVisitFees = (mask & 32) != 0 ? labModel.homeVisitFees : d;
        List tests = ((mask & 64) != 0 ? labModel.tests : listPair);
        List branches2 = (mask & 128) != 0 ? labModel.branches : branches;
        boolean selected = (mask & 256) != 0 ? labModel.selected : z;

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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The lists are compared through their own equals, so both element order and each
        // element's equality matter.
        if (!(other instanceof LabModel)) {
            return false;
        }
        LabModel labModel = (LabModel) other;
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
        // Follows the same field order as equals. Description, logo and both prices add 0 when
        // null, while name, tests and branches are dereferenced without a null check.
        int hashCode = Integer.hashCode(this.id) * 31;
        int hashCode2 = (this.name.hashCode() + hashCode) * 31;
        String description = this.description;
        int hashCode3 = (hashCode2 + (description == null ? 0 : description.hashCode())) * 31;
        String logo = this.logo;
        int hashCode4 = (hashCode3 + (logo == null ? 0 : logo.hashCode())) * 31;
        Double totalPrice = this.totalPrice;
        int hashCode5 = (hashCode4 + (totalPrice == null ? 0 : totalPrice.hashCode())) * 31;
        Double homeVisitFees = this.homeVisitFees;
        int hashCode6 = (hashCode5 + (homeVisitFees == null ? 0 : homeVisitFees.hashCode())) * 31;
        int hashCode7 = (this.tests.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.branches.hashCode() + hashCode7) * 31;
        return hashCode8 + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LabModel(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", logo=");
        builder.append(this.logo);
        builder.append(", totalPrice=");
        builder.append(this.totalPrice);
        builder.append(", homeVisitFees=");
        builder.append(this.homeVisitFees);
        builder.append(", tests=");
        builder.append(this.tests);
        builder.append(", branches=");
        builder.append(this.branches);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.logo);
        // createFromParcel reads an int flag and reads a double only when that flag is nonzero. A
        // null price therefore writes just 0, and a non-null price hands flag 1 and the value to
        // ParcelDoubleWriter.
        Double totalPrice = this.totalPrice;
        if (totalPrice == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, totalPrice);
        }
        Double homeVisitFees = this.homeVisitFees;
        if (homeVisitFees == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, homeVisitFees);
        }
        // Each list goes out as its size followed by every element's own encoding, with no
        // per-element null marker, so a null element throws here.
        parcel.writeInt(this.tests.size()); Iterator testIterator = this.tests.iterator();
        while (testIterator.hasNext()) {
            ((TestModel) testIterator.next()).writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.branches.size()); Iterator branchIterator = this.branches.iterator();
        while (branchIterator.hasNext()) {
            ((com.lorvonex.se7etak.prilania.domain.model.BranchModel) branchIterator.next()).writeToParcel(parcel, flags);
        }
        // selected is written last and is read last, after both lists.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class LabModelCreator implements Creator<LabModel> {
        @Override
        public LabModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String name = parcel.readString();
            String description = parcel.readString();
            String logo = parcel.readString();
            // A nonzero flag means a double follows; a zero flag means null, and nothing more is
            // read for that field.
            Double totalPrice = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double homeVisitFees = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());

            int size = parcel.readInt();
            ArrayList<TestModel> tests = new ArrayList<>(size);
            int testIndex = 0;
            // The loop relies on readItem returning the advanced index and stops once that index
            // equals size; a size of 0 reads no elements.
            while (testIndex != size) {
                testIndex = ParcelListReader
                        .readItem(TestModel
                                        .CREATOR,
                                parcel,
                                tests,
                                testIndex,
                                1);
            }
            int size2 = parcel.readInt();

            ArrayList<com.lorvonex.se7etak.prilania.domain.model.BranchModel> branches = new ArrayList<>(size2);
            int branchIndex = 0;
            while (branchIndex != size2) {
                branchIndex = ParcelListReader.readItem(com.lorvonex.se7etak.prilania.domain.model.BranchModel.CREATOR,
                        parcel, branches, branchIndex, 1);
            }

            // A null name read from the parcel fails the constructor's non-null check.
            return new LabModel(
                    id,
                    name,
                    description,
                    logo,
                    totalPrice,
                    homeVisitFees,
                    tests,
                    branches,
                    parcel.readInt() != 0
            );
        }

        @Override
        public LabModel[] newArray(int size) {
            return new LabModel[size];
        }
    }
}
