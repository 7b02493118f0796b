/*
 * Holds one service entry that Gson fills from the JSON keys named on each field, and lets it
 * travel between Android components in a Parcel. writeToParcel and ServiceCreator.createFromParcel
 * must agree on field order and on the presence-flag encoding used for the two nullable Integers.
 * equals, hashCode and toString cover all six fields and treat null as an ordinary value.
 */
package com.lorvonex.se7etak.service_lca.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Service implements Parcelable{
    @SerializedName("id")
    public final Integer id;

    @SerializedName("name")
    public final String name;

    @SerializedName("picture")
    public final String picture;

    @SerializedName("routeId")
    public final Integer routeId;

    @SerializedName("routeName")
    public final String routeName;

    @SerializedName("shortDescription")
    public final String shortDescription;

    public Service(Integer id, String name, String picture, Integer routeId, String routeName, String shortDescription) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.routeId = routeId;
        this.routeName = routeName;
        this.shortDescription = shortDescription;
    }
    /**
     * Android finds the Parcelable factory through this public static field named CREATOR when it
     * unparcels a Service.
     */
    public static final Creator<Service> CREATOR = new ServiceCreator();

    public static final class ServiceCreator implements Creator<Service> {
        /**
         * Reads fields in exactly the order writeToParcel writes them: id, name, picture, routeId,
         * routeName, shortDescription. In each ternary the flag is read before the value, so a 1
         * followed by 7 yields Integer 7.
         */
        @Override
        public Service createFromParcel(Parcel in) {
            // A leading 0 marks a null Integer
            return new Service(
                    in.readInt() == 0 ? null : (Integer) in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? null : (Integer) in.readInt(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    }
    @Override
    public int describeContents() {
        // No file descriptors or other special objects are parcelled, so no content flags are
        // reported.
        return 0;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Service)) return false;
        Service service = (Service) o;
        // Intrinsics.areEqual treats two nulls as equal, so services whose corresponding fields
        // are both null still compare equal.
        if (!Intrinsics.areEqual(id, service.id)) return false;
        if (!Intrinsics.areEqual(name, service.name)) return false;
        if (!Intrinsics.areEqual(picture, service.picture)) return false;
        if (!Intrinsics.areEqual(routeId, service.routeId)) return false;
        if (!Intrinsics.areEqual(routeName, service.routeName)) return false;
        if (!Intrinsics.areEqual(shortDescription, service.shortDescription)) return false;
        return true;
    }
    @Override
    public String toString() {
        return "Service(id=" + id + ", name=" + name + ", picture=" + picture + ", routeId=" + routeId + ", routeName=" + routeName + ", shortDescription=" + shortDescription + ')';
    }
    @Override
    public int hashCode() {
        int resultInt;
        // Folds the six fields as result*31 + fieldHash, with null counted as 0, so services that
        // are equal under equals share a hash. For example, a service with every field null hashes
        // to 0.
        resultInt = (id == null ? 0 : id.hashCode());
        resultInt = resultInt * 31 + (name == null ? 0 : name.hashCode());
        resultInt = resultInt * 31 + (picture == null ? 0 : picture.hashCode());
        resultInt = resultInt * 31 + (routeId == null ? 0 : routeId.hashCode());
        resultInt = resultInt * 31 + (routeName == null ? 0 : routeName.hashCode());
        resultInt = resultInt * 31 + (shortDescription == null ? 0 : shortDescription.hashCode());
        return resultInt;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of writes below defines the Parcel layout, and any reordering must be mirrored
        // in createFromParcel.
        Intrinsics.checkNotNullParameter(out, "out");
        // Nullable Integers are written as a presence flag followed by the value
        if (id == null) {
            out.writeInt(0);
        } else {
            // For an id of 5 this writes two ints, 1 then 5, whereas a null id writes the single 0
            // above.
            out.writeInt(1);
            out.writeInt(id);
        }

        out.writeString(name);
        out.writeString(picture);

        // Uses the same flag-then-value scheme as id, placed after the two strings to match the
        // read order.
        if (routeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(routeId);
        }

        out.writeString(routeName);
        out.writeString(shortDescription);
    }
}
