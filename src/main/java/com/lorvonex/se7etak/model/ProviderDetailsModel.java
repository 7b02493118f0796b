/*
 * Holds a provider's details as four nested parts: the provider itself, its specialties, contact
 * and location. Any of the four may be null. Gson fills them from JSON keys of the same names, and
 * they are passed between Android components as a Parcel. Equality, hashing and text form all walk
 * the four parts in the same fixed order. writeToParcel puts a 0 or 1 presence flag before each
 * part and lets the part write itself, and the nested creator reads flags and parts back in
 * exactly that order, so a change to one side must be mirrored on the other.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProviderDetailsModel implements Parcelable {

    @SerializedName("provider")
    public final ProviderModel provider;

    @SerializedName("specialties")
    public final SpecialtyModel specialties;

    @SerializedName("contactInfo")
    public final ContactModel contactInfo;

    @SerializedName("locationInfo")
    public final LocationModel locationInfo;

    public ProviderDetailsModel(ProviderModel provider, SpecialtyModel specialties, ContactModel contactInfo, LocationModel locationInfo) {
        this.provider = provider;
        this.specialties = specialties;
        this.contactInfo = contactInfo;
        this.locationInfo = locationInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderDetailsModel)) {
            return false;
        }

        ProviderDetailsModel that = (ProviderDetailsModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the part's own
        // equals, so a missing part only matches another missing part.
        if (!Intrinsics.areEqual(provider, that.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(specialties, that.specialties)) {
            return false;
        }
        if (!Intrinsics.areEqual(contactInfo, that.contactInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(locationInfo, that.locationInfo)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four part hashes as ((p*31 + s)*31 + c)*31 + l, with a null part counting as
        // 0. For example, an instance with every part null hashes to 0, and one with only
        // locationInfo set hashes to that location's own hash.
        int provider_result = 0;
        if (provider != null) {
            provider_result = provider.hashCode();
        }
        int result = provider_result * 31;
        int specialties_result = 0;
        if (specialties != null) {
            specialties_result = specialties.hashCode();
        }
        result = (result + specialties_result) * 31;
        int contactInfo_result = 0;
        if (contactInfo != null) {
            contactInfo_result = contactInfo.hashCode();
        }
        result = (result + contactInfo_result) * 31;
        int locationInfo_result = 0;
        if (locationInfo != null) {
            locationInfo_result = locationInfo.hashCode();
        }
        return (result + locationInfo_result);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProviderDetailsModel(");
        sb.append("provider=");
        // Each part is appended through its own toString, and StringBuilder prints "null" for an
        // absent part.
        sb.append(this.provider);
        sb.append(", specialties=");
        sb.append(this.specialties);
        sb.append(", contactInfo=");
        sb.append(this.contactInfo);
        sb.append(", locationInfo=");
        sb.append(this.locationInfo);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The int flag comes before the part so the reader knows whether any bytes for that part
        // follow; a null part writes only the 0.
        if (provider == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            provider.writeToParcel(out, flags);
        }

        if (specialties == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            specialties.writeToParcel(out, flags);
        }

        if (contactInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            contactInfo.writeToParcel(out, flags);
        }

        if (locationInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            locationInfo.writeToParcel(out, flags);
        }
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ProviderDetailsModel> CREATOR = new ProviderDetailsCreator();

    public static final class ProviderDetailsCreator implements Creator<ProviderDetailsModel> {
        @Override
        public ProviderDetailsModel createFromParcel(Parcel parcel) {
            ProviderModel provider;
            // A 0 flag means the writer stored nothing for this part, so nothing more is read for
            // it. Any non-zero value makes the part's own creator consume its fields next.
            if (parcel.readInt() == 0) {
                provider = null;
            }
            else {
                provider = ProviderModel.CREATOR.createFromParcel(parcel);
            }

            SpecialtyModel specialtyModel;
            if (parcel.readInt() == 0) {
                specialtyModel = null;
            } else {
                specialtyModel = SpecialtyModel.CREATOR.createFromParcel(parcel);
            }

            ContactModel contactModel;
            if (parcel.readInt() == 0) {
                contactModel = null;
            } else {
                contactModel = ContactModel.CREATOR.createFromParcel(parcel);
            }

            LocationModel locationModel;
            // Same flag rule with the test inverted: a non-zero flag reads a LocationModel, and
            // zero leaves it null.
            if (parcel.readInt() != 0) {
                locationModel = LocationModel.CREATOR.createFromParcel(parcel);
            } else {
                locationModel = null;
            }

            return new ProviderDetailsModel(provider, specialtyModel, contactModel, locationModel);
        }

        @Override
        public ProviderDetailsModel[] newArray(int size) {
            // Android uses this when unparcelling arrays; every slot starts as null.
            return new ProviderDetailsModel[size];
        }
    }
}
