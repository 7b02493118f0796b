/*
 * Holds the filter choices offered for providers: a list of type options and a list of specialty
 * names, mapped from JSON by Gson and parcelable. Both lists are mutable fields and may be null,
 * and the no-argument constructor leaves both null. The parcel holds a presence int, a count and
 * each ProviderFilterCriteriaModel for types, then the specialties through writeStringList. The
 * Creator reads them in the same order and uses the two-list constructor, so the restored lists
 * are kept.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderFilterCriteriaResponse implements Parcelable {
    public static final Parcelable.Creator<ProviderFilterCriteriaResponse> CREATOR = new Creator();
    @SerializedName("types")
    public List<ProviderFilterCriteriaModel> types;
    @SerializedName("specialties")
    public List<String> specialties;

    public ProviderFilterCriteriaResponse() {
        this(null, null, 3);
    }

    // Default-arguments form: the given lists are ignored and both fields start as null.
    public ProviderFilterCriteriaResponse(List<ProviderFilterCriteriaModel> list, List<String> list2, int mask) {
        int typesFlag = mask & 1;
        int specialtiesFlag = mask & 2;
        this.types = null;
        this.specialties = null;
    }

    /**
     * Stores the given references as they are, with no null checks.
     */
    public ProviderFilterCriteriaResponse(List<ProviderFilterCriteriaModel> types, List<String> specialties) {
        this.types = types;
        this.specialties = specialties;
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

        if (!(o instanceof ProviderFilterCriteriaResponse)) {
            return false;
        }

        ProviderFilterCriteriaResponse providerFilterCriteriaResponse =
                (ProviderFilterCriteriaResponse) o;

        // List equality is element by element through ProviderFilterCriteriaModel.equals, so two
        // responses differ if any option's selected flag differs; two null lists count as equal.
        if (!Intrinsics.areEqual(this.types,
                providerFilterCriteriaResponse.types)) {
            return false;
        }

        if (Intrinsics.areEqual(this.specialties,
                providerFilterCriteriaResponse.specialties)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null list contributes 0 to the hash.
        int result = this.types == null ? 0 : this.types.hashCode();
        result = 31 * result + (this.specialties == null ? 0 : this.specialties.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProviderFilterCriteriaResponse(");
        stringBuilder.append("types=");
        stringBuilder.append(this.types).append(", ");
        stringBuilder.append("specialties=");
        stringBuilder.append(this.specialties);
        stringBuilder.append(')');

        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");

        // A lone 0 marks a null types list, so the reader can restore null rather than an empty
        // list.
        if (this.types == null) {
            out.writeInt(0);
        } else {

            // Presence marker, then the element count, then each element.
            out.writeInt(1);
            out.writeInt(this.types.size());
            Iterator x = this.types.iterator();

            while (x.hasNext()) {
                ((ProviderFilterCriteriaModel) x.next()).writeToParcel(out, i);
            }
        }

        // writeStringList stores its own length, so no separate marker is written, and
        // createStringArrayList restores a list written as null as null.
        out.writeStringList(this.specialties);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            ArrayList arrayList;
            // Reads the presence marker; only a non-zero value is followed by a count and the
            // elements.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                // With a count of 2, the loop reads two models, each consuming its id marker, the
                // id when present, the name and the flag int.
                arrayList = new ArrayList(size);

                while (arrayList.size() != size) {

                    arrayList.add(ProviderFilterCriteriaModel.CREATOR.createFromParcel(parcel));
                }
            }

            // The specialties list is read after all type entries because it was written last.
            ProviderFilterCriteriaResponse providerFilterCriteriaResponse =
                    new ProviderFilterCriteriaResponse((List<ProviderFilterCriteriaModel>) arrayList,
                            parcel.createStringArrayList());

            return providerFilterCriteriaResponse;
        }

        @Override
        public Object[] newArray(int i) {
            // Gives Android a typed array of the requested length for bulk unparceling.
            return new ProviderFilterCriteriaResponse[i];
        }
    }

}
