/*
 * Holds the filter choices offered for providers and carries them through a Parcel. These are a
 * list of type options, held as ProviderFilterCriteriaModel objects, and a list of specialty
 * names. writeToParcel writes the type list as a presence flag followed by its items, then writes
 * the specialty names as a string list. Creator.createFromParcel reads them back in that order and
 * uses the two-list constructor. Both lists may be null, and the no-argument constructor leaves
 * them so.
 */
package com.lorvonex.se7etak.network_providers.provider_filter.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListWriter;

import app.parcel.ParcelListReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Providers filter Criteria response model
 */
public final class ProviderFilterCriteriaResponse implements Parcelable {


    //Entity Types list ,as list of Filter Criteria Model
    @SerializedName("types")
    public List<ProviderFilterCriteriaModel> types;

    //Specialties list , as a list of String
    @SerializedName("specialties")
    public List<String> specialties;

    // Default-argument constructor; the given values are ignored and both lists stay null
    public ProviderFilterCriteriaResponse(
            List<ProviderFilterCriteriaModel> types,
            List<String> specialties,
            int defaultsMask
    ){
        this.types = null;
        this.specialties = null;
    }

    public ProviderFilterCriteriaResponse(){
        // The mask 3 goes to the constructor that ignores its arguments, so this instance starts
        // with both lists null.
        this(null,null,3);
    }
    public ProviderFilterCriteriaResponse(
            List<ProviderFilterCriteriaModel> types,
            List<String> specialties
    ){
        // The lists are stored by reference as given, so later edits to the caller's lists show
        // through this object.
        this.types = types;
        this.specialties = specialties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderFilterCriteriaResponse)) return false;

        ProviderFilterCriteriaResponse that = (ProviderFilterCriteriaResponse) other;
        // Lists compare element by element, and a null list equals only another null list.
        if (!Intrinsics.areEqual(types, that.types)) return false;
        if (!Intrinsics.areEqual(specialties, that.specialties)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the types hash times 31 plus the specialties hash, with null counting as
        // 0; an empty types list with null specialties gives 1 * 31 + 0 = 31.
        int result = (types == null ? 0 : types.hashCode());
        result = result * 31 + (specialties == null ? 0 : specialties.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProviderFilterCriteriaResponse(types=" + types + ", specialties=" + specialties + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out,"out");
        List<ProviderFilterCriteriaModel> localTypes = this.types;
        // A single 0 marks a null types list, so the reader returns null instead of an empty list.
        if (localTypes == null) {
            out.writeInt(0);
        } else {
            // Each option writes itself through ProviderFilterCriteriaModel.writeToParcel right
            // after the header from writeList, in list order.
            Iterator typeIterator = ParcelListWriter.writeList(out, 1, localTypes);
            while (typeIterator.hasNext()) {
                ((ProviderFilterCriteriaModel) typeIterator.next()).writeToParcel(out, flags);
            }
        }
        // Written last because the reader takes it after the types; a null list comes back as null
        // from createStringArrayList.
        out.writeStringList(specialties);
    }

    public static final Parcelable.Creator<ProviderFilterCriteriaResponse> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProviderFilterCriteriaResponse> {

        @Override
        public ProviderFilterCriteriaResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            ArrayList<ProviderFilterCriteriaModel> localList;
            if (parcel.readInt() == 0) {
                localList = null;
            } else {
                int size = parcel.readInt();
                localList = new ArrayList<>(size);
                // The loop stops only when readItem returns an index equal to size; a size of 0
                // skips the body and gives an empty list.
                for (int index = 0; index != size; ) {
                    index = ParcelListReader.readItem(ProviderFilterCriteriaModel.CREATOR, parcel, localList, index, 1);
                }
            }

            // The string list is read inside the argument list, after localList is complete, so it
            // lines up with the write order.
            return new ProviderFilterCriteriaResponse(
                    localList,
                    parcel.createStringArrayList()
            );
        }

        @Override
        public ProviderFilterCriteriaResponse[] newArray(int size) {
            return new ProviderFilterCriteriaResponse[size];
        }
    }

}
