/*
 * Describes an app version as returned in JSON: a record id, version name, description, an int
 * identifier, an update date, a force-update flag and a minimum version. Gson maps each field from
 * the key of the same name. Instances move between components through Parcels: writeToParcel emits
 * the seven fields in declaration order, and the creator reads them back in that order, with the
 * boolean carried as an int. Equality, hash and text form walk the same seven fields in the same
 * order, so adding a field means touching all of them and the constructor.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VersionModel implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("version")
    public final String version;

    @SerializedName("description")
    public final String description;

    @SerializedName("identifier")
    public final int identifier;

    @SerializedName("updateDate")
    public final String updateDate;

    @SerializedName("forceUpdate")
    public final boolean forceUpdate;

    @SerializedName("minimumVersion")
    public final String minimumVersion;

    public VersionModel(int id, String versionName, String versionDescription, int versionIdentifier, String versionUpdateDate, boolean versionForceUpdate, String versionMinimumVersion) {
        this.id = id;
        this.version = versionName;
        this.description = versionDescription;
        this.identifier = versionIdentifier;
        this.updateDate = versionUpdateDate;
        this.forceUpdate = versionForceUpdate;
        this.minimumVersion = versionMinimumVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionModel)) {
            return false;
        }

        VersionModel that = (VersionModel) other;
        // Primitive fields are compared with != and strings through areEqual, so two null strings
        // count as equal.
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, that.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (this.identifier != that.identifier) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDate, that.updateDate)) {
            return false;
        }
        if (this.forceUpdate != that.forceUpdate) {
            return false;
        }
        return Intrinsics.areEqual(this.minimumVersion, that.minimumVersion);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's contribution. The
        // int fields contribute their own value, description and updateDate contribute 0 when
        // null, and forceUpdate contributes 1 or 0.
        int result = Integer.hashCode(id);
        result = 31 * result + version.hashCode();
        int description_result = 0;
        if (description != null) {
            description_result = description.hashCode();
        }
        result = result * 31 + description_result;
        result = 31 * result + Integer.hashCode(identifier);
        int updateDate_result = 0;
        if (updateDate != null) {
            updateDate_result = updateDate.hashCode();
        }
        result = result * 31 + updateDate_result;
        // For example, with forceUpdate true the running value r becomes 31r + 1, and with false
        // it becomes simply 31r.
        result = 31 * result + (forceUpdate ? 1 : 0);
        return result * 31 + minimumVersion.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VersionModel(");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", identifier=");
        sb.append(this.identifier);
        sb.append(", updateDate=");
        sb.append(this.updateDate);
        sb.append(", forceUpdate=");
        sb.append(this.forceUpdate);
        sb.append(", minimumVersion=");
        sb.append(this.minimumVersion);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(version);
        out.writeString(description);
        out.writeInt(identifier);
        out.writeString(updateDate);
        // The boolean goes into the Parcel as an int, 1 for true and 0 for false. The creator
        // turns it back with != 0, so any non-zero value reads as true.
        out.writeInt(forceUpdate ? 1 : 0);
        out.writeString(minimumVersion);
    }

    public static final Creator<VersionModel> CREATOR = new VersionModelCreator();

    public static final class VersionModelCreator implements Creator<VersionModel> {
        @Override
        public VersionModel createFromParcel(Parcel parcel) {
            // The seven reads run left to right and must match writeToParcel's order: int, string,
            // string, int, string, int, string. Reordering either side shifts every later field.
            return new VersionModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public VersionModel[] newArray(int size) {
            // Android uses this to size arrays when unparcelling; every slot starts as null.
            return new VersionModel[size];
        }
    }
}
