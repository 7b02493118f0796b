/*
 * Wraps the list of branch models returned by the service and makes it parcelable. writeToParcel
 * writes the list size and then lets each BranchModel write itself. The nested creator reads the
 * size and rebuilds each element through BranchModel.CREATOR in the same order. The list carries
 * no null flag, so it must be non-null whenever it is hashed or parcelled.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.service.model.BranchModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BranchesResponse implements Parcelable {
    /**
     * Android resolves this field by reflection during unparcelling, so its name and modifiers
     * must stay as they are.
     */
    public static final Parcelable.Creator<BranchesResponse> CREATOR = new BranchesResponseCreator();
    @SerializedName("branches")
    public final List<BranchModel> branches;

    public BranchesResponse(List<BranchModel> branches) {
        this.branches = branches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BranchesResponse)) {
            return false;
        } else {
            BranchesResponse response = (BranchesResponse) other;
            return Intrinsics.areEqual(this.branches, response.branches);
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences the list directly, so a null list is not supported
        // here.
        return this.branches.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("BranchesResponse(branches=").append(this.branches).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The size prefix tells the reader how many elements to expect. For example, two branches
        // give 2, followed by each branch's own bytes.
        out.writeInt(this.branches.size());
        Iterator<BranchModel> iterator = this.branches.iterator();

        while (iterator.hasNext()) {
            BranchModel branch = iterator.next();
            branch.writeToParcel(out, flags);
        }
    }

    public static final class BranchesResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            // A size of 0 produces an empty list.
            int size = parcel.readInt();
            ArrayList<BranchModel> branches = new ArrayList<>(size);

            for (int i = 0; i != size; ++i) {
                // Each call consumes exactly the bytes that BranchModel.writeToParcel wrote for
                // one element, so the elements must be read back in list order.
                BranchModel branch = BranchModel.CREATOR.createFromParcel(parcel);
                branches.add(branch);
            }

            return new BranchesResponse(branches);
        }

        @Override
        public Object[] newArray(int size) {
            return new BranchesResponse[size];
        }
    }

}
