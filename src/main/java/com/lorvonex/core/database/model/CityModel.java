/*
 * Represents a selectable city with English and Arabic names, a country id and a list of
 * AreaModel. It is built by Gson from JSON, from CityEntity rows through Companion.fromEntities
 * with an empty area list, or from a Parcel. writeToParcel writes id, enName, name, countryId, the
 * area count and then each area through AreaModel.writeToParcel. CityModelCreator reads them back
 * in the same order using AreaModel.CREATOR, so any change to AreaModel's Parcel layout changes
 * this layout too. getName and getDisplayName need LocalizationManager.instance to be set.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.database.model.entity.CityEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import selection.SelectModel;


public final class CityModel extends SelectModel implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("enName")
    public final String enName;

    @SerializedName("name")
    public final String name;

    @SerializedName("countryId")
    public final int countryId;

    /**
     * The constructor does not check this list, but hashCode and writeToParcel call methods on it,
     * so those two need it to be non-null.
     */
    @SerializedName("areas")
    public final List<AreaModel> areas;

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        LocalizationManager localizationManager = LocalizationManager.instance;

        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String language = localizationManager.getLanguage();

        // Under "ar" a null Arabic name becomes "". Any other language returns enName.
        return Intrinsics.areEqual(language, "ar") ? (this.name == null ? "" : this.name) : this.enName;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CityModelCreator implements Parcelable.Creator<CityModel> {
        @Override
        public CityModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String enName = parcel.readString();
            String arName = parcel.readString();
            int countryId = parcel.readInt();
            // The count written before the areas says how many area records follow. With i !=
            // size, a count of 0 gives an empty list. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            int size = parcel.readInt();
            ArrayList<AreaModel> areas = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Each area reads its own five values from the same Parcel, moving the read
                // position forward for the next one.
                areas.add(AreaModel.CREATOR.createFromParcel(parcel));
            }
            return new CityModel(id, enName, arName, countryId, areas);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    }

    public static final class CityModelCompanion {

        public CityModelCompanion(DefaultConstructorMarker marker) {
        }

        public CityModelCompanion() {
        }

        /**
         * A null list is rejected up front. Each entity becomes one city with an empty, mutable
         * area list, and a null Arabic name becomes "". For example, an entity with arName null
         * and countryId 3 gives CityModel(id, enName, "", 3, []).
         */
        public final List<CityModel> fromEntities(List<CityEntity> data) {

            Intrinsics.checkNotNullParameter(data, "data"); ArrayList list = new ArrayList();
            Iterator<CityEntity> it = data.iterator();
            while (it.hasNext()) {
                CityEntity next = it.next();
                int id = next.getId();
                String enName = next.getEnName();
                String arName = next.getArName();
                if (arName == null) {
                    arName = "";
                }
                list.add(new CityModel(id, enName, arName, next.getCountryId(), new ArrayList()));
            }
            return list;
        }
    }

    static {
        CityModelCreator cityModelCreator = new CityModelCreator();
        // Both statics are set once at class load, before any caller can use CREATOR or Companion.
        Companion = new CityModelCompanion(null);
        CREATOR = cityModelCreator;
    }

    public static final CityModelCompanion Companion;

    public static final Parcelable.Creator<CityModel> CREATOR;

    /**
     * Only enName is null-checked. arName and areas are stored as given.
     */
    public CityModel(int id, String enName, String arName, int countryId, List<AreaModel> areas) {
        super();
        Intrinsics.checkNotNullParameter(enName, "enName");

        this.id = id;
        this.enName = enName;
        this.name = arName;
        this.countryId = countryId;
        this.areas = areas;
    }


    public final String getDisplayName() {
        LocalizationManager localizationManager = LocalizationManager.instance;

        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String language = localizationManager.getLanguage();

        // Uses the same language rule as getName: "ar" gives name or "", and anything else gives
        // enName.
        return Intrinsics.areEqual(language, "ar") ? (this.name == null ? "" : this.name) : this.enName;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof CityModel)) {
            return false;
        }

        CityModel city = (CityModel) other;
        if (this.id != city.id) {
            return false;
        }

        if (!Intrinsics.areEqual(this.enName, city.enName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, city.name)) {
            return false;
        }

        if (this.countryId != city.countryId) {
            return false;
        }
        // List equality compares the areas element by element, in order.
        return Intrinsics.areEqual(this.areas, city.areas);
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.id);
        hash = (hash * 31) + this.enName.hashCode();
        String name = this.name;
        // A null Arabic name contributes 0, consistent with equals.
        hash = (hash * 31) + (name == null ? 0 : name.hashCode());
        hash = (hash * 31) + Integer.hashCode(this.countryId);
        return (hash * 31) + this.areas.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CityModel(cityId=");
        sb.append(this.id);
        sb.append(", enName=");
        sb.append(this.enName);
        sb.append(", arName=");
        sb.append(this.name);
        sb.append(", countryId=");
        sb.append(this.countryId);
        sb.append(", areas=");
        return sb.append(this.areas).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.enName);
        out.writeString(this.name);
        out.writeInt(this.countryId);
        // The size goes first so the reader knows how many area records follow. For example, two
        // areas write 2 and then two five-value records.
        out.writeInt(this.areas.size()); Iterator iterator = this.areas.iterator();
        while (iterator.hasNext()) {
            ((AreaModel) iterator.next()).writeToParcel(out, flags);
        }
    }
}
