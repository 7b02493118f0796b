/*
 * Describes an area that belongs to a city. It is filled by Gson from JSON or built from stored
 * AreaEntity rows, and the SelectModel overrides let it appear in a selection list. getDisplayName
 * and getLocalizedName both return the Arabic name when LocalizationManager reports "ar" and the
 * English name otherwise, so LocalizationManager.instance must be set before either is called.
 * writeToParcel and ParcelCreator keep one field order: enName, name, id, cityId, then isActive as
 * an int. CityModel writes and reads its areas by calling these same methods, so this order is
 * also part of a city's parcel layout.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.database.model.entity.AreaEntity;

import selection.SelectModel;
import app.common.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AreaModel extends SelectModel implements android.os.Parcelable {

    @SerializedName("enName")
    public final String enName;

    @SerializedName("name")
    public final String name;

    @SerializedName("id")
    public final int id;

    /**
     * Nothing in this class checks cityId against any city. It passes through unchanged from JSON,
     * the entity or the parcel.
     */
    @SerializedName("cityId")
    public final int cityId;

    @SerializedName("isActive")
    public final boolean isActive;

    @Override
    public String getDisplayName() {
        // If LocalizationManager.instance is unset, this never returns normally. The Arabic text is held
        // in name and the English in enName.
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? name : enName;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Areas carry no description, so every instance returns null here.
     */
    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Returns the same text as getDisplayName, for callers that do not go through SelectModel. It
     * also throws the same way when LocalizationManager.instance is unset.
     */
    public final String getLocalizedName() {
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? name : enName;
    }

    /**
     * enName and name must not be null. Because createFromParcel also goes through this
     * constructor, a parcel that holds a null string fails here too.
     */
    public AreaModel(String enName, String name, int id, int cityId, boolean isActive) {
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(name, "name");
        this.enName = enName;
        this.name = name;
        this.id = id;
        this.cityId = cityId;
        this.isActive = isActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AreaModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(enName);
        out.writeString(name);
        out.writeInt(id);
        out.writeInt(cityId);
        // The boolean is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(isActive ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator<AreaModel> {
        @Override
        public AreaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the order of these reads is the field
            // order, and it must match writeToParcel exactly.
            return new AreaModel(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt() != 0);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AreaModel)) {
            return false;
        }

        AreaModel areaModel = (AreaModel) other;
        if (!Intrinsics.areEqual(enName, areaModel.enName)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, areaModel.name)) {
            return false;
        }
        if (id != areaModel.id) {
            return false;
        }
        if (cityId != areaModel.cityId) {
            return false;
        }
        if (isActive != areaModel.isActive) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiply-by-31 step. isActive adds 1 or 0 last, so if
        // the earlier steps give h, an active area returns h*31 + 1 and an inactive one returns
        // h*31.
        int code = enName.hashCode();
        code = code * 31;
        code += name.hashCode();
        code = code * 31;
        code += Integer.hashCode(id);
        code = code * 31;
        code += Integer.hashCode(cityId);
        code = code * 31;
        return code + (isActive ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AreaModel(enName=");
        sb.append(enName);
        sb.append(", name=");
        sb.append(name);
        sb.append(", areaId=");
        sb.append(id);
        sb.append(", cityId=");
        sb.append(cityId);
        sb.append(", isActive=");
        sb.append(isActive);
        sb.append(')');
        return sb.toString();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Builds one model per entity, in list order, and sets isActive to true on each one
         * whatever the entity holds. An empty list gives an empty list. An entity that returns a
         * null name makes the constructor's check throw.
         */
        public final List<AreaModel> fromEntities(List<AreaEntity> data) {
            Intrinsics.checkNotNullParameter(data, "data");

            List<AreaModel> areas = new ArrayList<>();

            for (AreaEntity a : data) {
                areas.add(new AreaModel(
                        a.getEnName(),
                        a.getName(),
                        a.getId(),
                        a.getCityId(),
                        true
                ));
            }

            return areas;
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
