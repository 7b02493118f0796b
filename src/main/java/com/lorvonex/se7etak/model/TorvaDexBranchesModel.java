/*
 * Describes a provider branch: provider and branch ids, name, a provider type, area, photo and
 * numeric latitude and longitude, all nullable and filled by Gson from matching JSON keys. equals,
 * hashCode and toString cover all eight fields. In a parcel, each nullable field that isn't a
 * string is written as a presence flag followed, only when present, by its value, and the
 * ProviderType flattens itself in place. The nested creator reads the same sequence in the same
 * order, so any change must be made on both sides.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;

import app.parcel.ParcelDoubleWriter;

import kotlin.jvm.internal.Intrinsics;

public final class TorvaDexBranchesModel implements Parcelable {

    /**
     * Android finds this public static field when it rebuilds a branch from a parcel.
     */
    public static final Parcelable.Creator<TorvaDexBranchesModel> CREATOR = new TorvaDexBranchesModelCreator();

    @com.google.gson.annotations.SerializedName("providerId")
    public final Integer providerId;

    @com.google.gson.annotations.SerializedName("branchId")
    public final Integer branchId;

    @com.google.gson.annotations.SerializedName("name")
    public final String name;

    /**
     * A Parcelable of its own, written inside this model's parcel after a presence flag.
     */
    @com.google.gson.annotations.SerializedName("type")
    public final ProviderType type;

    @com.google.gson.annotations.SerializedName("area")
    public final String area;

    @com.google.gson.annotations.SerializedName("photo")
    public final String photo;

    /**
     * A boxed Double, so null is possible and is marked in the parcel with a 0 flag.
     */
    @com.google.gson.annotations.SerializedName("latitude")
    public final Double latitude;

    @com.google.gson.annotations.SerializedName("longitude")
    public final Double longitude;

    public TorvaDexBranchesModel(Integer providerId, Integer branchId, String name, ProviderType type, String area, String photo, Double latitude, Double longitude) {
        this.providerId = providerId;
        this.branchId = branchId;
        this.name = name;
        this.type = type;
        this.area = area;
        this.photo = photo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TorvaDexBranchesModel)) {
            return false;
        } else {
            TorvaDexBranchesModel torvaDexBranchesModel = (TorvaDexBranchesModel) other;
            // Null-safe comparison, so two branches whose ids are both null match on that field.
            if (!Intrinsics.areEqual(this.providerId, torvaDexBranchesModel.providerId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.branchId, torvaDexBranchesModel.branchId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, torvaDexBranchesModel.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, torvaDexBranchesModel.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.area, torvaDexBranchesModel.area)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photo, torvaDexBranchesModel.photo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.latitude, torvaDexBranchesModel.latitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.longitude, torvaDexBranchesModel.longitude)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        Integer providerId = this.providerId;
        int result = 0;
        // Uses the 31-fold in field order with null as 0; e.g. only branchId 2 set gives 2*31^6 =
        // 1,775,007,362. With more fields set, the int arithmetic wraps around, which still gives
        // equal objects equal hashes.
        int hash = (providerId == null ? 0 : providerId.hashCode()) * 31;
        Integer branchId = this.branchId;
        hash = (hash + (branchId == null ? 0 : branchId.hashCode())) * 31;
        String name = this.name;
        hash = (hash + (name == null ? 0 : name.hashCode())) * 31;
        ProviderType type = this.type;
        hash = (hash + (type == null ? 0 : type.hashCode())) * 31;
        String area = this.area;
        hash = (hash + (area == null ? 0 : area.hashCode())) * 31;
        String photo = this.photo;
        hash = (hash + (photo == null ? 0 : photo.hashCode())) * 31;
        Double latitude = this.latitude;
        hash = (hash + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            result = longitude.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TorvaDexBranchesModel(providerId=");
        sb.append(this.providerId);
        sb.append(", branchId=");
        sb.append(this.branchId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null id becomes a single 0 int. A non-null id goes through the helper with flag 1, and
        // the creator then reads a flag and, when it is non-zero, the int value.
        Integer providerId = this.providerId;
        if (providerId == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, providerId);
        }
        Integer branchId = this.branchId;
        if (branchId == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, branchId);
        }
        out.writeString(this.name);
        // A present type is written as flag 1 followed by the type's own parcel data, which the
        // creator hands to ProviderType.CREATOR.
        ProviderType type = this.type;
        if (type == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            type.writeToParcel(out, flags);
        }
        out.writeString(this.area);
        out.writeString(this.photo);
        // The coordinates use the same flag scheme, and the creator reads each value back with
        // readDouble.
        Double latitude = this.latitude;
        if (latitude == null) {
            out.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(out, 1, latitude);
        }
        Double longitude = this.longitude;
        if (longitude == null) {
            out.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(out, 1, longitude);
        }
    }

    public static final class TorvaDexBranchesModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // All eight reads run left to right in write order; e.g. a branch with only a name
            // yields the ints 0 and 0, the name, then 0, two null strings, and 0 and 0.
            return new TorvaDexBranchesModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() == 0 ? null : ProviderType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
        }

        @Override
        public final Object[] newArray(int size) {
            // Gives Parcel a typed array when several branches are read together.
            return new TorvaDexBranchesModel[size];
        }
    }
}
