/*
 * Holds one area record decoded from JSON by Gson: its ids, names, active state and the list of
 * centers in it, plus two flags that have no JSON key. The record, and through Center, Branch and
 * Test the whole tree under it, is flattened into an Android Parcel by writeToParcel and rebuilt
 * by CREATOR. Both must handle the same values in the same order. equals and hashCode cover every
 * field, including the flags, so two areas that differ only in isSelected are unequal.
 */
package com.lorvonex.se7etak.lab_test_request.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class AreaData implements Parcelable {
    @SerializedName("areaId")
    public Integer areaId;

    @SerializedName("centers")
    public List<Center> centers;

    @SerializedName("cityId")
    public Integer cityId;

    @SerializedName("enName")
    public String enName;

    @SerializedName("isActive")
    public Boolean isActive;

    @SerializedName("name")
    public String name;

    /**
     * Unlike the fields above, these two carry no SerializedName annotation. They are still parcelled and
     * still count in equals and hashCode.
     */
    public Boolean isExpanded;
    public boolean isSelected;


    /**
     * Rebuilds an AreaData by reading values in exactly the order writeToParcel writes them. A
     * field added to one side must go in at the same position on the other, or every later value
     * is read from the wrong place.
     */
    public static final Creator<AreaData> CREATOR = new Creator<AreaData>() {
        @Override
        public AreaData createFromParcel(Parcel in) {
            Integer areaId;
            // Only a flag of 0 reads as null. Any other flag means the value itself follows as the
            // next int.
            if (in.readInt() == 0) {
                areaId = null;
            } else {
                areaId = in.readInt();
            }

            List<Center> centerList;
            // The list is read as a flag, then its size, then a flag and a body for each element.
            // For example the ints 1, 2, 1, then a Center's fields, then 0 give a list holding a
            // Center followed by null.
            if (in.readInt() == 0) {
                centerList = null;
            } else {
                int size = in.readInt();
                centerList = new ArrayList<>(size);
                for (int i = 0; i != size; ++i) {
                    Center center;
                    if (in.readInt() == 0) {
                        center = null;
                    } else {
                        center = Center.CREATOR.createFromParcel(in);
                    }
                    centerList.add(center);
                }
            }

            Integer cityId;
            if (in.readInt() == 0) {
                cityId = null;
            } else {
                cityId = in.readInt();
            }

            // Strings carry no presence flag because Parcel.readString already returns null for a
            // null written by writeString.
            String enName = in.readString();

            Boolean isActive;
            if (in.readInt() == 0) {
                isActive = null;
            } else {
                isActive = in.readInt() != 0;
            }

            String name = in.readString();

            Boolean isExpanded;
            if (in.readInt() == 0) {
                isExpanded = null;
            } else {
                isExpanded = in.readInt() != 0;
            }

            // isSelected is a primitive, so it is a single int with no flag, and any nonzero value
            // reads as true.
            boolean isSelected = in.readInt() != 0;

            return new AreaData(areaId, centerList, cityId, enName, isActive, name, isExpanded, isSelected);
        }

        @Override
        public AreaData[] newArray(int size) {
            return new AreaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list show up in
     * this object and in its hashCode.
     */
    public AreaData(Integer areaId, List<Center> centers, Integer cityId, String enName, Boolean isActive, String name, Boolean isExpanded, boolean isSelected) {
        this.areaId = areaId;
        this.centers = centers;
        this.cityId = cityId;
        this.enName = enName;
        this.isActive = isActive;
        this.name = name;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
    }

    /**
     * Compares all eight fields with the null-safe Objects.equals. centers is compared element by
     * element through Center.equals, so a change to one center's isSelected also makes the areas
     * holding it unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AreaData)) {
            return false;
        }
        AreaData data = (AreaData) o;
        if (!Objects.equals(areaId, data.areaId)) {
            return false;
        }
        if (!Objects.equals(centers, data.centers)) {
            return false;
        }
        if (!Objects.equals(cityId, data.cityId)) {
            return false;
        }
        if (!Objects.equals(enName, data.enName)) {
            return false;
        }
        if (!Objects.equals(isActive, data.isActive)) {
            return false;
        }
        if (!Objects.equals(name, data.name)) {
            return false;
        }
        if (!Objects.equals(isExpanded, data.isExpanded)) {
            return false;
        }
        return isSelected == data.isSelected;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. isActive and
     * isExpanded use Boolean.hashCode (1231 for true, 1237 for false), while isSelected adds only
     * 1 or 0. Because the fields are public and mutable, an instance changed after it was put in a
     * hash-based set or map can no longer be found there.
     */
    @Override
    public int hashCode() {
        int result = areaId == null ? 0 : areaId.hashCode();
        result = result * 31 + (centers == null ? 0 : centers.hashCode());
        result = result * 31 + (cityId == null ? 0 : cityId.hashCode());
        result = result * 31 + (enName == null ? 0 : enName.hashCode());
        result = result * 31 + (isActive == null ? 0 : isActive.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (isExpanded == null ? 0 : isExpanded.hashCode());
        return result * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AreaData(areaId=").append(areaId).append(", centers=").append(centers)
                .append(", cityId=").append(cityId).append(", enName=").append(enName).append(", isActive=").append(isActive)
                .append(", arName=").append(name).append(", isExpanded=").append(isExpanded).append(", isSelected=")
                .append(isSelected).append(')').toString();
    }

    /**
     * Writes the fields in declaration order, with each Center written inline by its own
     * writeToParcel right after its flag.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (areaId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(areaId);
        }

        // A null list writes the single int 0, while an empty list writes 1 and then a size of 0,
        // so null and empty stay distinct after reading back.
        if (centers == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(centers.size());

            for (Center center : centers) {
                if (center == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    center.writeToParcel(out, flags);
                }
            }
        }

        if (cityId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(cityId);
        }

        out.writeString(enName);

        if (isActive == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // A present Boolean takes two ints, the flag 1 and then 1 or 0 for its value.
            out.writeInt(isActive ? 1 : 0);
        }

        out.writeString(name);

        if (isExpanded == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isExpanded ? 1 : 0);
        }

        out.writeInt(isSelected ? 1 : 0);
    }
}
