/*
 * Describes one selectable vital type: an id and a display name read from JSON, plus a selected
 * flag set by the client. Because selected is transient, Gson neither reads nor writes it. It is
 * still parcelled, though, and it counts in equals and hashCode, so toggling it changes both. The
 * two-argument constructor defaults selected to false, and the four-argument constructor can force
 * it false through a mask.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class VitalsChipsTypesModel implements Parcelable {

    public static final Parcelable.Creator<VitalsChipsTypesModel> CREATOR = new ParcelCreator();

    @SerializedName("typeId")
    public final Integer typeId;

    @SerializedName("typeName")
    public final String typeName;

    /**
     * Mutable and transient: the app sets it, and JSON never does.
     */
    public transient boolean selected;

    public VitalsChipsTypesModel(Integer typeId, String typeName, boolean selected, int defaultsMask) {
        // Bit 4 of the mask means "selected" was not passed and defaults to false
        boolean isSelected = (defaultsMask & 4) != 0 ? false : selected;
        this.typeId = typeId;
        this.typeName = typeName;
        this.selected = isSelected;
    }

    /** Not selected. */
    public VitalsChipsTypesModel(Integer typeId, String typeName) {
        this(typeId, typeName, false);
    }

    public VitalsChipsTypesModel(Integer typeId, String typeName, boolean selected) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalsChipsTypesModel(typeId=" + typeId + ", typeName=" + typeName + ", isSelected="+ selected + ')';
    }


    @Override
    public int hashCode() {
        // Folds the fields as (hash(typeId) * 31 + hash(typeName)) * 31 + (selected ? 1 : 0); id
        // 1, a null name and selected true give 31, then 961, then 962.
        int result = (typeId == null ? 0 : typeId.hashCode())  * 31;
        result += typeName == null ? 0 : typeName.hashCode();
        result = result * 31;
        result += selected ? 1 : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalsChipsTypesModel)) return false;

        VitalsChipsTypesModel chipsModel = (VitalsChipsTypesModel) other;

        if ((typeId != null ? !typeId.equals(chipsModel.typeId) : chipsModel.typeId != null)) return false;
        if ((typeName != null ? !typeName.equals(chipsModel.typeName) : chipsModel.typeName != null)) return false;
        return selected == chipsModel.selected;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null id is written as a single 0, otherwise as 1 followed by the value
        Integer id = typeId;
        int value;
        if (id == null) {
            value = 0;
        } else {
            out.writeInt(1);
            value = id;
        }
        // A null id writes only the 0; otherwise the 1 marker is followed by the id, which matches
        // what the reader expects.
        out.writeInt(value);
        out.writeString(typeName);
        // selected is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(selected ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are read left to right: the id marker and id, the name, then the selected
            // int, which is the same order writeToParcel uses.
            return new VitalsChipsTypesModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalsChipsTypesModel[size];
        }
    }
}
