/*
 * Holds a relation option: an id, a required English name and an optional Arabic name. Gson maps
 * it from JSON, and it is passed as a Parcelable. As a SelectModel it exposes the id and a display
 * name chosen by the current app language, and it has no description. Equality and hashing cover
 * all three fields. The parcel form writes the id, then the English name, then the Arabic name,
 * and the creator reads them back in that order.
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

public final class RelationModel extends SelectModel implements Parcelable {

    @SerializedName("id")
    public final int relationId;

    @SerializedName("enName")
    @NonNull
    public final String enName;

    @SerializedName("arName")
    public final String arName;

    @Override
    public int getId() {
        return relationId;
    }

    @Override
    public String getDisplayName() {
        LocalizationManager localizationManager = LocalizationManager.instance;
        String name;
        // When the language is "ar" this returns arName, or "" if it is null; any other language
        // returns enName.
        if (Intrinsics.areEqual(localizationManager.getLanguage(), "ar")) {
            name = arName;
            if (name == null) {
                name = "";
            }
        } else {
            name = enName;
        }
        return name;
    }

    @Override
    public String getDescription() {
        // Always null, so this option has no secondary text.
        return null;
    }

    public RelationModel(int id, @NonNull String enName, String arName) {
        this.relationId = id;
        this.enName = enName;
        this.arName = arName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof RelationModel)) return false;

        RelationModel that = (RelationModel) o;

        if (this.relationId != that.relationId) return false;
        if (!Intrinsics.areEqual(this.enName, that.enName)) return false;
        // The null-safe comparison lets two relations without an Arabic name compare equal if id
        // and English name match.
        if (!Intrinsics.areEqual(this.arName, that.arName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 1 with enName "a" and a null arName gives ((1*31)+97)*31+0 = 3968.
        // enName is dereferenced directly, so it is expected to be non-null.
        return (((this.relationId * 31) + this.enName.hashCode()) * 31) + (this.arName == null ? 0 : this.arName.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "RelationModel" + "(relationId=" + this.relationId + ", enName=" + this.enName + ", arName=" + this.arName + ')';
    }

    public static final class RelationModelCreator implements Parcelable.Creator<RelationModel> {

        @NonNull
        @Override
        public RelationModel createFromParcel(@NonNull Parcel parcel) {
            // The reads follow writeToParcel's order: id, English name, Arabic name.
            int id = parcel.readInt();
            String enName = parcel.readString();
            String arName = parcel.readString();
            return new RelationModel(id, enName, arName);
        }

        @NonNull
        @Override
        public RelationModel[] newArray(int size) {
            return new RelationModel[size];
        }
    }


    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.relationId);
        out.writeString(this.enName);
        // writeString accepts null, so a missing Arabic name is restored as null rather than "".
        out.writeString(this.arName);
    }

    /**
     * Android finds this public static field by name when rebuilding instances from a parcel.
     */
    public static final Creator<RelationModel> CREATOR = new RelationModelCreator();
}
