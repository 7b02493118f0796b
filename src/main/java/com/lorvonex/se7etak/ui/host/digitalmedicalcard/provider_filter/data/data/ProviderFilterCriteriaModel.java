/*
 * Represents one selectable filter option: an optional id, a name and a selected flag, mapped from
 * JSON by Gson and parcelable. All fields are mutable, and the no-argument constructor leaves id
 * and name null and isSelected false. The parcel holds a presence int plus the value for id, then
 * the name, then the flag as 1 or 0, and the Creator reads them in that order.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFilterCriteriaModel implements Parcelable {
    public static final Parcelable.Creator<ProviderFilterCriteriaModel> CREATOR = new Creator();
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    /**
     * Mutable, and part of equals and hashCode, so toggling selection changes both equality and
     * the hash of the object.
     */
    @SerializedName("isSelected")
    public boolean isSelected;

    /**
     * Delegates to the full constructor with null id, null name and false.
     */
    public ProviderFilterCriteriaModel() {
        this(null, null, false);
    }

    public ProviderFilterCriteriaModel(Integer id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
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

        if (!(o instanceof ProviderFilterCriteriaModel)) {
            return false;
        }

        ProviderFilterCriteriaModel providerFilterCriteriaModel = (ProviderFilterCriteriaModel) o;

        // areEqual compares the boxed ids by value and treats two null ids as equal.
        if (!Intrinsics.areEqual(this.id,
                providerFilterCriteriaModel.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name,
                providerFilterCriteriaModel.name)) {
            return false;
        }

        if (this.isSelected == providerFilterCriteriaModel.isSelected) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Null id and name count as 0 and the flag as 1 or 0; for example id 2, null name and
        // selected true give (2 × 31 + 0) × 31 + 1 = 1923.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
        result = 31 * result + (this.isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProviderFilterCriteriaModel(");
        stringBuilder.append("id=");
        stringBuilder.append(this.id).append(", ");
        stringBuilder.append("name=");
        stringBuilder.append(this.name).append(", ");
        stringBuilder.append("isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(')');

        return stringBuilder.toString();

    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");

        // A lone 0 marks a null id; otherwise 1 is followed by the value, so a real id of 0 is
        // kept distinct from null.
        if (this.id == null) {
            out.writeInt(0);
        } else {

            out.writeInt(1);

            out.writeInt(this.id);

        }
        out.writeString(this.name);
        // The boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(this.isSelected ? 1 : 0);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Reads the marker, then the id only when the marker is non-zero, then the name, and
            // treats any non-zero final int as true.
            ProviderFilterCriteriaModel providerFilterCriteriaModel = new ProviderFilterCriteriaModel(
                    parcel.readInt() == 0
                            ? null
                            : parcel.readInt(), parcel.readString(),
                    parcel.readInt() != 0);

            return providerFilterCriteriaModel;
        }

        @Override
        public Object[] newArray(int i) {
            // Gives Android a typed array of the requested length for bulk unparceling.
            return new ProviderFilterCriteriaModel[i];
        }
    }

}
