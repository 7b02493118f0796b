/*
 * Holds one complaint reason with an id and English and Arabic names. Gson reads it from JSON, and
 * it travels as a Parcelable. getDisplayName picks the name for the current language in
 * LocalizationManager.instance and throws if that singleton is unset. writeToParcel writes id,
 * name and arName, and ComplainReasonModelCreator reads them back in that order.
 * ComplainsReasonsListsModel relies on this layout when it parcels whole lists of reasons.
 */
package com.lorvonex.core.database.model;

import app.common.LocalizationManager;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ComplainReasonModel implements Parcelable {
    public static final Parcelable.Creator<ComplainReasonModel> CREATOR;

    @SerializedName(value = "id")
    public final int id;

    @SerializedName(value = "name")
    public final String name;

    @SerializedName(value = "arName")
    public final String arName;

    /**
     * Both names must be non-null, which also rejects a Parcel that yields a null string.
     */
    public ComplainReasonModel(int id, String name, String arName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(arName, "arName");
        this.id = id;
        this.name = name;
        this.arName = arName;
    }

    public final String getDisplayName() {
        LocalizationManager localizationManager = LocalizationManager.instance;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String language = localizationManager.getLanguage();
        // Only "ar" returns arName. For example, "en" or null returns name.
        return Intrinsics.areEqual(language, "ar") ? this.arName : this.name;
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
        if (!(obj instanceof ComplainReasonModel)) {
            return false;
        }
        ComplainReasonModel complainReasonModel = (ComplainReasonModel) obj;

        if (this.id != complainReasonModel.id) {
            return false;
        }

        return Intrinsics.areEqual(this.name, complainReasonModel.name) && Intrinsics.areEqual(this.arName, complainReasonModel.arName);
    }

    @Override
    public int hashCode() {
        // The hash starts from the id and mixes in both names with factor 31, matching the three
        // fields that equals compares.
        int result = this.id;
        int hash = (result * 31) + this.name.hashCode();
        return (hash * 31) + this.arName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ComplainReasonModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", arName=");
        return sb.append(this.arName).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Each reason takes exactly one int and two strings in the Parcel.
        // ComplainsReasonsListsModel's reader depends on this fixed record shape to walk through
        // its lists.
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.arName);
    }

    public static final class ComplainReasonModelCreator implements Parcelable.Creator<ComplainReasonModel> {
        @Override
        public ComplainReasonModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order of id,
            // name, arName.
            return new ComplainReasonModel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public ComplainReasonModel[] newArray(int size) {
            return new ComplainReasonModel[size];
        }
    }

    static {
        CREATOR = new ComplainReasonModelCreator();
    }
}
