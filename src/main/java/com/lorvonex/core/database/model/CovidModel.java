/*
 * Holds a named option with an id, an optional Arabic name and a mutable selected flag. Gson maps
 * it from JSON by the serialized names, and Android components send it as a Parcelable. The
 * localized name chooses the Arabic or default name from the current language and also serves as
 * the SelectModel display name. The five-argument constructor applies mask-driven defaults and
 * delegates to the four-argument one, which the parcel creator calls directly. Writing and reading
 * follow the order name, id, arName, then selected as an int.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selection.SelectModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CovidModel extends SelectModel implements Parcelable {

    @SerializedName("name")
    @NonNull
    public final String name;

    @SerializedName("id")
    public final int covidId;

    @SerializedName("arName")
    public final String arName;

    /**
     * This field has no serialized name and is not final. It goes into the parcel and into equals
     * and hashCode, so two options that differ only in selection are unequal and hash differently.
     */
    public boolean selected;

    public final String getLocalizedName() {
        LocalizationManager localizationManager = LocalizationManager.instance;
        String localizedName;
        // When the language is "ar" this returns arName, or "" if it is null; any other language
        // returns the default name.
        if (Intrinsics.areEqual(localizationManager.getLanguage(), "ar")) {
            localizedName = arName;
            if (localizedName == null) {
                localizedName = "";
            }
        } else {
            localizedName = name;
        }
        return localizedName;
    }

    // Bit 4 of mask selects the default arName, bit 8 the default selected flag.
    public CovidModel(String name, int id, String arName, boolean selected, int mask) {
        // For example, mask 12 sets both bits and gives arName "" and selected false whatever was
        // passed, while mask 0 keeps both arguments as given.
        this(name, id, (mask & 4) != 0 ? "" : arName, (mask & 8) != 0 ? false : selected);
    }

    public CovidModel(@NonNull String name, int id, String arName, boolean selected) {
        this.name = name;
        this.covidId = id;
        this.arName = arName;
        this.selected = selected;
    }

    @Override
    public int getId() {
        return covidId;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return getLocalizedName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CovidModel)) return false;

        CovidModel that = (CovidModel) o;

        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.covidId != that.covidId) return false;
        if (!Intrinsics.areEqual(this.arName, that.arName)) return false;
        // Selection state is part of equality, so toggling selected changes whether this object
        // matches another.
        if (this.selected != that.selected) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over name, id, arName (0 when null) and the flag as 1 or 0. It
        // matches the fields equals compares, so equal objects hash alike.
        int hashCode = ((((this.name.hashCode() * 31) + Integer.hashCode(this.covidId)) * 31 + (this.arName == null ? 0 : this.arName.hashCode())) * 31) + (this.selected ? 1 : 0);
        return hashCode;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CovidModel(");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", covidId=");
        sb.append(this.covidId);
        sb.append(", arName=");
        sb.append(this.arName);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    public static final class CovidModelCreator implements Parcelable.Creator<CovidModel> {

        @NonNull
        @Override
        public CovidModel createFromParcel(@NonNull Parcel parcel) {
            String name = parcel.readString();
            int id = parcel.readInt();
            String arName = parcel.readString();
            // The flag travels as an int written as 1 or 0, and any non-zero value reads back as
            // true.
            boolean selected = parcel.readInt() != 0;
            return new CovidModel(name, id, arName, selected);
        }

        @NonNull
        @Override
        public CovidModel[] newArray(int size) {
            return new CovidModel[size];
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.name);
        out.writeInt(this.covidId);
        out.writeString(this.arName);
        // This write must stay last because createFromParcel reads the flag after the two strings
        // and the id.
        out.writeInt(this.selected ? 1 : 0);
    }

    /**
     * Android finds this public static field by name when rebuilding instances from a parcel.
     */
    public static final Creator<CovidModel> CREATOR = new CovidModelCreator();
}
