/*
 * Holds one center record decoded from JSON by Gson: its branches, id, name, logo, the tests it
 * offers and a total price, plus a selection flag. It is parcelled inline inside AreaData and in
 * turn writes each Branch and Test inline. The three writeToParcel methods and their CREATORs
 * therefore form one nested layout that must be read back in the same order. equals and hashCode
 * take in both whole lists, so comparing or hashing a center goes through all its branches and
 * tests.
 */
package com.lorvonex.se7etak.lab_test_request.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class Center implements Parcelable {
    @SerializedName("branches")
    public List<Branch> branches;

    @SerializedName("centerId")
    public Integer centerId;

    @SerializedName("centerName")
    public String centerName;

    @SerializedName("logo")
    public String logo;

    @SerializedName("tests")
    public List<Test> tests;

    @SerializedName("totalPrice")
    public Double totalPrice;

    /**
     * This field has no SerializedName annotation, but it is still parcelled and is part of equals and
     * hashCode.
     */
    public boolean isSelected;

    /**
     * Reads in the order writeToParcel writes: the branches list, centerId, centerName, logo, the
     * tests list, totalPrice and isSelected.
     */
    public static final Creator<Center> CREATOR = new Creator<Center>() {
        @Override
        public Center createFromParcel(Parcel in) {
            List<Branch> branches;
            if (in.readInt() == 0) {
                branches = null;
            } else {
                // The size is read only after a nonzero flag and serves as both the starting
                // capacity and the loop count. Each element has its own flag, so null entries come
                // back as null.
                int size = in.readInt();
                branches = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    Branch branch;
                    if (in.readInt() == 0) {
                        branch = null;
                    } else {
                        branch = Branch.CREATOR.createFromParcel(in);
                    }
                    branches.add(branch);
                }
            }

            Integer centerId;
            if (in.readInt() == 0) {
                centerId = null;
            } else {
                centerId = in.readInt();
            }

            String centerName = in.readString();
            String logo = in.readString();

            // Uses the same layout of flag, size and a flag for each element as branches, with
            // each Test rebuilt by its own CREATOR.
            List<Test> testList;
            if (in.readInt() == 0) {
                testList = null;
            } else {
                int size = in.readInt();
                testList = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    Test test;
                    if (in.readInt() == 0) {
                        test = null;
                    } else {
                        test = Test.CREATOR.createFromParcel(in);
                    }
                    testList.add(test);
                }
            }

            Double totalPrice;
            if (in.readInt() == 0) {
                totalPrice = null;
            } else {
                // A present price is read with readDouble, matching writeDouble in writeToParcel,
                // unlike the int-valued ids.
                totalPrice = in.readDouble();
            }

            boolean isSelected = in.readInt() != 0;
            return new Center(branches, centerId, centerName, logo, testList, totalPrice, isSelected);

        }

        @Override
        public Center[] newArray(int size) {
            return new Center[size];
        }
    };

    /**
     * Keeps the given list references instead of copying them, so the caller and this center share
     * the same branches and tests lists.
     */
    public Center(List<Branch> branches, Integer centerId, String centerName, String logo, List<Test> tests, Double totalPrice, boolean isSelected) {
        this.branches = branches;
        this.centerId = centerId;
        this.centerName = centerName;
        this.logo = logo;
        this.tests = tests;
        this.totalPrice = totalPrice;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * totalPrice is compared with Double.equals, which treats NaN as equal to NaN and 0.0 as
     * different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Center)) {
            return false;
        }
        Center center = (Center) o;
        if (!Objects.equals(branches, center.branches)) {
            return false;
        }
        if (!Objects.equals(centerId, center.centerId)) {
            return false;
        }
        if (!Objects.equals(centerName, center.centerName)) {
            return false;
        }
        if (!Objects.equals(logo, center.logo)) {
            return false;
        }
        if (!Objects.equals(tests, center.tests)) {
            return false;
        }
        if (!Objects.equals(totalPrice, center.totalPrice)) {
            return false;
        }
        return isSelected == center.isSelected;
    }

    /**
     * Combines the fields with multiplier 31 in declaration order, counting null as 0. The list
     * hashes come from List.hashCode over each Branch and Test, and isSelected adds 1 or 0 at the
     * last step.
     */
    @Override
    public int hashCode() {
        int result = branches == null ? 0 : branches.hashCode();
        result = result * 31 + (centerId == null ? 0 : centerId.hashCode());
        result = result * 31 + (centerName == null ? 0 : centerName.hashCode());
        result = result * 31 + (logo == null ? 0 : logo.hashCode());
        result = result * 31 + (tests == null ? 0 : tests.hashCode());
        result = result * 31 + (totalPrice == null ? 0 : totalPrice.hashCode());
        return result * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Center(branches=").append(branches).append(", centerId=")
                .append(centerId).append(", centerName=").append(centerName).append(", logo=").append(logo)
                .append(", tests=").append(tests).append(", totalPrice=").append(totalPrice).append(", isSelected=")
                .append(isSelected).append(')').toString();
    }

    /**
     * Passes the flags argument on unchanged to every nested Branch and Test.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (branches == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(branches.size());

            for (Branch branch : branches) {
                if (branch == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    branch.writeToParcel(out, flags);
                }
            }
        }

        if (centerId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(centerId);
        }

        out.writeString(centerName);
        out.writeString(logo);

        // A null tests list writes the single int 0, while an empty one writes 1 and then a size
        // of 0, so the reader can tell them apart.
        if (tests == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(tests.size());

            for (Test test : tests) {
                if (test == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    test.writeToParcel(out, flags);
                }
            }
        }
        if (totalPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(totalPrice);
        }

        out.writeInt(isSelected ? 1 : 0);
    }
}
