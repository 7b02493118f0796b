/*
 * Holds one country record: an id, English and Arabic names, and its list of cities. Gson fills it
 * from JSON through the serialized names, and Android components pass it as a Parcelable. As a
 * SelectModel it exposes the id and a name chosen by the current app language, and it has no
 * description. The parcel form writes the scalar fields, then a city count, then each city in
 * turn, and the creator reads them back in that same order, so the two methods must change
 * together.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

import selection.SelectModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CountryModel extends SelectModel implements Parcelable {

    @SerializedName("id")
    public int countryId;

    @SerializedName("enName")
    @NonNull
    public String enName;

    @SerializedName("arName")
    public String arName;

    /**
     * equals, hashCode and toString all include this list, and hashCode calls its hashCode
     * directly, so it is expected to be non-null.
     */
    @SerializedName("cities")
    @NonNull
    public ArrayList<CityModel> cities;

    @Override
    public int getId() {
        return countryId;
    }

    @Override
    public String getDisplayName() {
        LocalizationManager localizationManager = LocalizationManager.instance;
        String name;
        // When the language is "ar" this returns arName, or "" if arName is null; any other
        // language returns enName unchanged.
        if (Intrinsics.areEqual(localizationManager.getLanguage(), "ar")) {
            name = arName;
            if (name == null) {
                name = "";
            }
        } else {
            name = enName;
        }
        return name;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public CountryModel(int countryId, @NonNull String enName, String arName, @NonNull ArrayList<CityModel> cities) {
        this.countryId = countryId;
        this.enName = enName;
        this.arName = arName;
        this.cities = cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CountryModel)) return false;

        CountryModel that = (CountryModel) o;

        if (this.countryId != that.countryId) return false;
        if (!Intrinsics.areEqual(this.enName, that.enName)) return false;
        if (!Intrinsics.areEqual(this.arName, that.arName)) return false;
        // The whole city list takes part in equality, so two countries with the same id and names
        // but different cities are unequal.
        if (!Intrinsics.areEqual(this.cities, that.cities)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same four fields equals compares, with a null arName
        // contributing 0; the id ends up multiplied by 31*31*31 = 29791 before the other terms are
        // added.
        return (((Integer.hashCode(this.countryId) * 31 + this.enName.hashCode()) * 31 + (this.arName == null ? 0 : this.arName.hashCode())) * 31 + this.cities.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "CountryModel" + "(countryId=" + this.countryId + ", enName=" + this.enName + ", arName=" + this.arName + ", cities=" + this.cities + ')';
    }

    public static final Creator<CountryModel> CREATOR = new CountryModelCreator();

    public static final class CountryModelCreator implements Parcelable.Creator<CountryModel> {

        @NonNull
        @Override
        public CountryModel createFromParcel(@NonNull Parcel in) {
            int countryId = in.readInt();
            String enName = in.readString();
            String arName = in.readString();
            // This count, written ahead of the cities, says how many nested city records follow. A
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            int cityCount = in.readInt();
            ArrayList cities = new ArrayList(cityCount);

            int i = 0;
            while (i != cityCount) {
                // Each city is read inline from the same parcel, so the read position stays
                // aligned only if CityModel's creator consumes exactly what its writeToParcel
                // produced.
                cities.add(CityModel.CREATOR.createFromParcel(in));
                i++;
            }
            return new CountryModel(countryId, enName, arName, cities);
        }

        @NonNull
        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.countryId);
        out.writeString(this.enName);
        out.writeString(this.arName);
        ArrayList<CityModel> cities = this.cities;
        // This size prefix is what createFromParcel reads to know how many city records to read
        // back.
        out.writeInt(cities.size());
        Iterator<CityModel> iterator = cities.iterator();
        while (iterator.hasNext()) {
            // Cities are written inline with the caller's flags rather than as a typed list, which
            // matches the per-item CREATOR reads in createFromParcel.
            iterator.next().writeToParcel(out, flags);
        }
    }
}
