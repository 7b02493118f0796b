/*
 * Pairs a numeric id with a name, which Gson reads from the keys "id" and "name". It is passed
 * through Parcels as an int followed by a string. Equality compares the id first and then the
 * name, so two names that are both null still match.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProviderType implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    public ProviderType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderType)) {
            return false;
        }

        ProviderType that = (ProviderType) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(id) is the id itself, so the hash is 31*id plus the name's hash. For id
        // 2 and name "a" that is 62 + 97 = 159.
        int result = Integer.hashCode(id);
        return (31 * result) + name.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProviderType(");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Creator<ProviderType> CREATOR = new ProviderTypeCreator();

    public static final class ProviderTypeCreator implements Creator<ProviderType> {
        @Override
        public ProviderType createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, matching the int-then-string order that
            // writeToParcel uses.
            return new ProviderType(parcel.readInt(), parcel.readString());
        }

        @Override
        public ProviderType[] newArray(int size) {
            return new ProviderType[size];
        }
    }
}
