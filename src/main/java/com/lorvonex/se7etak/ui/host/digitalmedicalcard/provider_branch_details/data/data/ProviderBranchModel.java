/*
 * Represents one provider branch: a fixed numeric id and mutable area, city and address text,
 * mapped from JSON by Gson and parcelable. The parcel holds the id as an int followed by the three
 * strings in field order, and the Creator reads them back in that same order. Adding or reordering
 * a field therefore means changing both writeToParcel and createFromParcel together. equals and
 * hashCode cover all four fields and allow null strings.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderBranchModel implements Parcelable {
    public static final Parcelable.Creator<ProviderBranchModel> CREATOR = new Creator();
    @SerializedName("id")
    public final int id;
    /**
     * area, city and address can be reassigned after construction; because equals and hashCode use
     * them, changing one while the object sits in a HashSet or is a HashMap key leaves it in the
     * wrong bucket.
     */
    @SerializedName("area")
    public String area;
    @SerializedName("city")
    public String city;
    @SerializedName("address")
    public String address;

    /**
     * No null checks here; any of the three strings may be null.
     */
    public ProviderBranchModel(int id, String area, String city, String address) {
        this.id = id;
        this.area = area;
        this.city = city;
        this.address = address;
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

        if (!(o instanceof ProviderBranchModel)) {
            return false;
        }

        ProviderBranchModel providerBranchModel = (ProviderBranchModel) o;

        // The primitive id is compared first, so a differing id returns false without any string
        // comparison.
        if (this.id == providerBranchModel.id) {

            if (!Intrinsics.areEqual(this.area, providerBranchModel.area)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.city, providerBranchModel.city)) {
                return false;
            }

            if (Intrinsics.areEqual(this.address, providerBranchModel.address)) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hash folds the fields with multiplier 31, null strings counting as 0; for example id 5
        // with all strings null gives 5 × 31³ = 148955.
        int result = this.id;
        result = 31 * result + (this.area == null ? 0 : this.area.hashCode());
        result = 31 * result + (this.city == null ? 0 : this.city.hashCode());
        result = 31 * result + (this.address == null ? 0 : this.address.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProviderBranchModel(");
        stringBuilder.append("id=");
        stringBuilder.append(this.id).append(", ");
        stringBuilder.append("area=");
        stringBuilder.append(this.area).append(", ");
        stringBuilder.append("city=");
        stringBuilder.append(this.city).append(", ");
        stringBuilder.append("address=");
        stringBuilder.append(this.address);
        stringBuilder.append(')');

        return stringBuilder.toString();

    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");

        // Parcel.writeString accepts null and readString returns it as null, so null fields
        // survive the round trip.
        out.writeInt(this.id);
        out.writeString(this.area);
        out.writeString(this.city);
        out.writeString(this.address);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so the three readString calls fill area,
            // city and address in the order they were written.
            ProviderBranchModel providerBranchModel = new ProviderBranchModel(parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString());

            return providerBranchModel;
        }

        @Override
        public Object[] newArray(int i) {
            return new ProviderBranchModel[i];
        }
    }

}
