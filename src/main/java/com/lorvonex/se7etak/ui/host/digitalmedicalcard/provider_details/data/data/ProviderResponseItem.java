/*
 * Represents one provider entry: id, photo, name, type, hotline, branch count as text, an optional
 * branch id and an optional area. It is filled from JSON by Gson and carried in Parcels. The
 * constructor requires photo, name, type, hotline and numberOfBranches to be non-null, and
 * hashCode relies on that by calling their hashCode directly, while branchId and area may be null.
 * The parcel layout is the id, five strings, a presence int for branchId followed by its value
 * when present, then area, and the Creator reads in exactly that order.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_details.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderResponseItem implements Parcelable {
    public static final Parcelable.Creator<ProviderResponseItem> CREATOR = new Creator();
    @SerializedName("id")
    public final int id;
    @SerializedName("photo")
    public final String photo;
    @SerializedName("name")
    public final String name;
    @SerializedName("type")
    public final String type;
    @SerializedName("hotline")
    public final String hotline;
    /**
     * The branch count arrives and is kept as a string, not a number.
     */
    @SerializedName("numberOfBranches")
    public final String numberOfBranches;
    /**
     * Boxed Integer so that an absent branch id can stay null rather than defaulting to 0.
     */
    @SerializedName("branchId")
    public final Integer branchId;
    @SerializedName("area")
    public final String area;

    public ProviderResponseItem(int id, String photo, String name, String type, String hotline,
                                String numberOfBranches, Integer branchId,
                                String area) {
        // Each check throws with the parameter name when that argument is null; branchId and area
        // are deliberately left unchecked.
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(hotline, "hotline");
        Intrinsics.checkNotNullParameter(numberOfBranches, "numberOfBranches");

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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ProviderResponseItem)) {
            return false;
        }

        ProviderResponseItem providerResponseItem = (ProviderResponseItem) o;

        // The primitive id is compared first; any mismatch after that returns false at the first
        // differing field.
        if (this.id == providerResponseItem.id) {

            if (!Intrinsics.areEqual(this.photo,
                    providerResponseItem.photo)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name,
                    providerResponseItem.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.type,
                    providerResponseItem.type)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.hotline,
                    providerResponseItem.hotline)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.numberOfBranches,
                    providerResponseItem.numberOfBranches)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.branchId,
                    providerResponseItem.branchId)) {
                return false;
            }

            // Last field in the chain; true is returned only when every earlier comparison also
            // matched.
            if (Intrinsics.areEqual(this.area,
                    providerResponseItem.area)) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.id;

        // No null guard here, relying on the constructor's checks; a null in any of these five
        // fields would make this throw NullPointerException.
        result = 31 * result + this.photo.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.type.hashCode();
        result = 31 * result + this.hotline.hashCode();
        result = 31 * result + this.numberOfBranches.hashCode();
        // The two nullable fields contribute 0 when null.
        result = 31 * result + (this.branchId == null ? 0 : this.branchId.hashCode());
        result = 31 * result + (this.area == null ? 0 : this.area.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("ProviderResponseItem(");
        stringBuilder.append("id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", ");

        stringBuilder.append("photo=");
        stringBuilder.append(this.photo);
        stringBuilder.append(", ");

        stringBuilder.append("name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", ");

        stringBuilder.append("type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", ");

        stringBuilder.append("hotline=");
        stringBuilder.append(this.hotline);
        stringBuilder.append(", ");

        stringBuilder.append("numberOfBranches=");
        stringBuilder.append(this.numberOfBranches);
        stringBuilder.append(", ");

        stringBuilder.append("branchId=");
        stringBuilder.append(this.branchId);
        stringBuilder.append(", ");

        stringBuilder.append("area=");
        stringBuilder.append(this.area);
        stringBuilder.append(')');

        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeInt(this.id);
        out.writeString(this.photo);
        out.writeString(this.name);
        out.writeString(this.type);
        out.writeString(this.hotline);
        out.writeString(this.numberOfBranches);

        // The presence int lets the reader tell a null branch id from a real 0; a branch id of 7
        // writes 1 then 7, while null writes only 0.
        if (this.branchId == null) {
            out.writeInt(0);
        } else {

            out.writeInt(1);

            // Auto-unboxing is reached only in this branch, where branchId is known to be
            // non-null.
            out.writeInt(this.branchId);

        }
        // Area goes last, after the branchId block; writeString handles null, so no marker is
        // needed for it.
        out.writeString(this.area);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // In the branchId argument the first readInt consumes the marker and the second,
            // evaluated only when the marker is non-zero, consumes the value; for a stored 7 it
            // reads 1 then 7.
            ProviderResponseItem providerResponseItem = new ProviderResponseItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0
                            ? null
                            : parcel.readInt(),
                    parcel.readString());

            return providerResponseItem;
        }

        @Override
        public Object[] newArray(int i) {
            // Gives Android a typed array of the requested length for bulk unparceling.
            return new ProviderResponseItem[i];
        }
    }

}
