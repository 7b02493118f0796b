/*
 * Holds a promotional offer: an int id, a name, a picture and an optional route target given by id
 * and name, read from JSON by Gson and sent through Android parcels. equals and hashCode cover all
 * five fields. writeToParcel and the nested creator share one layout in which the nullable routeId
 * is preceded by a 0 or 1 flag, and both sides must keep the same field order.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OfferModel implements Parcelable {

    /**
     * Android uses this public static field to recreate offers from a parcel.
     */
    public static final Parcelable.Creator<OfferModel> CREATOR = new OfferModelCreator();

    /**
     * A primitive int, so it is never null and needs no flag in the parcel.
     */
    @com.google.gson.annotations.SerializedName("id")
    public final int id;

    @com.google.gson.annotations.SerializedName("name")
    public final String name;

    @com.google.gson.annotations.SerializedName("picture")
    public final String picture;

    /**
     * Nullable; when it is absent the parcel holds only a 0 flag and no value.
     */
    @com.google.gson.annotations.SerializedName("routeId")
    public final Integer routeId;

    @com.google.gson.annotations.SerializedName("routeName")
    public final String routeName;

    public OfferModel(int id, String name, String picture, Integer routeId, String routeName) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.routeId = routeId;
        this.routeName = routeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OfferModel)) {
            return false;
        } else {
            OfferModel offerModel = (OfferModel) other;
            // The id is compared first as a primitive; the other fields use null-safe areEqual.
            if (this.id != offerModel.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, offerModel.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.picture, offerModel.picture)) {
                return false;
            } else if (!Intrinsics.areEqual(this.routeId, offerModel.routeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.routeName, offerModel.routeName)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-fold in field order with null as 0; e.g. id 3 with every other field null
        // gives 3*31^4 = 2,770,563, because the id's hash is multiplied by 31 once for each of the
        // four later fields.
        int hash = Integer.hashCode(this.id) * 31;
        String name = this.name;
        int result = 0;
        hash = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String picture = this.picture;
        hash = (hash + (picture == null ? 0 : picture.hashCode())) * 31;
        Integer routeId = this.routeId;
        hash = (hash + (routeId == null ? 0 : routeId.hashCode())) * 31;
        String routeName = this.routeName;
        if (routeName != null) {
            result = routeName.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfferModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", picture=");
        sb.append(this.picture);
        sb.append(", routeId=");
        sb.append(this.routeId);
        sb.append(", routeName=");
        return sb.append(this.routeName).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.picture);
        // A routeId of 7 is written as the two ints 1 and 7, and null writes just 0, so a real
        // routeId of 0 can still be told apart from null.
        Integer routeId = this.routeId;
        if (routeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(routeId.intValue());
        }
        // Written after the routeId pair, so the creator reads it last.
        out.writeString(this.routeName);
    }

    public static final class OfferModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag must be read before the value, and left-to-right evaluation ensures it is;
            // e.g. the ints 1, 7 become routeId 7, while a single 0 becomes null and reads no
            // value.
            return new OfferModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Supplies a typed array when Parcel reads several offers.
            return new OfferModel[size];
        }
    }
}
