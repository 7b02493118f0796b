/*
 * Represents one notification (id, route, creation time, title, content, seen flag and type image
 * path), loaded from JSON by Gson and passed between Android components as a Parcelable. The
 * constructor rejects null for every reference field, which lets hashCode call hashCode on them
 * directly without checks. The nested RouteModel is flattened inside this model's parcel with no
 * presence marker, so writeToParcel and the creator must keep the same sequence: the id, the
 * route, three strings, the seen flag as an int, then the image path.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsModel implements Parcelable {

    /**
     * Android looks up this public static field to rebuild notifications from a parcel.
     */
    public static final Parcelable.Creator<NotificationsModel> CREATOR = new NotificationsModelCreator();

    @com.google.gson.annotations.SerializedName("id")
    public final int id;

    /**
     * Required: the constructor refuses null, and the parcel always holds a route right after the
     * id.
     */
    @com.google.gson.annotations.SerializedName("route")
    public final RouteModel route;

    @com.google.gson.annotations.SerializedName("creationDate")
    public final String creationDate;

    @com.google.gson.annotations.SerializedName("title")
    public final String title;

    @com.google.gson.annotations.SerializedName("content")
    public final String content;

    /**
     * A primitive boolean, so it is never null; it goes into the parcel as 1 or 0.
     */
    @com.google.gson.annotations.SerializedName("isSeen")
    public final boolean isSeen;

    @com.google.gson.annotations.SerializedName("typeImagePath")
    public final String typeImagePath;

    public NotificationsModel(int id, RouteModel route, String creationDate, String title, String content, boolean isSeen, String typeImagePath) {
        // Each reference argument is checked here, and a null throws before any field is assigned,
        // so no partly filled object is ever built.
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(typeImagePath, "typeImagePath");
        this.id = id;
        this.route = route;
        this.creationDate = creationDate;
        this.title = title;
        this.content = content;
        this.isSeen = isSeen;
        this.typeImagePath = typeImagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NotificationsModel)) {
            return false;
        } else {
            NotificationsModel notificationsModel = (NotificationsModel) other;
            // Primitive fields are compared with != and reference fields with the null-safe
            // areEqual.
            if (this.id != notificationsModel.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.route, notificationsModel.route)) {
                return false;
            } else if (!Intrinsics.areEqual(this.creationDate, notificationsModel.creationDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, notificationsModel.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, notificationsModel.content)) {
                return false;
            } else if (this.isSeen != notificationsModel.isSeen) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeImagePath, notificationsModel.typeImagePath)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        // Read from the inside out: id*31 plus the route's hash, times 31, plus creationDate, and
        // so on through title and content, with isSeen adding 1 or 0. The last step adds
        // typeImagePath's hash to 31 times everything before it.
        return this.typeImagePath.hashCode() + ((this.isSeen ? 1 : 0) + (this.content.hashCode() + (this.title.hashCode() + (this.creationDate.hashCode() + (this.route.hashCode() + (Integer.hashCode(this.id) * 31)) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationsModel(id=");
        sb.append(this.id);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", creationDate=");
        sb.append(this.creationDate);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", isSeen=");
        sb.append(this.isSeen);
        sb.append(", typeImagePath=");
        return sb.append(this.typeImagePath).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        // The route writes itself straight into this parcel without a flag, so the creator must
        // read it right after the id.
        this.route.writeToParcel(out, flags);
        out.writeString(this.creationDate);
        out.writeString(this.title);
        out.writeString(this.content);
        // The creator maps any non-zero int back to true, so 1 becomes true and 0 becomes false.
        out.writeInt(this.isSeen ? 1 : 0);
        out.writeString(this.typeImagePath);
    }

    public static final class NotificationsModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments run left to right, in the same order as writeToParcel; e.g. the sixth
            // argument turns the int written for isSeen into a boolean before the last string is
            // read.
            return new NotificationsModel(parcel.readInt(), RouteModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Gives Parcel a typed array when several notifications are read together.
            return new NotificationsModel[size];
        }
    }
}
