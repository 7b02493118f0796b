/*
 * Holds one list entry of an id, a non-null title and an int icon, mapped from JSON fields of the
 * same names and passed between Android components as a Parcelable. Parcel writes and reads go in
 * the fixed order id, title, icon, and equals, hashCode and toString cover the same three fields.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EmrListItem implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("title")
    public final String title;

    @SerializedName("icon")
    public final int icon;

    public static final Creator<EmrListItem> CREATOR = new Creator<EmrListItem>() {
        @Override
        public EmrListItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order. A null
            // title string in the parcel would fail the constructor's check.
            return new EmrListItem(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public EmrListItem[] newArray(int size) {
            return new EmrListItem[size];
        }
    };

    public EmrListItem(int id, String title, int icon) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmrListItem)) {
            return false;
        }
        EmrListItem emrListItem = (EmrListItem) obj;
        return this.id == emrListItem.id && Intrinsics.areEqual(this.title, emrListItem.title) && this.icon == emrListItem.icon;
    }

    @Override
    public int hashCode() {
        // Worked example: with id 2 and icon 5 the result is (title hash + 62) * 31 + 5, which is
        // 31 times the title hash plus 1927.
        return Integer.hashCode(this.icon) + (this.title.hashCode() + Integer.hashCode(this.id) * 31) * 31;
    }

    @Override
    public String toString() {
        return "EmrListItem(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.icon);
    }
}
