/*
 * Holds a contact's phone list and hotline, filled by Gson from the JSON keys "phones" and
 * "hotline" and passed between Android components as a Parcelable. equals, hashCode and toString
 * all use both fields, so two instances with equal lists and hotlines count as the same value.
 * writeToParcel and ContactModelCreator share one fixed layout, the string list first and then the
 * hotline string, and changing the order on one side alone would break reading.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ContactModel implements Parcelable {

    /**
     * Android rebuilds instances from a parcel by looking up this public static CREATOR field.
     */
    public static final Parcelable.Creator<ContactModel> CREATOR = new ContactModelCreator();

    @com.google.gson.annotations.SerializedName("phones")
    public final ArrayList<String> phones;

    @com.google.gson.annotations.SerializedName("hotline")
    public final String hotline;

    /**
     * Keeps the caller's list object itself, so later changes to that list also change what equals
     * and hashCode return.
     */
    public ContactModel(ArrayList<String> phones, String hotline) {
        this.phones = phones;
        this.hotline = hotline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactModel)) {
            return false;
        } else {
            ContactModel contactModel = (ContactModel) other;
            // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise the first
            // value's equals decides.
            if (!Intrinsics.areEqual(this.phones, contactModel.phones)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hotline, contactModel.hotline)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        ArrayList<String> phones = this.phones;
        int result = 0;
        // Each field may be null and then counts as 0; e.g. phones null and hotline "a" gives 0*31
        // + 97 = 97.
        int hash = (phones == null ? 0 : phones.hashCode()) * 31;
        String hotline = this.hotline;
        if (hotline != null) {
            result = hotline.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContactModel(phones=");
        sb.append(this.phones);
        sb.append(", hotline=");
        sb.append(this.hotline);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel's string-list writer records a null list as well, so phones may come back null
        // from the creator.
        out.writeStringList(this.phones);
        out.writeString(this.hotline);
    }

    public static final class ContactModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the list is read before the hotline,
            // matching the order in writeToParcel.
            return new ContactModel(parcel.createStringArrayList(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ContactModel[size];
        }
    }
}
