/*
 * Carries one provider branch, a numeric id plus area, city and street address strings, and copies
 * it through a Parcel. writeToParcel and Creator.createFromParcel use the same fixed order, with
 * id first and then the three strings. Any of the three strings may be null.
 */
package com.lorvonex.se7etak.network_providers.provider_branch_details.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Model needed for Provider Branch
 */
public final class ProviderBranchModel implements Parcelable{

    //branch identifier
    @SerializedName("id")
    public final int id;

    //branch address area
    @SerializedName("area")
    public String area;

    //branch address city
    @SerializedName("city")
    public String city;

    //branch address street
    @SerializedName("address")
    public String address;

    public ProviderBranchModel(
            int id,
            String area,
            String city,
            String address
    ){
        this.id = id;
        // area, city and address stay assignable after construction, so editing them changes the
        // result of equals and hashCode for this instance.
        this.area = area;
        this.city = city;
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderBranchModel)) return false;

        ProviderBranchModel that = (ProviderBranchModel) other;
        // id is compared first as a plain int, and the strings are then compared null-aware.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(area, that.area)) return false;
        if (!Intrinsics.areEqual(city, that.city)) return false;
        if (!Intrinsics.areEqual(address, that.address)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0; id 5
        // with all strings null gives 5, then 155, 4805 and 148955.
        int result = Integer.hashCode(id);
        result = result * 31 + (area == null ? 0 : area.hashCode());
        result = result * 31 + (city == null ? 0 : city.hashCode());
        result = result * 31 + (address == null ? 0 : address.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProviderBranchModel(id=" + id + ", area=" + area + ", city=" + city + ", address=" + address + ')';
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out,"out");
        // This write order is the read order in createFromParcel, and changing one without the
        // other shifts every later field.
        out.writeInt(id);
        out.writeString(area);
        out.writeString(city);
        out.writeString(address);
    }

    public static final Parcelable.Creator<ProviderBranchModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProviderBranchModel> {

        @Override
        public ProviderBranchModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            // Java evaluates the arguments left to right, so the reads happen in the same order
            // the fields were written.
            return new ProviderBranchModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public ProviderBranchModel[] newArray(int size) {
            return new ProviderBranchModel[size];
        }
    }

}
