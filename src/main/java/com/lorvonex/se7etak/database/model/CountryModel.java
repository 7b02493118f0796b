/*
 * Describes a country with English and Arabic names and its cities. Gson reads it from JSON, and
 * Android components move it between them as a Parcelable. The parcel holds three scalar fields, a
 * city count, then each city written by CityModel.writeToParcel, which in turn nests that city's
 * areas, so one parcel carries the whole country, city and area tree. Unlike the other models in
 * this package, its fields are not final, so equals and hashCode use whatever values the fields
 * hold at the moment of the call.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import selection.SelectModel;
import app.common.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountryModel extends SelectModel implements android.os.Parcelable {

    /**
     * All four fields can be reassigned after construction. Assigning null to a name or to cities
     * skips the constructor's checks, and hashCode then throws a NullPointerException.
     */
    @SerializedName("id")
    public int countryId;

    @SerializedName("enName")
    public String enName;

    @SerializedName("arName")
    public String arName;

    /**
     * The "cities" key holds nested city objects, each of which carries its own areas.
     */
    @SerializedName("cities")
    public ArrayList<CityModel> cities;

    @Override
    public String getDisplayName() {
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // When LocalizationManager.instance is unset this throws instead of returning.
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? arName : enName;
    }

    @Override
    public int getId() {
        return countryId;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public CountryModel(int countryId, String enName, String arName, ArrayList<CityModel> cities) {
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(arName, "arName");
        Intrinsics.checkNotNullParameter(cities, "cities");
        this.countryId = countryId;
        this.enName = enName;
        this.arName = arName;
        this.cities = cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CountryModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(countryId);
        out.writeString(enName);
        out.writeString(arName);

        // The count tells createFromParcel how many city records to read. Each city record varies
        // in length because it carries its own area list.
        out.writeInt(cities.size());
        for (CityModel c : cities) {
            c.writeToParcel(out, flags);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<CountryModel> {
        @Override
        public CountryModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            int countryId = parcel.readInt();
            String enName = parcel.readString();
            String arName = parcel.readString();
            // size counts down as each city is read. Example: two cities holding 3 areas and 0
            // areas are read as two CityModel records, the first consuming three AreaModel records
            // and the second none.
            int size = parcel.readInt();
            ArrayList<CityModel> cities = new ArrayList<>(size);

            while (0 != size) {
                cities.add(CityModel.CREATOR.createFromParcel(parcel));
                size--;
            }

            return new CountryModel(countryId, enName, arName, cities);
        }

        @Override
        public CountryModel[] newArray(int size) {
            return new CountryModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryModel)) {
            return false;
        }

        CountryModel countryModel = (CountryModel) other;
        if (countryId != countryModel.countryId) {
            return false;
        }
        if (!Intrinsics.areEqual(enName, countryModel.enName)) {
            return false;
        }
        if (!Intrinsics.areEqual(arName, countryModel.arName)) {
            return false;
        }
        if (!Intrinsics.areEqual(cities, countryModel.cities)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Through CityModel.hashCode, hashing a country visits every city and every area in it.
        int code = Integer.hashCode(countryId);
        code = code * 31;
        code = code + enName.hashCode();
        code = code * 31;
        code = code + arName.hashCode();
        code = code * 31;
        return code + cities.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CountryModel(countryId=");
        sb.append(countryId);
        sb.append(", enName=");
        sb.append(enName);
        sb.append(", arName=");
        sb.append(arName);
        sb.append(", cities=");
        sb.append(cities);
        sb.append(')');
        return sb.toString();
    }
}
