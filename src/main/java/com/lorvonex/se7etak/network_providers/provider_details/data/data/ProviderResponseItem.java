/*
 * Describes one provider entry and passes it through a Parcel. The entry holds an id, photo, name,
 * type, hotline and branch count as required values, plus an optional branch id and area. The
 * constructor enforces the required fields, and equals and hashCode cover all eight fields.
 * writeToParcel and Creator.createFromParcel share one field order, in which the optional branch
 * id is preceded by a presence flag. The branch count is held as text, not as a number.
 */
package com.lorvonex.se7etak.network_providers.provider_details.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Single item of the providers response
 */
public final class ProviderResponseItem implements Parcelable {

    //provider ID
    @SerializedName("id")
    public final int id;

    //provider image
    @SerializedName("photo")
    public final String photo;

    /**
     * the name of provider
     */
    @SerializedName("name")
    public final String name;

    /**
     * provider type
     */
    @SerializedName("type")
    public final String type;

    /**
     * provider hotline
     */
    @SerializedName("hotline")
    public final String hotline;

    /**
     * number of branches of this provider
     */
    @SerializedName("numberOfBranches")
    public final String numberOfBranches;

    /**
     * Used as identifier for Branch
     */
    @SerializedName("branchId")
    public final Integer branchId;

    /**
     * branch area
     */
    @SerializedName("area")
    public final String area;

    public ProviderResponseItem(
            int id,
            String photo,
            String name,
            String type,
            String hotline,
            String numberOfBranches,
            Integer branchId,
            String area
    ){
        // These five checks throw on null, so hashCode below can call hashCode on these fields
        // directly; branchId and area are left unchecked and may be null.
        Intrinsics.checkNotNullParameter(photo,"photo");
        Intrinsics.checkNotNullParameter(name,"name");
        Intrinsics.checkNotNullParameter(type,"type");
        Intrinsics.checkNotNullParameter(hotline,"hotline");
        Intrinsics.checkNotNullParameter(numberOfBranches,"numberOfBranches");
        this.id = id;
        this.photo = photo;
        this.name = name;
        this.type = type;
        this.hotline = hotline;
        this.numberOfBranches = numberOfBranches;
        this.branchId = branchId;
        this.area = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderResponseItem)) return false;

        ProviderResponseItem that = (ProviderResponseItem) other;
        // All eight fields take part, so two items with the same id but a different area or
        // branchId are not equal.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(photo, that.photo)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        if (!Intrinsics.areEqual(hotline, that.hotline)) return false;
        if (!Intrinsics.areEqual(numberOfBranches, that.numberOfBranches)) return false;
        if (!Intrinsics.areEqual(branchId, that.branchId)) return false;
        if (!Intrinsics.areEqual(area, that.area)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only branchId and area need null guards here, because the constructor already rejected
        // null for the other strings; each step is result * 31 plus the next field's hash.
        int result = Integer.hashCode(id);
        result = result * 31 + photo.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + hotline.hashCode();
        result = result * 31 + numberOfBranches.hashCode();
        result = result * 31 + (branchId == null ? 0 : branchId.hashCode());
        result = result * 31 + (area == null ? 0 : area.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProviderResponseItem(id=" + id + ", photo=" + photo + ", name=" + name + ", type=" + type + ", hotline=" + hotline + ", numberOfBranches=" + numberOfBranches + ", branchId=" + branchId + ", area=" + area + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out,"out");
        out.writeInt(id);
        out.writeString(photo);
        out.writeString(name);
        out.writeString(type);
        out.writeString(hotline);
        out.writeString(numberOfBranches);
        // A null Integer cannot go to writeInt, so a flag is written first: a null branchId writes
        // 0 alone, while branchId 7 writes 1 and then 7.
        Integer localBranchId = this.branchId;
        if (localBranchId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(localBranchId);
        }
        // area is written after the branch id block, matching the last read in createFromParcel.
        out.writeString(area);
    }

    public static final Parcelable.Creator<ProviderResponseItem> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProviderResponseItem> {

        @Override
        public ProviderResponseItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            // Java evaluates arguments left to right, so the reads follow the write order, and the
            // ternary reads the branch id only after a non-zero flag. A null string read back for
            // any of the five required fields makes the constructor throw.
            return new ProviderResponseItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString()
            );
        }

        @Override
        public ProviderResponseItem[] newArray(int size) {
            return new ProviderResponseItem[size];
        }
    }
}
