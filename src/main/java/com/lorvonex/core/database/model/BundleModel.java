/*
 * Represents a selectable bundle with an English name, an optional Arabic name and a mutable
 * selected flag. As a SelectModel it returns the id and a name chosen by the language in
 * LocalizationManager.instance, which must be set or getName throws. The selected flag is part of
 * equals and hashCode, so flipping it changes both. An instance kept in a hash-based set or map
 * under one state will not be found after the flag changes. The Parcel layout is name, id, arName
 * and selected as an int.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectModel;

public final class BundleModel extends SelectModel implements Parcelable {

    @SerializedName(value = "name")
    public final String name;
    @SerializedName(value = "id")
    public final int id;
    @SerializedName(value = "arName")
    public final String arName;

    /**
     * This is the only non-final field. Changing it changes the results of equals and hashCode.
     */
    public boolean selected;

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getName() {
        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager != null) {
            // Under "ar" a null arName becomes "", so the Arabic branch never returns null. Under
            // any other language name is returned.
            return Intrinsics.areEqual(localizationManager.getLanguage(), "ar") ? (this.arName == null ? "" : this.arName) : this.name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BundleModel)) {
            return false;
        }
        BundleModel model = (BundleModel) obj;

        if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
        }
        if (this.id != model.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arName, model.arName)) {
            return false;
        }

        // Two bundles that differ only in selection are not equal.
        return this.selected == model.selected;
    }

    @Override
    public int hashCode() {
        int hash = this.name.hashCode();
        hash = (hash * 31) + Integer.hashCode(this.id);
        String arName = this.arName;
        // A null arName contributes 0, consistent with equals treating two null arNames as equal.
        hash = (hash * 31 + (arName == null ? 0 : arName.hashCode()));
        int isSelected = this.selected ? 1 : 0;
        return (hash * 31) + isSelected;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BundleModel(name=");
        sb.append(this.name);
        sb.append(", bundleId=");
        sb.append(this.id);
        sb.append(", arName=");
        sb.append(this.arName);
        sb.append(", selected=");
        return sb.append(this.selected).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeInt(this.id);
        out.writeString(this.arName);
        // Stores the boolean as 1 or 0, which createFromParcel turns back with readInt() != 0.
        out.writeInt(this.selected ? 1 : 0);
    }

    public static final class BundleModelCreator implements Parcelable.Creator<BundleModel> {
        @Override
        public BundleModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the write order of name, id, arName, selected. arName may come back
            // null, which the constructor accepts.
            return new BundleModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public BundleModel[] newArray(int size) {
            return new BundleModel[size];
        }
    }


    public static final Parcelable.Creator<BundleModel> CREATOR;

    /**
     * Only name is null-checked. arName may be null, and getName and hashCode handle that case.
     */
    public BundleModel(String name, int id, String arName, boolean selected) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
        this.arName = arName;
        this.selected = selected;
    }

    // Bits of mask mark arguments that take their default: 4 for arName (""), 8 for selected (false).
    public BundleModel(String name, int id, String arName, boolean selected, int mask) {
        // For example, mask 12 sets both bits, giving arName "" and selected false whatever was
        // passed. Mask 4 replaces only arName and keeps the given selected. Other bits have no
        // effect.
        this(name, id, (mask & 4) != 0 ? "" : arName, (mask & 8) != 0 ? false : selected);
    }

    static {
        CREATOR = new BundleModelCreator();
    }


}
