/*
 * Describes one sort option for a selection list, with an English and an Arabic label, an integer
 * id and a mutable selected flag. Through SelectModel it exposes sortId as the id, no description,
 * and a label chosen by the current language from LocalizationManager. As a Parcelable it writes
 * the id, both names and the flag in that order, and the creator reads them back the same way.
 * equals and hashCode include selected, so toggling it changes equality.
 */
package com.lorvonex.se7etak.psp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.common.LocalizationManager;

import selection.SelectModel;

public final class SortModel extends SelectModel implements Parcelable {
    public static final Creator<SortModel> CREATOR = new SortModelCreator();
    public final String name;
    public final String arName;
    public final int sortId;
    public boolean selected;

    public static final class SortModelCreator implements Creator<SortModel> {
        @Override
        public SortModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the values are read in the writer's
            // order: the id first, and the final int becomes the boolean.
            return new SortModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
            );
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    }

    // Shows the Arabic name when the app language is Arabic.
    @Override
    public String getName() {
        LocalizationManager localizationManager = LocalizationManager.instance;
        // Any language code other than "ar" falls back to the English name.
        if (Intrinsics.areEqual(localizationManager.getLanguage(), "ar")) {
            return this.arName;
        }
        return this.name;
    }

    public SortModel(int sortId, String name, String arName, boolean selected) {
        super();
        this.sortId = sortId;
        this.name = name;
        this.arName = arName;
        this.selected = selected;
    }

    @Override
    public int getId() {
        return this.sortId;
    }

    @Override
    public String getDescription() {
        // Sort options carry no secondary text, so null is returned rather than an empty string.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SortModel)) {
            return false;
        }
        SortModel sortModel = (SortModel) other;
        if (this.sortId != sortModel.sortId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, sortModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arName, sortModel.arName)) {
            return false;
        }
        if (this.selected == sortModel.selected) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((sortId*31 + name hash)*31 + arName hash)*31 plus 1 or 0 for
        // selected, the same order equals compares them in.
        int result = Integer.hashCode(this.sortId) * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (this.arName.hashCode() + result) * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SortModel(sortId=");
        sb.append(this.sortId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", arName=");
        sb.append(this.arName);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.sortId);
        out.writeString(this.name);
        out.writeString(this.arName);
        out.writeInt(this.selected ? 1 : 0);
    }
}
