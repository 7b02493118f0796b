/*
 * Holds one page of provider branches plus its pagination data, mapped from JSON by Gson through
 * the serialized names and carried between Android components as a Parcelable. The branch list may
 * be null, but the constructor rejects a null pagination. writeToParcel and the nested Creator
 * must stay in step. The parcel holds a presence int, then a count and each branch as written by
 * ProviderBranchModel, then the pagination parcelable, and createFromParcel reads that same
 * sequence back.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.type.PaginationModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderBranchListResponse implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel; its read order must match
     * writeToParcel field for field.
     */
    public static final Parcelable.Creator<ProviderBranchListResponse> CREATOR = new Creator();
    @SerializedName("items")
    public final List<ProviderBranchModel> branches;
    @SerializedName("pagination")
    public final PaginationModel pagination;

    /**
     * Only pagination is checked; checkNotNullParameter throws with the parameter name if it is
     * null, while a null branches list is accepted and kept as null.
     */
    public ProviderBranchListResponse(List<ProviderBranchModel> branches, PaginationModel pagination) {
        Intrinsics.checkNotNullParameter(pagination, "pagination");
        this.branches = branches;
        this.pagination = pagination;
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

        if (!(o instanceof ProviderBranchListResponse)) {
            return false;
        }

        ProviderBranchListResponse providerBranchListResponse = (ProviderBranchListResponse) o;

        // Intrinsics.areEqual treats two nulls as equal, so two responses whose branch lists are
        // both null still match here.
        if (!Intrinsics.areEqual(this.branches,
                providerBranchListResponse.branches)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.pagination,
                providerBranchListResponse.pagination)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null list contributes 0, so a null list and an empty list hash differently (an empty
        // ArrayList hashes to 1).
        result = 31 * result + (this.branches == null ? 0 : this.branches.hashCode());
        // A null pagination (Gson skips the constructor) hashes as 0.
        result = 31 * result + Objects.hashCode(this.pagination);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProviderBranchListResponse(");
        stringBuilder.append("branches=");
        stringBuilder.append(this.branches).append(", ");
        stringBuilder.append("pagination=");
        stringBuilder.append(this.pagination);
        stringBuilder.append(')');

        return stringBuilder.toString();

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // A lone 0 marks a null list, so the reader can restore null rather than an empty list.
        if (this.branches == null) {
            out.writeInt(0);
        } else {

            // Presence marker, then the element count, then each element.
            out.writeInt(1);
            out.writeInt(this.branches.size());
            Iterator x = this.branches.iterator();

            while (x.hasNext()) {
                ((ProviderBranchModel) x.next()).writeToParcel(out, flags);
            }
        }

        // writeParcelable records the concrete class before the content, which is why the Creator
        // passes a class loader to readParcelable.
        out.writeParcelable(this.pagination, flags);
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
                // With a count of 3, the loop calls ProviderBranchModel's Creator three times,
                // each consuming one int and three strings in order.
                arrayList = new ArrayList(size);

                while (arrayList.size() != size) {

                    arrayList.add(ProviderBranchModel.CREATOR.createFromParcel(parcel));
                }
            }

            // Pagination is read after the branches because it was written last; if it comes back
            // null, the constructor's check throws.
            ProviderBranchListResponse providerBranchListResponse = new ProviderBranchListResponse((List<ProviderBranchModel>) arrayList,
                    (PaginationModel) parcel.readParcelable(ProviderBranchListResponse.class.getClassLoader()));

            return providerBranchListResponse;
        }

        @Override
        public Object[] newArray(int i) {
            // Gives Android a typed array of the requested length for bulk unparceling.
            return new ProviderBranchListResponse[i];
        }
    }

}
