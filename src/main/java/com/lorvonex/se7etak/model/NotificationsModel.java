package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import qk.c0_2;

/**
 * Parcelable notification. hashCode and writeToParcel dereference route and typeImagePath
 * directly, so those must never be null. id and isSeen are primitives.
 */
public final class NotificationsModel implements Parcelable {

    public static final Parcelable.Creator<NotificationsModel> CREATOR = new NotificationsModelCreator();

    @rg.b_2("id")
    public final int id;

    @rg.b_2("route")
    public final RouteModel route;

    @rg.b_2("creationDate")
    public final String creationDate;

    @rg.b_2("title")
    public final String title;

    @rg.b_2("content")
    public final String content;

    @rg.b_2("isSeen")
    public final boolean isSeen;

    @rg.b_2("typeImagePath")
    public final String typeImagePath;

    public NotificationsModel(int id, RouteModel route, String creationDate, String title, String content, boolean isSeen, String typeImagePath) {
        c0_2.j(route, "route");
        c0_2.j(creationDate, "creationDate");
        c0_2.j(title, "title");
        c0_2.j(content, "content");
        c0_2.j(typeImagePath, "typeImagePath");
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
            if (this.id != notificationsModel.id) {
                return false;
            } else if (!c0_2.e(this.route, notificationsModel.route)) {
                return false;
            } else if (!c0_2.e(this.creationDate, notificationsModel.creationDate)) {
                return false;
            } else if (!c0_2.e(this.title, notificationsModel.title)) {
                return false;
            } else if (!c0_2.e(this.content, notificationsModel.content)) {
                return false;
            } else if (this.isSeen != notificationsModel.isSeen) {
                return false;
            } else if (!c0_2.e(this.typeImagePath, notificationsModel.typeImagePath)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-31 folding as the other models, starting from the id. A
        // null route or typeImagePath would throw here. isSeen contributes 1 or 0.
        return this.typeImagePath.hashCode() + ((this.isSeen ? 1 : 0) + androidx.room.util.a_2.a(this.content, androidx.room.util.a_2.a(this.title, androidx.room.util.a_2.a(this.creationDate, (this.route.hashCode() + (Integer.hashCode(this.id) * 31)) * 31, 31), 31), 31)) * 31;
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
        return androidx.constraintlayout.core.motion.a_2.a(sb, this.typeImagePath, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        c0_2.j(out, "out");
        out.writeInt(this.id);
        // route is written inline with no presence flag, so the parcel cannot carry a null route,
        // and the creator always builds one.
        this.route.writeToParcel(out, flags);
        out.writeString(this.creationDate);
        out.writeString(this.title);
        out.writeString(this.content);
        // The boolean is stored as the int 1 or 0. The creator treats any nonzero value as true.
        out.writeInt(this.isSeen ? 1 : 0);
        out.writeString(this.typeImagePath);
    }

    public static final class NotificationsModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            c0_2.j(parcel, "parcel");
            // RouteModel.CREATOR must consume exactly what route.writeToParcel wrote. Otherwise
            // every later field reads from the wrong position.
            return new NotificationsModel(parcel.readInt(), RouteModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new NotificationsModel[i];
        }
    }
}
