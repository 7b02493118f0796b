/*
 * Holds one branch record decoded from JSON by Gson, with address, id, name and phone, and carries
 * it through an Android Parcel as one of a Center's branches. Reading and writing keep one order:
 * address, the id's flag and value, then name and phone.
 */
package com.lorvonex.se7etak.lab_test_request.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class Branch implements Parcelable {
    @SerializedName("address")
    public String address;

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("phone")
    public String phone;

    /**
     * Mirrors writeToParcel. Only id needs a presence flag, since readString already gives null
     * for a null string.
     */
    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel parcel) {
            String address = parcel.readString();

            Integer id;
            if (parcel.readInt() == 0) {
                id = null;
            } else {
                id = parcel.readInt();
            }

            String name = parcel.readString();
            String phone = parcel.readString();

            return new Branch(address, id, name, phone);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    public Branch(String address, Integer id, String name, String phone) {
        this.address = address;
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two branches are equal when all four fields match, with null matching null. This comparison
     * feeds Center.equals through its branches list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Branch)) {
            return false;
        }
        Branch branch = (Branch) o;
        if (!Objects.equals(address, branch.address)) {
            return false;
        }
        if (!Objects.equals(id, branch.id)) {
            return false;
        }
        if (!Objects.equals(name, branch.name)) {
            return false;
        }
        if (!Objects.equals(phone, branch.phone)) {
            return false;
        }
        return true;
    }

    /**
     * For example, with id 7 and the three strings null, the result is 7 after the id step, 217
     * after name and 6727 after phone.
     */
    @Override
    public int hashCode() {
        int result = address == null ? 0 : address.hashCode();
        result = result * 31 + (id == null ? 0 : id.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        return result * 31 + (phone == null ? 0 : phone.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("Branch(address=").append(address).append(", id=").append(id)
                .append(", name=").append(name).append(", phone=").append(phone).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);

        // Presence flag before the nullable id
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }

        out.writeString(name);
        out.writeString(phone);
    }
}
