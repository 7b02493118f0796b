/*
 * Represents one request entry with id, type, title, creation date and status as Gson maps them,
 * and moves it through an Android Parcel. The field order in writeToParcel and CREATOR must match,
 * since RequestHistoryResponse writes these records back to back with no separators.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RequestModel implements Parcelable {
    @SerializedName("id")
    public final int id;
    @SerializedName("typeId")
    public Integer typeId;
    @SerializedName("title")
    public final String title;
    @SerializedName("creationDate")
    public final String creationDate;
    @SerializedName("requestStatus")
    public final Integer requestStatus;

    public RequestModel(int id, Integer typeId, String title, String creationDate, Integer requestStatus) {
        this.id = id;
        this.typeId = typeId;
        this.title = title;
        this.creationDate = creationDate;
        this.requestStatus = requestStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        // With typeId null and requestStatus 2, the output is id, 0, title, creationDate, 1, 2.
        if (typeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(typeId);
        }
        out.writeString(title);
        out.writeString(creationDate);
        if (requestStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(requestStatus);
        }
    }

    public static final Creator<RequestModel> CREATOR = new Creator<RequestModel>() {
        public RequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each flag read decides whether the following int is consumed, so the reads must stay
            // in this argument order.
            return new RequestModel(parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt());
        }

        public RequestModel[] newArray(int size) {
            return new RequestModel[size];
        }
    };
}
