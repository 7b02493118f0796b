/*
 * Wraps a list of branch entries that Gson fills from the branches key and passes it between
 * Android components as a Parcelable. The branch count is written before the branches and read
 * first by ParcelCreator. It then rebuilds exactly that many entries in order, so writeToParcel
 * and createFromParcel depend on the same layout.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;

import com.lorvonex.se7etak.model.TorvaDexBranchesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TorvaDexBranchesResponse implements Parcelable {
    public static final Parcelable.Creator<TorvaDexBranchesResponse> CREATOR = new ParcelCreator();

    @SerializedName("branches")
    public final List<TorvaDexBranchesModel> branches;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // The list is presized to the count; with a count of 3 the loop reads branches at
            // indexes 0, 1 and 2 and stops when the index reaches 3.
            ArrayList arrayList = new ArrayList(readInt);
            // Each step reads one branch into the list and yields the next index
            for (int index = 0; index != readInt; index = ParcelListReader.readItem(TorvaDexBranchesModel.CREATOR, parcel, arrayList, index, 1)) {}
            return new TorvaDexBranchesResponse(arrayList);
        }

        @Override
        public Object[] newArray(int size) {
            return new TorvaDexBranchesResponse[size];
        }
    }

    public TorvaDexBranchesResponse(List<TorvaDexBranchesModel> branches) {
        this.branches = branches;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (!(obj instanceof TorvaDexBranchesResponse)) {
            isEqual = false;
        } else {
            // Two responses are equal when their branch lists hold equal entries in the same
            // order; a null list matches only another null list.
            isEqual = Intrinsics.areEqual(this.branches, ((TorvaDexBranchesResponse) obj).branches);
        }
        return isEqual;
    }

    public int hashCode() {
        return this.branches.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TorvaDexBranchesResponse(branches=");
        return builder.append(this.branches).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // branches is dereferenced without a null check, here and in hashCode, so it must be
        // non-null.
        parcel.writeInt(this.branches.size());
        Iterator it = this.branches.iterator();
        while (it.hasNext()) {
            ((TorvaDexBranchesModel) it.next()).writeToParcel(parcel, flags);
        }
    }
}
