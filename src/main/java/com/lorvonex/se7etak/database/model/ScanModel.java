/*
 * Holds a scan test with English and Arabic names, optional short descriptions in both languages
 * and a mutable selected flag, read from JSON and passed as a Parcelable. equals and hashCode take
 * in every field, including selected. writeToParcel writes name, id, arName, both descriptions and
 * selected as an int, and ScanCreator reads them back in that order through the constructor, so
 * the two must change together.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.outline.code.helpers.Outlines;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ScanModel implements Parcelable {
    public static final Parcelable.Creator<ScanModel> CREATOR = new ScanCreator();
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("arName")
    public final String arName;
    @SerializedName("shortDescription")
    public final String shortDescription;
    @SerializedName("arShortDescription")
    public final String arShortDescription;
    public boolean selected;

    public ScanModel(String name, int id, String arName, String shortDescription, String arShortDescription, boolean selected) {
        
        Intrinsics.checkNotNullParameter(name, "name");
        // Only the two names are checked. Both descriptions may be null, and equals, hashCode and
        // toString allow for that.
        Intrinsics.checkNotNullParameter(arName, "arName");

        this.name = name;
        this.id = id;
        this.arName = arName;
        this.shortDescription = shortDescription;
        this.arShortDescription = arShortDescription;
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
        if (!(other instanceof ScanModel)) {
            return false;
        }
        ScanModel scanDataModel = (ScanModel) other;
        if (!Intrinsics.areEqual(this.name, scanDataModel.name)) {
            return false;
        }
        if (this.id != scanDataModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arName, scanDataModel.arName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, scanDataModel.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arShortDescription, scanDataModel.arShortDescription)) {
            return false;
        }
        if (this.selected != scanDataModel.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int descriptionHash;
        int nameHash = this.name.hashCode();
        int idHash = Integer.hashCode(this.id);
        // This works out to (nameHash * 31 + idHash + arNameHash) * 31. For example, hashes 1 and
        // 3 with id 2 give (31 + 2 + 3) * 31 = 1116.
        int partial = this.arName.hashCode() * 31 + (nameHash * 31 + idHash) * 31;
        String description = this.shortDescription;
        int arDescriptionHash = 0;
        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }
        String arDescription = this.arShortDescription;
        if (arDescription != null) {
            arDescriptionHash = arDescription.hashCode();
        }
        boolean isSelected = this.selected;
        // Null descriptions count as 0, and selected adds 1 or 0 last. Continuing the example with
        // both descriptions null and selected true gives ((0 + 1116) * 31 + 0) * 31 + 1 = 1072477.
        return ((descriptionHash + partial) * 31 + arDescriptionHash) * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Outlines.newBuilder("ScanModel(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", arName=");
        stringBuilder.append(this.arName);
        stringBuilder.append(", description=");
        stringBuilder.append(this.shortDescription);
        stringBuilder.append(", arDescription=");
        stringBuilder.append(this.arShortDescription);
        stringBuilder.append(", isSelected=");
        return Outlines.closeWithBoolean(stringBuilder, this.selected, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.id);
        parcel.writeString(this.arName);
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.arShortDescription);
        // The flag is written as 1 or 0, and ScanCreator decodes it with readInt() != 0.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class ScanCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow writeToParcel's order: name, id, arName, shortDescription,
            // arShortDescription, then selected.
            return new ScanModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new ScanModel[size];
        }
    }
}
