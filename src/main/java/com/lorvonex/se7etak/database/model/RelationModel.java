/*
 * Holds a relation option with an id and English and Arabic names, read from JSON and passed as a
 * Parcelable, and fits into SelectModel through getId, getLocalizedName and getSubtitle.
 * getLocalizedName reads the shared LocalizationManager.instance on every call, so the returned
 * name follows the current language. writeToParcel writes id, enName and arName in that order, and
 * RelationCreator passes them back to the constructor in the same order. equals and hashCode cover
 * all three fields.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.LocalizationManager;
import selection.SelectModel;
import app.outline.code.helpers.Outlines;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RelationModel extends SelectModel implements Parcelable {
    public static final Parcelable.Creator<RelationModel> CREATOR = new RelationCreator();
    @SerializedName("arName")
    public final String arName;
    @SerializedName("enName")
    public final String enName;

    @SerializedName("id")
    public final int id;

    @Override
    public String getLocalizedName() {
        
        // The manager is fetched on each call rather than kept, so a language change shows up on
        // the next call.
        LocalizationManager localeManager = LocalizationManager.instance;
        if (localeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        // Only the language "ar" returns arName, and any other language returns enName. Throws if
        // LocalizationManager.instance was never set.
        return Intrinsics.areEqual(localeManager.getLanguage(), "ar") ? this.arName : this.enName;
    }

    public RelationModel(int id, String enName, String arName) {
        Intrinsics.checkNotNullParameter(enName, "enName");
        Intrinsics.checkNotNullParameter(arName, "arName");
        this.id = id;
        this.enName = enName;
        this.arName = arName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the JSON "id" value, which SelectModel callers use to identify the option.
     */
    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getSubtitle() {
        // Always returns null, so a relation supplies no subtitle text.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelationModel)) {
            return false;
        }
        RelationModel relationModel = (RelationModel) other;
        if (this.id != relationModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enName, relationModel.enName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.arName, relationModel.arName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        int enNameHash = this.enName.hashCode();
        int arNameHash = this.arName.hashCode();
        // For example, id 1 with name hashes a and b gives (1 * 31 + a) * 31 + b.
        return ((idHash * 31 + enNameHash) * 31) + arNameHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Outlines.newBuilder("RelationModel(relationId=");
        stringBuilder.append(this.id);
        stringBuilder.append(", enName=");
        stringBuilder.append(this.enName);
        stringBuilder.append(", arName=");
        return Outlines.closeWithString(stringBuilder, this.arName, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.enName);
        parcel.writeString(this.arName);
    }

    public static final class RelationCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow the write order: an int, then enName, then arName. Reordering the two
            // string reads would swap the names without any error.
            return new RelationModel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new RelationModel[size];
        }
    }
}
