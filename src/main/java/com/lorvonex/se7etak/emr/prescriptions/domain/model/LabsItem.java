package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A lab, or a lab test, as the lab and test pickers list it. selected is the picker's own mark and
 * is not sent to or read from the server.
 */
public final class LabsItem implements Parcelable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("arName")
    public final String arName;
    public transient boolean selected;

    public LabsItem(int id, String name, String arName, boolean selected) {
        this.id = id;
        this.name = name;
        this.arName = arName;
        this.selected = selected;
    }

    public static final Creator<LabsItem> CREATOR = new Creator<LabsItem>() {
        @Override
        public LabsItem createFromParcel(Parcel parcel) {
            // Read in the order writeToParcel writes.
            return new LabsItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public LabsItem[] newArray(int size) {
            return new LabsItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(arName);
        out.writeInt(selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LabsItem(id=" + id + ", name=" + name + ", arName=" + arName + ", selected=" + selected + ')';
    }
}
