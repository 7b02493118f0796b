/*
 * Describes one service entry, with picture, text, type and route fields, as Gson reads it from
 * JSON, and carries it through an Android Parcel. typeId is a plain int written directly. routeId,
 * routePageId and rank are nullable, and each sits behind a 0 or 1 presence flag. CREATOR reads
 * the nine fields back in exactly the order writeToParcel writes them.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceModel implements Parcelable {
    @SerializedName("id")
    public final int id;
    @SerializedName("picture")
    public final String picture;
    @SerializedName("name")
    public final String name;
    @SerializedName("shortDescription")
    public final String shortDescription;
    @SerializedName("typeId")
    public final int typeId;
    @SerializedName("routeId")
    public final Integer routeId;
    @SerializedName("routeName")
    public final String routeName;
    @SerializedName("routePageId")
    public final Integer routePageId;
    @SerializedName("rank")
    public final Integer rank;

    public ServiceModel(int id, String picture, String name, String shortDescription,
                        int typeId, Integer routeId, String routeName, Integer routePageId, Integer rank) {
        this.id = id;
        this.picture = picture;
        this.name = name;
        this.shortDescription = shortDescription;
        this.typeId = typeId;
        this.routeId = routeId;
        this.routeName = routeName;
        this.routePageId = routePageId;
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(picture);
        out.writeString(name);
        out.writeString(shortDescription);
        // typeId is a primitive and is always written, so no flag precedes it, unlike routeId
        // next.
        out.writeInt(typeId);
        if (routeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(routeId);
        }
        out.writeString(routeName);
        if (routePageId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(routePageId);
        }
        // rank is written last. With routeId 3, routePageId null and rank 1, the tail reads 1, 3,
        // routeName, 0, 1, 1.
        if (rank == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(rank);
        }
    }

    public static final Creator<ServiceModel> CREATOR = new Creator<ServiceModel>() {
        public ServiceModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, which matches the write order: id, three
            // strings, typeId, flagged routeId, routeName, flagged routePageId, flagged rank.
            return new ServiceModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readInt() == 0 ? null : parcel.readInt());
        }

        public ServiceModel[] newArray(int size) {
            return new ServiceModel[size];
        }
    };
}
