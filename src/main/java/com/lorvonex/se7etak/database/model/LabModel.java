/*
 * Holds a lab entry with English and Arabic names and a mutable selected flag, read from JSON with
 * Gson and passed between Android components as a Parcelable. getLocalizedName chooses between the
 * two names using the language from the shared LocalizationManager.instance, which must be set
 * before it is called. writeToParcel writes name, id, arName and selected as an int, and
 * LabCreator reads them back in that order through the four-argument constructor.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.LocalizationManager;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LabModel implements Parcelable {
    public static final Parcelable.Creator<LabModel> CREATOR = new LabCreator();
    @SerializedName("id")
    public final int id;
    @SerializedName("arName")
    public final String arName;
    @SerializedName("name")
    public final String name;
    public boolean selected;

    // Bit 8 of defaultsMask marks "selected" as omitted, so it falls back to false
    public LabModel(String name, int id, String arName, boolean selected, int defaultsMask) {

        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(arName, "arName");

        // For example, a mask of 8 forces selected to false even when true was passed, while a
        // mask of 0 keeps the argument.
        selected = (defaultsMask & 8) != 0 ? false : selected;
        this.name = name;
        this.id = id;
        this.arName = arName;
        this.selected = selected;
    }

    /**
     * Only the exact language "ar" picks arName, and every other language gets name. Throws if
     * LocalizationManager.instance was never set.
     */
    public final String getLocalizedName() {

        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        final String name;
        if (Intrinsics.areEqual(localeManager.getLanguage(), "ar")) {
            name = this.arName;
        } else {
            name = this.name;
        }
        return name;
    }

    public LabModel(String name, int id, String arName, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(arName, "arName");
        this.name = name;
        this.id = id;
        this.arName = arName;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.id);
        parcel.writeString(this.arName);
        // The flag is written as 1 or 0, and LabCreator decodes it with readInt() != 0.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class LabCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are read in writeToParcel's order, so the first readString fills name
            // and the second fills arName. Swapping the two reads would exchange the names.
            return new LabModel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new LabModel[size];
        }
    }
}
