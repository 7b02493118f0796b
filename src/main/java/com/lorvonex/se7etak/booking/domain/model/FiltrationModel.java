/*
 * Holds the search and sort criteria for a doctor listing, in mutable fields that Gson maps
 * through the annotated JSON keys and that can be parcelled between components. Each optional
 * number and list is written after an int presence flag, and each list also carries its size.
 * CREATOR must read every value in exactly the order writeToParcel writes it. The no-argument
 * constructor goes through the mask constructor and gets specialtyId 1, currentPage 1 and nulls
 * elsewhere. nullIfEmpty lets callers store an empty selection as null.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FiltrationModel implements Parcelable {

    /**
     * The fields are public and non-final, so callers change criteria in place, and equals and
     * hashCode change with them. If an instance is changed after being used as a HashMap key or
     * HashSet element, it can no longer be found there.
     */
    @SerializedName("specialtyId")
    public int specialtyId;
    /**
     * The annotation string, with its lowercase b in sortbyPrice, sets the JSON key, not the Java
     * field name.
     */
    @SerializedName("sortbyPrice")
    public Integer sortByPrice;
    @SerializedName("sortbyAvailability")
    public Integer sortByAvailability;
    @SerializedName("titleIds")
    public List<Integer> titleIds;
    @SerializedName("genderList")
    public List<Integer> genderList;
    @SerializedName("availability")
    public Integer availability;
    @SerializedName("doctorTypes")
    public List<Integer> doctorTypes;
    @SerializedName("currentPage")
    public int currentPage;
    @SerializedName("feesList")
    public List<Integer> feesList;
    @SerializedName("doctorName")
    public String doctorName;

    public static final Parcelable.Creator<FiltrationModel> CREATOR = new Parcelable.Creator<FiltrationModel>() {
        @Override
        public FiltrationModel createFromParcel(Parcel in) {
            int specialtyId = in.readInt();
            // The flag is read first, and the value only when the flag is nonzero. So null takes
            // one int and a set value takes two.
            Integer sortByPrice = in.readInt() == 0 ? null : in.readInt();
            Integer sortByAvailability = in.readInt() == 0 ? null : in.readInt();
            ArrayList<Integer> titleIds = null;
            // Each list is read as flag, size, then that many ints. A null list stays null, while
            // an empty one comes back as an empty ArrayList.
            if (in.readInt() != 0) {
                int size = in.readInt();
                titleIds = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    titleIds.add(in.readInt());
                }
            }
            ArrayList<Integer> genderList = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                genderList = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    genderList.add(in.readInt());
                }
            }
            Integer availability = in.readInt() == 0 ? null : in.readInt();
            ArrayList<Integer> doctorTypes = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                doctorTypes = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    doctorTypes.add(in.readInt());
                }
            }
            // currentPage is a plain int with no flag, and it sits between doctorTypes and
            // feesList in the stream.
            int currentPage = in.readInt();
            ArrayList<Integer> feesList = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                feesList = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    feesList.add(in.readInt());
                }
            }
            String doctorName = in.readString();
            return new FiltrationModel(specialtyId, sortByPrice, sortByAvailability, titleIds, genderList,
                    availability, doctorTypes, currentPage, feesList, doctorName);
        }

        public FiltrationModel[] newArray(int size) {
            return new FiltrationModel[size];
        }
    };

    public FiltrationModel() {
        // 1023 sets bits 0 through 9. 1023 & 1 is 1, so specialtyId becomes 1, and 1023 & 128 is
        // 128, so currentPage becomes 1.
        this(0, null, null, null, null, null, null, 0, null, null, 1023);
    }

    public FiltrationModel(int specialtyId, Integer sortByPrice, Integer sortByAvailability, List<Integer> titleIds,
                           List<Integer> genderList, Integer availability, List<Integer> doctorTypes,
                           int currentPage, List<Integer> feesList, String doctorName) {
        this.specialtyId = specialtyId;
        this.sortByPrice = sortByPrice;
        this.sortByAvailability = sortByAvailability;
        this.titleIds = titleIds;
        this.genderList= genderList;
        this.availability = availability;
        this.doctorTypes= doctorTypes;
        this.currentPage =currentPage;
        this.feesList = feesList;
        this.doctorName = doctorName;
    }

    // Bit 0 of mask defaults specialtyId to 1 and bit 7 defaults currentPage to 1; the other arguments become null.
    public FiltrationModel(int specialtyId, Integer sortByPrice, Integer sortByAvailability,
                           List<Integer> titleIds, List<Integer> genderList, Integer availability, List<Integer> doctorTypes,
                           int currentPage, List<Integer> feesList, String doctorName, int mask) {
        // An int argument survives only when its bit is clear. With mask 0, specialtyId 5 and
        // currentPage 3 are kept.
        this((mask & 1) != 0 ? 1 : specialtyId, null, null,  null, null,
                null, null, (mask & 128) == 0 ? currentPage :
                        1, null, null);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(specialtyId);
        if (sortByPrice == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(sortByPrice);
        }
        if (sortByAvailability == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(sortByAvailability);
        }
        if (titleIds == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(titleIds.size());
            Iterator iterator = titleIds.iterator();
            // Each element is unboxed, so a null element in the list throws a NullPointerException
            // here.
            while (iterator.hasNext())
                out.writeInt((Integer) iterator.next());
        }
        if (genderList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(genderList.size());
            Iterator iterator = genderList.iterator();
            while (iterator.hasNext())
                out.writeInt((Integer) iterator.next());
        }
        if (availability == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(availability);
        }
       if (doctorTypes == null) {
           out.writeInt(0);
       } else {
           out.writeInt(1);
           out.writeInt(doctorTypes.size());
           Iterator iterator = doctorTypes.iterator();
           while (iterator.hasNext())
               out.writeInt((Integer) iterator.next());
       }
        // Written without a flag, which matches the plain readInt in createFromParcel.
        out.writeInt(currentPage);
        if (feesList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(feesList.size());
            Iterator iterator = feesList.iterator();
            while (iterator.hasNext())
                out.writeInt((Integer) iterator.next());
        }
        out.writeString(doctorName);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FiltrationModel)) return false;

        FiltrationModel that = (FiltrationModel) o;

        // The two ints are compared directly. Boxed and list fields go through null-safe
        // Intrinsics.areEqual, and lists match only when they hold equal elements in the same
        // order.
        if (this.specialtyId != that.specialtyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortByPrice, that.sortByPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortByAvailability, that.sortByAvailability)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleIds, that.titleIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(genderList, that.genderList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availability, that.availability)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorTypes, that.doctorTypes)) {
            return false;
        }
        if (this.currentPage != that.currentPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feesList, that.feesList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, that.doctorName)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Folds the ten field hashes with 31, counting null as 0. Integer.hashCode returns the int
        // itself.
        return (((((((((Integer.hashCode(specialtyId)) * 31 +
                (sortByPrice != null ? sortByPrice.hashCode() : 0)) * 31 +
                (sortByAvailability != null ? sortByAvailability.hashCode() : 0)) * 31 +
                (titleIds != null ? titleIds.hashCode() : 0)) * 31 +
                (genderList != null ? genderList.hashCode() : 0)) * 31 +
                (availability != null ? availability.hashCode() : 0)) * 31 +
                (doctorTypes != null ? doctorTypes.hashCode() : 0)) * 31 +
                Integer.hashCode(currentPage)) * 31
                + (feesList != null ? feesList.hashCode() : 0)) * 31 +
                (doctorName != null ? doctorName.hashCode() : 0) ;
    }

    @Override
    public String toString() {
        // These labels differ from the field names and JSON keys (specialityId, titleID, gender,
        // doctorType, fees), so log text won't match a search by field name.
        return "FiltrationModel(specialityId=" + specialtyId + ", sortByPrice=" + sortByPrice
                + ", sortByAvailability=" + sortByAvailability + ", titleID=" + titleIds
                + ", gender=" + genderList + ", availability=" + availability
                + ", doctorType=" + doctorTypes + ", currentPage=" + currentPage
                + ", fees=" + feesList + ", doctorName=" + doctorName+ ')';
    }

    /**
     * An empty list gives null, and any other list passes itself. A null argument throws a
     * NullPointerException from isEmpty().
     */
    public final List<Integer> nullIfEmpty(List<Integer> list) {
        return list.isEmpty() ? null : list;
    }
}
