/*
 * Represents a medical speciality entry, with id, name, display data, rank and doctor count, as a
 * Gson-mapped Parcelable value. Two constructors exist: the shorter-signature one with an extra
 * int keeps only id and name, and the full one copies every argument. createFromParcel reads
 * fields in the exact order writeToParcel writes them. It rebuilds through the full constructor,
 * so every field survives a round trip. Nullable Boolean and Integer fields get an int presence
 * marker, while Strings rely on the parcel's own null handling.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;
import app.parcel.ParcelBooleanWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SpecialityModel implements Parcelable {
    public static final Parcelable.Creator<SpecialityModel> CREATOR = new ParcelCreator();
    @SerializedName("id")
    public final int specialityId;
    @SerializedName("name")
    public final String name;
    @SerializedName("isAnonymous")
    public final Boolean isAnonymous;
    @SerializedName("imagePath")
    public final String imagePath;
    @SerializedName("rank")
    public final Integer rank;
    @SerializedName("link")
    public final String link;
    @SerializedName("featuredImage")
    public final String featuredImage;
    @SerializedName("doctorsCount")
    public final Integer doctorsCount;

    // Keeps only id and name; all other fields are left null
    public SpecialityModel(int specialityId, String name, Boolean isAnonymous, String imagePath, Integer rank, String link, String featuredImage, Integer doctorsCount, int mask) {
        // Every argument after name is ignored, so an instance built this way equals another only
        // if that one also has null in all six other fields.
        this.specialityId = specialityId;
        this.name = name;
        this.isAnonymous = null;
        this.imagePath = null;
        this.rank = null;
        this.link = null;
        this.featuredImage = null;
        this.doctorsCount = null;
    }

    /**
     * Copies every argument unchanged; createFromParcel relies on this constructor to restore all
     * fields.
     */
    public SpecialityModel(int specialityId, String name, Boolean isAnonymous, String imagePath, Integer rank, String link, String featuredImage, Integer doctorsCount) {
        this.specialityId = specialityId;
        this.name = name;
        this.isAnonymous = isAnonymous;
        this.imagePath = imagePath;
        this.rank = rank;
        this.link = link;
        this.featuredImage = featuredImage;
        this.doctorsCount = doctorsCount;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SpecialityModel)) {
            return false;
        }
        SpecialityModel specialityModel = (SpecialityModel) object;
        if (this.specialityId != specialityModel.specialityId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, specialityModel.name)) {
            return false;
        }
        // Compared as a three-state value, so null and false are treated as different.
        if (!Intrinsics.areEqual(this.isAnonymous, specialityModel.isAnonymous)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, specialityModel.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rank, specialityModel.rank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, specialityModel.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuredImage, specialityModel.featuredImage)) {
            return false;
        }
        return Intrinsics.areEqual(this.doctorsCount, specialityModel.doctorsCount);
    }

    public int hashCode() {
        int idHash = Integer.hashCode(this.specialityId);
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        int anonymousHash = this.isAnonymous == null ? 0 : this.isAnonymous.hashCode();
        int imagePathHash = this.imagePath == null ? 0 : this.imagePath.hashCode();
        int rankHash = this.rank == null ? 0 : this.rank.hashCode();
        int linkHash = this.link == null ? 0 : this.link.hashCode();
        int featuredImageHash = this.featuredImage == null ? 0 : this.featuredImage.hashCode();
        int doctorsCountHash = this.doctorsCount == null ? 0 : this.doctorsCount.hashCode();
        // Eight fields folded with multiplier 31 and int wraparound; specialityId 1 with the rest
        // null gives 31^7 = 27512614111, which wraps to 1742810335.
        return (((((((idHash * 31 + nameHash) * 31 + anonymousHash) * 31 + imagePathHash) * 31 + rankHash) * 31 + linkHash) * 31 + featuredImageHash) * 31 + doctorsCountHash);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SpecialityModel(id=");
        stringBuilder.append(this.specialityId);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", isAnonymous=");
        stringBuilder.append(this.isAnonymous);
        stringBuilder.append(", imagePath=");
        stringBuilder.append(this.imagePath);
        stringBuilder.append(", rank=");
        stringBuilder.append(this.rank);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", featuredImage=");
        stringBuilder.append(this.featuredImage);
        stringBuilder.append(", doctorsCount=");
        stringBuilder.append(this.doctorsCount);
        // Closes the parenthesis opened in the StringBuilder's initial text.
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Rejects a null parcel before any bytes are written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.specialityId);
        parcel.writeString(this.name);
        // Nullable values are written as a presence flag followed by the value
        if (this.isAnonymous == null) {
            parcel.writeInt(0);
        } else {
            // The reader reads a marker first and then a second int for the value, so this call
            // must produce both in that order.
            ParcelBooleanWriter.writeBoolean(parcel, 1, this.isAnonymous);
        }
        // imagePath sits between isAnonymous and rank in the layout; moving it breaks reading of
        // the later fields.
        parcel.writeString(this.imagePath);
        if (this.rank == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.rank);
        }
        parcel.writeString(this.link);
        parcel.writeString(this.featuredImage);
        // Last field written; no other data follows in this object's part of the parcel.
        if (this.doctorsCount == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.doctorsCount);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator<SpecialityModel> {
        public SpecialityModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int specialityId = parcel.readInt();
            String name = parcel.readString();
            // The first int is the presence marker; the second is read as a boolean where any
            // nonzero value means true.
            Boolean isAnonymous = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String imagePath = parcel.readString();
            Integer rank = parcel.readInt() == 0 ? null : parcel.readInt();
            String link = parcel.readString();
            String featuredImage = parcel.readString();
            Integer doctorsCount = parcel.readInt() == 0 ? null : parcel.readInt();
            // Goes through the full constructor; the id-and-name constructor would drop the six
            // other restored fields.
            return new SpecialityModel(specialityId, name, isAnonymous, imagePath, rank, link, featuredImage, doctorsCount);
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        public SpecialityModel[] newArray(int size) {
            return new SpecialityModel[size];
        }
    }
}
