/*
 * Holds a request record with an id, an optional typeId, a title, a list of rx paths, a receipt
 * path, notes, a creation date and a card path, mapped by Gson annotations and parcelled field by
 * field. There is no equals or hashCode override, so instances compare by identity. typeId is the
 * only non-final field.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TpaRequestResponse implements Parcelable {
    public static final Creator<TpaRequestResponse> CREATOR = new TpaRequestResponseCreator();

    @SerializedName("additionalNotes")
    public final String additionalNotes;

    @SerializedName("creationDate")
    public final String creationDate;

    @SerializedName("id")
    public final int id;

    @SerializedName("receiptPath")
    public final String receiptPath;

    @SerializedName("rxPaths")
    public final List<String> rxPaths;

    @SerializedName("se7etakCardPath")
    public final String se7etakCardPath;

    @SerializedName("title")
    public final String title;

    /**
     * typeId can be reassigned after construction and can be null, which is why it is parcelled
     * behind a presence flag.
     */
    @SerializedName("typeId")
    public Integer typeId;

    public TpaRequestResponse(int id, Integer typeId, String title, List<String> rxPaths, String receiptPath, String additionalNotes, String creationDate, String se7etakCardPath) {
        this.id = id;
        this.typeId = typeId;
        this.title = title;
        this.rxPaths = rxPaths;
        this.receiptPath = receiptPath;
        this.additionalNotes = additionalNotes;
        this.creationDate = creationDate;
        this.se7etakCardPath = se7etakCardPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        Integer typeId = this.typeId;
        // A null typeId writes only 0; otherwise the method writes 1 and then the value, which
        // matches the flag check in the creator.
        if (typeId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(typeId.intValue());
        }
        parcel.writeString(this.title);
        // writeStringList writes -1 for a null list and createStringArrayList then returns null,
        // so a null rxPaths survives the round trip.
        parcel.writeStringList(this.rxPaths);
        parcel.writeString(this.receiptPath);
        parcel.writeString(this.additionalNotes);
        parcel.writeString(this.creationDate);
        parcel.writeString(this.se7etakCardPath);
    }

    public static final class TpaRequestResponseCreator implements Creator<TpaRequestResponse> {
        @Override
        public TpaRequestResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order: id, the
            // typeId flag and value, title, rxPaths, then the four remaining strings.
            return new TpaRequestResponse(
                    parcel.readInt(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public TpaRequestResponse[] newArray(int size) {
            return new TpaRequestResponse[size];
        }
    }
}
