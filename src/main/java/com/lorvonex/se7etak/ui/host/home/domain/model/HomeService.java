/*
 * Immutable home-screen service record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Equality, hashing and toString cover all seven fields. writeToParcel
 * and Creator.createFromParcel share one field order, nullable integers carry a presence flag, and
 * viewType travels as its enum name, so a change to one side of the format needs the same change
 * on the other.
 */
package com.lorvonex.se7etak.ui.host.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Home-screen service entry read from JSON; every field may be null, and viewType is null when read from JSON.
 */
public final class HomeService implements Parcelable {

    /**
     * Looked up by the Android framework when rebuilding a HomeService from a parcel.
     */
    public static final Parcelable.Creator<HomeService> CREATOR = new Creator();

    @SerializedName("id")
    @Nullable
    public final Integer serviceId;

    @SerializedName("name")
    @Nullable
    public final String serviceName;

    @SerializedName("picture")
    @Nullable
    public final String pictureUrl;

    @SerializedName("routeId")
    @Nullable
    public final Integer routeId;

    @SerializedName("routeName")
    @Nullable
    public final String routeName;

    @SerializedName("shortDescription")
    @Nullable
    public final String shortDescription;

    // Not serialized by Gson, but still written to the parcel
    @Nullable
    public final transient HomeServiceViewType viewType;

    /**
     * viewType may be null; hashCode, writeToParcel and Creator handle a missing value.
     */
    public HomeService(@Nullable Integer serviceId, @Nullable String serviceName, @Nullable String pictureUrl, @Nullable Integer routeId, @Nullable String routeName, @Nullable String shortDescription, @Nullable HomeServiceViewType viewType) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.pictureUrl = pictureUrl;
        this.routeId = routeId;
        this.routeName = routeName;
        this.shortDescription = shortDescription;
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeService)) {
            return false;
        }
        HomeService service = (HomeService) o;
        if (!Intrinsics.areEqual(serviceId, service.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceName, service.serviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(pictureUrl, service.pictureUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(routeId, service.routeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(routeName, service.routeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortDescription, service.shortDescription)) {
            return false;
        }
        return viewType == service.viewType;
    }

    @Override
    public int hashCode() {
        Integer serviceId = this.serviceId;
        // Uses the usual multiply-by-31 fold, and a null field contributes 0. For example, if
        // every field is null, the result is just viewType's hash (0 when it is null), because 0 * 31
        // stays 0.
        int idHash = (serviceId == null ? 0 : serviceId.hashCode()) * 31;
        String serviceName = this.serviceName;
        int nameHash = (idHash + (serviceName == null ? 0 : serviceName.hashCode())) * 31;
        String pictureUrl = this.pictureUrl;
        int pictureHash = (nameHash + (pictureUrl == null ? 0 : pictureUrl.hashCode())) * 31;
        Integer routeId = this.routeId;
        int routeIdHash = (pictureHash + (routeId == null ? 0 : routeId.hashCode())) * 31;
        String routeName = this.routeName;
        int routeNameHash = (routeIdHash + (routeName == null ? 0 : routeName.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int descriptionHash = (routeNameHash + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31;
        // viewType adds its enum hash, which Enum defines by object identity, so this total is not
        // stable between process runs and should not be persisted.
        return (viewType == null ? 0 : viewType.hashCode()) + descriptionHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("HomeService(id=").append(serviceId).append(", name=").append(serviceName).append(", picture=").append(pictureUrl)
                .append(", routeId=").append(routeId).append(", routeName=").append(routeName).append(", shortDescription=")
                .append(shortDescription).append(", viewType=").append(viewType).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // An Integer is written as a flag and then the value, because a bare int cannot hold null;
        // an id of 5 writes 1 then 5, and a null id writes only 0.
        Integer serviceId = this.serviceId;
        if (serviceId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(serviceId.intValue());
        }
        // Strings go through writeString, which also stores null, so they need no separate flag.
        out.writeString(serviceName);
        out.writeString(pictureUrl);
        Integer routeId = this.routeId;
        if (routeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(routeId.intValue());
        }
        out.writeString(routeName);
        out.writeString(shortDescription);
        // Storing the constant's name keeps the parcel independent of ordinal order; a null view
        // type is written as a null string.
        out.writeString(viewType == null ? null : viewType.name());
    }

    @Nullable
    private static HomeServiceViewType viewTypeOrNull(@Nullable String name) {
        // valueOf throws IllegalArgumentException if the name matches no constant, so a parcel
        // naming an unknown constant fails to load.
        return name == null ? null : HomeServiceViewType.valueOf(name);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            HomeService service;
            // Java evaluates constructor arguments left to right, so each read consumes the parcel
            // in the order writeToParcel wrote it; for the id, the first readInt is the flag and
            // the second, read only when the flag is non-zero, is the value.
            service = new HomeService(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(),
                    parcel.readString(), viewTypeOrNull(parcel.readString()));
            return service;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an empty typed array, as the Parcelable contract expects for arrays of this
            // type.
            return new HomeService[size];
        }
    }

}
