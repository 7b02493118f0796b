/*
 * Represents one selectable filter option and lets it be sent through a Parcel. The option holds
 * an optional numeric id, a name and a selected flag. The no-argument constructor gives an
 * unselected option with null id and name. All three fields stay writable, so the selected state
 * can be changed on an existing object.
 */
package com.lorvonex.se7etak.network_providers.provider_filter.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Filter criteria item
 */
public final class ProviderFilterCriteriaModel implements Parcelable {

    //criteria identifier
    @SerializedName("id")
    public Integer id;

    //the name of each filter criteria
    @SerializedName("name")
    public String name;

    /**
     * flag indicate that this specific criteria is selected or not
     */
    @SerializedName("isSelected")
    public boolean isSelected;


    public ProviderFilterCriteriaModel(){
        this(null,null,false);
    }

    public ProviderFilterCriteriaModel(
            Integer id,
            String name,
            boolean isSelected
    ){
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderFilterCriteriaModel)) return false;

        ProviderFilterCriteriaModel that = (ProviderFilterCriteriaModel) other;
        // A selected option and an unselected option with the same id and name are not equal,
        // since isSelected takes part in the comparison.
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (isSelected != that.isSelected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null id and name count as 0, and the flag adds 1 when selected; an option with null id
        // and name that is selected gives 0, then 0 * 31 + 0, then 0 * 31 + 1, so its hash is 1.
        int result = (id == null ? 0 : id.hashCode());
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProviderFilterCriteriaModel(id=" + id + ", name=" + name + ", isSelected=" + isSelected + ')';
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out,"out");
        // A null id writes a single 0, while id 4 writes 1 and then 4, which createFromParcel
        // reads back as flag and value.
        Integer localId = this.id;
        if (localId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(localId);
        }
        out.writeString(name);
        // The boolean travels as an int, 1 or 0, and is read back as true for any non-zero value.
        out.writeInt(isSelected ? 1 : 0);
    }

    public static final Parcelable.Creator<ProviderFilterCriteriaModel> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProviderFilterCriteriaModel> {

        @Override
        public ProviderFilterCriteriaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            // Arguments run left to right, so the reads match the write order: the id block, then
            // the name, then the flag.
            return new ProviderFilterCriteriaModel(
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    parcel.readInt() != 0
            );
        }

        @Override
        public ProviderFilterCriteriaModel[] newArray(int size) {
            return new ProviderFilterCriteriaModel[size];
        }
    }

}
