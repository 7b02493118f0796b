/*
 * Names a route and its numeric id, which Gson maps from "routeName" and "routeId". It is carried
 * through Parcels as a string followed by an int. Equality needs both the name (with nulls
 * matching) and the id to match, and the same two fields feed the hash and the text form.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RouteModel implements Parcelable {

    @SerializedName("routeName")
    public final String routeName;

    @SerializedName("routeId")
    public final int routeId;

    public RouteModel(String name, int id) {
        this.routeName = name;
        this.routeId = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteModel)) {
            return false;
        }

        RouteModel that = (RouteModel) other;
        if (!Intrinsics.areEqual(routeName, that.routeName)) {
            return false;
        }

        return this.routeId == that.routeId;
    }

    @Override
    public int hashCode() {
        // The hash is routeName's hash times 31 plus the id. For "a" and 5 that is 97*31 + 5 =
        // 3012.
        int result = routeName.hashCode() * 31;
        return Integer.hashCode(routeId) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RouteModel(");
        // The text labels are name and id rather than the JSON keys routeName and routeId, so log
        // output will not contain those keys.
        sb.append("name=");
        sb.append(this.routeName);
        sb.append(", id=");
        sb.append(this.routeId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(routeName);
        out.writeInt(routeId);
    }

    public static final Creator<RouteModel> CREATOR = new RouteModelCreator();

    public static final class RouteModelCreator implements Creator<RouteModel> {
        @Override
        public RouteModel createFromParcel(Parcel parcel) {
            // Reads the string before the int, mirroring writeToParcel; swapping the order on
            // either side would misalign the Parcel.
            return new RouteModel(parcel.readString(), parcel.readInt());
        }

        @Override
        public RouteModel[] newArray(int size) {
            return new RouteModel[size];
        }
    }
}
