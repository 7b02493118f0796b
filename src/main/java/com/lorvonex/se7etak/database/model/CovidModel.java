/*
 * Describes a selectable entry with an English name, an Arabic name and an id. Gson reads it from
 * JSON, and SelectModel shows it. Both text getters need LocalizationManager.instance to be set.
 * selected is mutable, yet it takes part in equals, hashCode and the parcel, so flipping it on an
 * object held in a hash-based collection breaks lookups for that object. The parcel order is name,
 * covidId, arName, selected.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import selection.SelectModel;
import app.common.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CovidModel extends SelectModel implements android.os.Parcelable {

    @SerializedName("name")
    public final String name;

    @SerializedName("id")
    public final int covidId;

    @SerializedName("arName")
    public final String arName;

    /**
     * Gson maps this field by its own name. The five-argument constructor can default it to false.
     */
    public boolean selected;

    public CovidModel(String name, int covidId, String arName, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(arName, "arName");
        this.name = name;
        this.covidId = covidId;
        this.arName = arName;
        this.selected = selected;
    }

    /**
     * Never returns normally when LocalizationManager.instance is unset. getDisplayName delegates here,
     * so the two always agree.
     */
    public final String getLocalizedName() {
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? arName : name;
    }

    @Override
    public int getId() {
        return covidId;
    }

    /**
     * These entries carry no description, so every instance returns null here.
     */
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

    // Bit 8 of the mask means "selected" was not given and defaults to false.
    public CovidModel(String name, int covidId, String arName, boolean selected, int defaultsMask) {
        // Example: CovidModel("a", 1, "b", true, 8) builds an unselected entry, while the same
        // call with mask 0 keeps it selected.
        this(name, covidId, arName, (defaultsMask & 8) != 0 ? false : selected);
    }

    public static final Parcelable.Creator<CovidModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name);
        out.writeInt(covidId);
        out.writeString(arName);
        // The flag is written as 1 or 0. createFromParcel turns any nonzero int back into true.
        out.writeInt(selected ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator<CovidModel> {
        @Override
        public CovidModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow the write order exactly: name, covidId, arName, then the flag.
            return new CovidModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public CovidModel[] newArray(int size) {
            return new CovidModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CovidModel)) {
            return false;
        }

        CovidModel covidModel = (CovidModel) other;
        if (!Intrinsics.areEqual(name, covidModel.name)) {
            return false;
        }
        if (covidId != covidModel.covidId) {
            return false;
        }
        if (!Intrinsics.areEqual(arName, covidModel.arName)) {
            return false;
        }
        if (selected != covidModel.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in name, covidId, arName and selected in that order with the multiply-by-31 step.
        // selected adds 1 or 0 last.
        int code = name.hashCode();
        code = code * 31;
        code += Integer.hashCode(covidId);
        code = code * 31;
        code += arName.hashCode();
        code = code * 31;
        return code + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CovidModel(name=");
        sb.append(name);
        sb.append(", covidId=");
        sb.append(covidId);
        sb.append(", arName=");
        sb.append(arName);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(')');
        return sb.toString();
    }
}
