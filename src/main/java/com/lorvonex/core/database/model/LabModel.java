/*
 * Holds a selectable lab option: a name, an id, an optional Arabic name and a mutable selected
 * flag. Gson maps it from JSON, and it travels as a Parcelable. getLocalizedName picks the Arabic
 * name for an "ar" language and the default name otherwise. The five-argument constructor applies
 * mask defaults and delegates to the four-argument one, which the parcel creator calls with the
 * fields read in written order.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LabModel implements Parcelable {

    @SerializedName("name")
    @NonNull
    public final String name;

    @SerializedName("id")
    public final int id;

    @SerializedName("arName")
    public final String arName;


    /**
     * This field has no serialized name and is not final; it is carried through the parcel as an
     * int.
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
    public LabModel(String name, int id, String arName, boolean selected, int mask) {
        // For example, mask 4 replaces arName with "" but keeps the passed selected value; mask 8
        // does the reverse.
        this(name, id, (mask & 4) != 0 ? "" : arName, (mask & 8) != 0 ? false : selected);
    }

    public LabModel(@NonNull String name, int id, String arName, boolean selected) {
        this.name = name;
        this.id = id;
        this.arName = arName;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class LabModelCreator implements Parcelable.Creator<LabModel> {


        @NonNull
        @Override
        public LabModel createFromParcel(@NonNull Parcel parcel) {
            String name = parcel.readString();
            int id = parcel.readInt();
            String arName = parcel.readString();
            // The flag is read as an int, and any non-zero value counts as true.
            boolean selected = parcel.readInt() != 0;
            return new LabModel(name, id, arName, selected);
        }

        @NonNull
        @Override
        public LabModel[] newArray(int size) {
            return new LabModel[size];
        }
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeString(this.name);
        out.writeInt(this.id);
        out.writeString(this.arName);
        // The flag is written last as 1 or 0, matching the final readInt in the creator.
        out.writeInt(this.selected ? 1 : 0);
    }

    /**
     * Android finds this public static field by name when rebuilding instances from a parcel.
     */
    public static final Creator<LabModel> CREATOR = new LabModelCreator();
}
