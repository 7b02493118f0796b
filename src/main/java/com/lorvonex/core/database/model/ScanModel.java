/*
 * Holds a selectable scan option: a name, an id, an optional Arabic name, short descriptions in
 * both languages, and a mutable selected flag. Gson maps it from JSON, and it travels as a
 * Parcelable. The seven-argument constructor applies mask defaults and delegates to the
 * six-argument one, which the parcel creator calls directly. Equality, hashing and the parcel form
 * cover all six fields. The parcel order is name, id, Arabic name, the two descriptions, then the
 * flag as an int.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ScanModel implements Parcelable {

    @SerializedName("name")
    @NonNull
    public final String name;

    @SerializedName("id")
    public final int id;

    @SerializedName("arName")
    public final String arName;

    @SerializedName("shortDescription")
    public final String shortDescription;

    @SerializedName("arShortDescription")
    public final String arShortDescription;

    /**
     * This field has no serialized name and is not final. It is part of equals and hashCode, so
     * two scans that differ only in selection are unequal.
     */
    public boolean selected;

    // Bit 4 of mask selects the default arName, bit 32 the default selected flag.
    public ScanModel(@NonNull String name, int id, String arName, String description, String arDescription, boolean isSelected, int mask) {
        // For example, mask 36 sets bits 4 and 32 and gives arName "" and selected false. Only
        // these two bits are tested here, so bit 8 has no effect on this constructor.
        this(name, id, (mask & 4) != 0 ? "" : arName, description, arDescription, (mask & 32) != 0 ? false : isSelected);
    }

    public ScanModel(@NonNull String name, int id, String arName, String description, String arDescription, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.arName = arName;
        this.shortDescription = description;
        this.arShortDescription = arDescription;
        this.selected = isSelected;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScanModel)) return false;

        ScanModel instance = (ScanModel) obj;

        if (!Intrinsics.areEqual(this.name, instance.name)) return false;
        if (this.id != instance.id) return false;
        if (!Intrinsics.areEqual(this.arName, instance.arName)) return false;
        if (!Intrinsics.areEqual(this.shortDescription, instance.shortDescription)) return false;
        if (!Intrinsics.areEqual(this.arShortDescription, instance.arShortDescription)) return false;
        // Selection state takes part in equality along with both descriptions.
        if (this.selected != instance.selected) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.name.hashCode() * 31) + Integer.hashCode(this.id));
        // The fold continues from the name-and-id hash with arName, shortDescription and
        // arShortDescription (each 0 when null) and the flag as 1 or 0. This covers the same six
        // fields equals compares.
        return ((((((((hashCode * 31) + (this.arName == null ? 0 : this.arName.hashCode())) * 31) + (this.shortDescription == null ? 0 : this.shortDescription.hashCode())) * 31) + (this.arShortDescription == null ? 0 : this.arShortDescription.hashCode())) * 31) + (this.selected ? 1 : 0));
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ScanModel(");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", arName=");
        sb.append(this.arName);
        // The toString labels follow the constructor parameter names (description, arDescription,
        // isSelected) rather than the field names.
        sb.append(", description=");
        sb.append(this.shortDescription);
        sb.append(", arDescription=");
        sb.append(this.arShortDescription);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.name);
        out.writeInt(this.id);
        out.writeString(this.arName);
        out.writeString(this.shortDescription);
        out.writeString(this.arShortDescription);
        // The flag goes last as 1 or 0; the creator's final readInt depends on it.
        out.writeInt(this.selected ? 1 : 0);
    }

    public static final class ScanModelCreator implements Parcelable.Creator<ScanModel> {

        @NonNull
        @Override
        public ScanModel createFromParcel(@NonNull Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote the fields, and any non-zero final int becomes true.
            return new ScanModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @NonNull
        @Override
        public ScanModel[] newArray(int size) {
            return new ScanModel[size];
        }
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ScanModel> CREATOR = new ScanModelCreator();
}
