/*
 * Represents a selectable area of a city, with English and Arabic names. It is read from JSON by
 * Gson or built from AreaEntity rows through Companion.fromEntities. As a SelectModel it supplies
 * an id and a name chosen by the current language of LocalizationManager.instance, which must be
 * set before getName or getDisplayName runs or they throw. It travels as a Parcelable:
 * writeToParcel writes enName, name, id, cityId and isActive as an int, and AreaModelCreator reads
 * them in that same order. CityModel parcels its list of areas by calling these same two methods.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.database.model.entity.AreaEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import selection.SelectModel;

public final class AreaModel extends SelectModel implements Parcelable {

    @SerializedName(value = "enName")
    public final String enName;

    @SerializedName(value = "name")
    public final String name;

    @SerializedName(value = "id")
    public final int id;

    @SerializedName(value = "cityId")
    public final int cityId;

    @SerializedName(value = "isActive")
    public final boolean isActive;

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        // The language comes from the shared LocalizationManager singleton. If it is null,
        // throwUninitializedPropertyAccessException throws, so the throw null after it is never
        // reached.
        LocalizationManager localizationManager = LocalizationManager.instance;

        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String language = localizationManager.getLanguage();

        // Only the exact code "ar" selects the Arabic text in name. Any other value, including
        // null, falls back to enName. For example, "ar" gives name and "en" gives enName.
        return Intrinsics.areEqual(language, "ar") ? this.name : this.enName;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class AreaModelCreator implements Parcelable.Creator<AreaModel> {
        @Override
        public AreaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readInt() != 0 turns the stored int back into a boolean: 1 gives true and 0 gives
            // false. The read order matches writeToParcel.
            return new AreaModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    }

    public static final class AreaModelCompanion {

        public AreaModelCompanion(DefaultConstructorMarker marker) {
        }

        public AreaModelCompanion() {
        }

        /**
         * Builds one AreaModel per entity, in iteration order, and always marks it active whatever
         * the entity holds. An empty list gives an empty list, and a null list fails at
         * iterator(). An entity with a null name fails the constructor's null checks.
         */
        public final List<AreaModel> fromEntities(List<AreaEntity> data) {

            ArrayList list = new ArrayList();
            Iterator<AreaEntity> it = data.iterator();

            while (it.hasNext()) {
                AreaEntity areaEntity = it.next();

                int id = areaEntity.getId();

                String enName = areaEntity.getEnName();
                String arName = areaEntity.getName();

                int cityId = areaEntity.getCityId();

                list.add(new AreaModel(enName, arName, id, cityId, true));
            }
            return list;
        }
    }

    static {
        // Runs once at class load, so Companion and CREATOR exist before any caller can use them.
        Companion = new AreaModel.AreaModelCompanion(null);
        CREATOR = new AreaModel.AreaModelCreator();
    }

    public static final AreaModelCompanion Companion;

    public static final Parcelable.Creator<AreaModel> CREATOR;

    /**
     * A null enName or arName is rejected by the null checks. arName is stored in the field name,
     * which Gson maps from the JSON key "name".
     */
    public AreaModel(String enName, String arName, int id, int cityId, boolean isActive) {
        super();
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(arName, "arName");
        this.enName = enName;
        this.name = arName;
        this.id = id;
        this.cityId = cityId;
        this.isActive = isActive;
    }

    public final String getDisplayName() {
        LocalizationManager localizationManager = LocalizationManager.instance;

        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String language = localizationManager.getLanguage();

        // Uses the same language rule as getName: "ar" gives name, and anything else gives enName.
        return Intrinsics.areEqual(language, "ar") ? this.name : this.enName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AreaModel)) {
            return false;
        }

        AreaModel otherModel = (AreaModel) other;
        if (!Intrinsics.areEqual(this.enName, otherModel.enName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, otherModel.name)) {
            return false;
        }

        if (this.id != otherModel.id) {
            return false;
        }
        if (this.cityId != otherModel.cityId) {
            return false;
        }

        return this.isActive == otherModel.isActive;
    }

    @Override
    public int hashCode() {

        // Combines all five fields that equals compares, each step multiplying by 31, so equal
        // objects hash alike. The constructor's null checks let the name hashes skip null guards.
        int hash = this.enName.hashCode();
        hash = (hash * 31) + this.name.hashCode();
        hash = (hash * 31) + Integer.hashCode(this.id);
        hash = (hash * 31) + Integer.hashCode(this.cityId);
        int isActiveInt = this.isActive ? 1 : 0;
        return (hash * 31) + isActiveInt;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AreaModel(enName=");
        sb.append(this.enName);
        sb.append(", arName=");
        sb.append(this.name);
        // The labels areaId and arName differ from the field names id and name.
        sb.append(", areaId=");
        sb.append(this.id);
        sb.append(", cityId=");
        sb.append(this.cityId);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.enName);
        out.writeString(this.name);
        out.writeInt(this.id);
        out.writeInt(this.cityId);
        // Stores the boolean as 1 or 0, which createFromParcel turns back with readInt() != 0.
        out.writeInt(this.isActive ? 1 : 0);
    }
}
