/*
 * Holds one page of notifications with its pagination data, filled by Gson from the items and
 * pagination keys and moved between Android components as a Parcelable. writeToParcel writes the
 * item count, each notification, then the pagination. ParcelCreator reads the count, rebuilds that
 * many notifications in order, then reads the pagination, so the two sequences must stay aligned.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;

import com.lorvonex.core.model.type.PaginationModel;
import com.lorvonex.se7etak.model.NotificationsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NotificationsResponse implements Parcelable {
    public static final Parcelable.Creator<NotificationsResponse> CREATOR = new ParcelCreator();

    @SerializedName("items")
    public final List<NotificationsModel> notifications;

    @SerializedName("pagination")
    public final PaginationModel pagination;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // The count read from the parcel presizes the list; a count of 0 skips the loop and
            // yields an empty list.
            ArrayList arrayList = new ArrayList(readInt);
            // Each step reads one notification into the list and yields the next index
            for (int index = 0; index != readInt; index = ParcelListReader.readItem(NotificationsModel.CREATOR, parcel, arrayList, index, 1)) {}
            // Pagination is read last because writeToParcel writes it after the notifications.
            // This class's loader resolves the written PaginationModel class, and a pagination
            // written as null comes back as null.
            return new NotificationsResponse(arrayList, (PaginationModel) parcel.readParcelable(NotificationsResponse.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new NotificationsResponse[size];
        }
    }

    public NotificationsResponse(List<NotificationsModel> notification, PaginationModel pagination) {
        this.notifications = notification;
        this.pagination = pagination;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (!(obj instanceof NotificationsResponse)) {
            isEqual = false;
        } else {
            NotificationsResponse notificationsResponse = (NotificationsResponse) obj;
            isEqual = Intrinsics.areEqual(this.notifications, notificationsResponse.notifications) && Intrinsics.areEqual(this.pagination, notificationsResponse.pagination);
        }
        return isEqual;
    }

    public int hashCode() {
        // notifications is dereferenced here and in writeToParcel, so it must be non-null.
        // pagination may be null and then adds 0.
        int hashCode = this.notifications.hashCode() * 31;
        PaginationModel paginationModel = this.pagination;
        return hashCode + (paginationModel == null ? 0 : paginationModel.hashCode());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationsResponse(notifications=");
        builder.append(this.notifications);
        builder.append(", pagination=");
        builder.append(this.pagination);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The size goes first so the reader knows how many notifications to rebuild before it
        // reaches the pagination.
        parcel.writeInt(this.notifications.size()); Iterator it = this.notifications.iterator();
        while (it.hasNext()) {
            ((NotificationsModel) it.next()).writeToParcel(parcel, flags);
        }
        parcel.writeParcelable(this.pagination, flags);
    }
}
