/*
 * Describes a city with English and Arabic names, a country id and a list of AreaModel objects. It
 * is built either by Gson, where the "areas" key holds the nested areas, or from CityEntity rows.
 * getDisplayName and getLocalizedName return arName when LocalizationManager reports "ar" and
 * enName otherwise. The parcel layout nests the areas: four scalar fields come first, then an area
 * count, then each area in AreaModel's own layout, and createFromParcel reads them back the same
 * way. CountryModel parcels its cities through these methods, so this layout is also part of a
 * country's parcel.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.database.model.entity.CityEntity;

import selection.SelectModel;
import app.common.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CityModel extends SelectModel implements android.os.Parcelable {

    @SerializedName("id")
    public final int cityId;

    @SerializedName("enName")
    public final String enName;

    /**
     * The JSON key "name" fills arName, while the English name comes from "enName".
     */
    @SerializedName("name")
    public final String arName;

    @SerializedName("countryId")
    public final int countryId;

    /**
     * The constructor stores the list it is given, not a copy. equals, hashCode and writeToParcel
     * all read that list, so a caller that later changes it also changes this city.
     */
    @SerializedName("areas")
    public final List<AreaModel> areas;

    @Override
    public String getDisplayName() {
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? arName : enName;
    }

    @Override
    public int getId() {
        return cityId;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public final String getLocalizedName() {
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? arName : enName;
    }

    /**
     * A null name or a null list throws, but an empty list is allowed.
     */
    public CityModel(int cityId, String enName, String arName, int countryId, List<AreaModel> list) {
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(arName, "arName");
        Intrinsics.checkNotNullParameter(list, "areas");
        this.cityId = cityId;
        this.enName = enName;
        this.arName = arName;
        this.countryId = countryId;
        this.areas = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CityModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(cityId);
        out.writeString(enName);
        out.writeString(arName);
        out.writeInt(countryId);

        // Writing the count first lets createFromParcel know how many area records follow, and so
        // where this city's data ends in the parcel.
        out.writeInt(areas.size());
        for (AreaModel a : areas) {
            // Each area writes itself straight into the same parcel rather than as a nested
            // Parcelable. No class name is recorded, so the reader must call AreaModel.CREATOR
            // directly.
            a.writeToParcel(out, flags);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<CityModel> {
        @Override
        public CityModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            int cityId = parcel.readInt();
            String enName = parcel.readString();
            String arName = parcel.readString();
            int countryId = parcel.readInt();
            // tmp holds the area count written above and counts down to zero as areas are read.
            // Example: a count of 3 reads three area records and leaves the parcel at whatever
            // follows them. A negative count makes the ArrayList constructor throw.
            int tmp = parcel.readInt();
            List<AreaModel> areas = new ArrayList<>(tmp);

            while (0 != tmp) {
                areas.add(AreaModel.CREATOR.createFromParcel(parcel));
                tmp--;
            }

            return new CityModel(cityId, enName, arName, countryId, areas);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityModel)) {
            return false;
        }

        CityModel cityModel = (CityModel) other;
        if (cityId != cityModel.cityId) {
            return false;
        }
        if (!Intrinsics.areEqual(enName, cityModel.enName)) {
            return false;
        }
        if (!Intrinsics.areEqual(arName, cityModel.arName)) {
            return false;
        }
        if (countryId != cityModel.countryId) {
            return false;
        }
        if (!Intrinsics.areEqual(areas, cityModel.areas)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int code = Integer.hashCode(cityId);
        code = code * 31;
        code += enName.hashCode();
        code = code * 31;
        code += arName.hashCode();
        code = code * 31;
        code += Integer.hashCode(countryId);
        code = code * 31;
        // areas.hashCode() visits every AreaModel, so the cost of hashing grows with the number of
        // areas.
        return code + areas.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CityModel(cityId=");
        sb.append(cityId);
        sb.append(", enName=");
        sb.append(enName);
        sb.append(", arName=");
        sb.append(arName);
        sb.append(", countryId=");
        sb.append(countryId);
        sb.append(", areas=");
        sb.append(areas);
        sb.append(')');
        return sb.toString();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Copies only each entity's own fields and gives every city a fresh, empty area list, so a
         * city built here has no areas until a caller adds them to its list. Cities come out in
         * the same order as the input entities.
         */
        public final List<CityModel> fromEntities(List<CityEntity> data) {
            Intrinsics.checkNotNullParameter(data, "data");

            List<CityModel> cities = new ArrayList<>();

            for (CityEntity e : data) {
                cities.add(new CityModel(e.getId(), e.getEnName(), e.getArName(), e.getCountryId(),
                        new ArrayList<>()));
            }

            return cities;
        }

        public Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the no-argument constructor, which lets the
         * static Companion field be built with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
