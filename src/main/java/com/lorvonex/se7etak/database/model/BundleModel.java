/*
 * Describes a selectable bundle with an English name, an Arabic name and an id. Gson reads it from
 * JSON, and SelectModel shows it, with getDisplayName returning arName when LocalizationManager
 * reports "ar" and name otherwise. selected is the only mutable field, yet it is parcelled and
 * counts in both equals and hashCode. Changing it on an object already held in a hash set, or used
 * as a map key, therefore breaks lookups for that object.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import selection.SelectModel;
import app.common.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BundleModel extends SelectModel implements android.os.Parcelable {

    @SerializedName("name")
    public final String name;

    @SerializedName("id")
    public final int bundleId;

    @SerializedName("arName")
    public final String arName;

    public boolean selected;

    public BundleModel(String name, int bundleId, String arName, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(arName, "arName");
        this.name = name;
        this.bundleId = bundleId;
        this.arName = arName;
        this.selected = selected;
    }

    @Override
    public String getDisplayName() {
        // When LocalizationManager.instance is unset this throws instead of returning, so the
        // instance must be set before any bundle is displayed.
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? arName : name;
    }

    @Override
    public int getId() {
        return bundleId;
    }

    /**
     * Bundles carry no description, so every instance returns null here.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Bit 8 of the mask means "selected" was not given and defaults to false.
    public BundleModel(String name, int bundleId, String arName, boolean selected, int defaultsMask) {
        // Example: mask 8 with selected true still builds an unselected bundle, while mask 0 keeps
        // selected exactly as passed.
        this(name, bundleId, arName, (defaultsMask & 8) != 0 ? false : selected);
    }

    public static final Parcelable.Creator<BundleModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name);
        out.writeInt(bundleId);
        out.writeString(arName);
        // The flag is written as 1 or 0. createFromParcel reads any nonzero int as true, so the
        // flag survives a round trip.
        out.writeInt(selected ? 1 : 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator<BundleModel> {
        @Override
        public BundleModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the written order: name, bundleId, arName, then the selected flag.
            return new BundleModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public BundleModel[] newArray(int size) {
            return new BundleModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BundleModel)) {
            return false;
        }

        BundleModel bundleModel = (BundleModel) other;
        if (!Intrinsics.areEqual(name, bundleModel.name)) {
            return false;
        }
        if (bundleId != bundleModel.bundleId) {
            return false;
        }
        if (!Intrinsics.areEqual(arName, bundleModel.arName)) {
            return false;
        }
        if (selected != bundleModel.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // selected is folded in last as 1 or 0, so toggling it changes the hash by exactly 1.
        int result = name.hashCode();
        result = result * 31;
        result += Integer.hashCode(bundleId);
        result = result * 31;
        result += arName.hashCode();
        result = result * 31;
        return result + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BundleModel(name=");
        sb.append(name);
        sb.append(", bundleId=");
        sb.append(bundleId);
        sb.append(", arName=");
        sb.append(arName);
        sb.append(", selected=");
        sb.append(selected);
        sb.append(')');
        return sb.toString();
    }
}
