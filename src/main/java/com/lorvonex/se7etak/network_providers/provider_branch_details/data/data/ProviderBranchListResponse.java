/*
 * Holds one page of provider branches together with its pagination data, and moves it between
 * Android components as a Parcel. writeToParcel writes a presence flag and the branch entries,
 * each through ProviderBranchModel.writeToParcel, then the pagination. Creator.createFromParcel
 * reads the same fields in the same order and rebuilds the object through the constructor. The
 * branch list may be null, but pagination may not, since the constructor rejects a null value.
 */
package com.lorvonex.se7etak.network_providers.provider_branch_details.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListWriter;

import app.parcel.ParcelListReader;

import com.lorvonex.core.model.type.PaginationModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Response model for the provider branch list
 */
public final class ProviderBranchListResponse implements Parcelable {

    //branches list
    @SerializedName("items")
    public final List<ProviderBranchModel> branches;

    //pagination info
    @SerializedName("pagination")
    public final PaginationModel pagination;

    public ProviderBranchListResponse(
            List<ProviderBranchModel> branches,
            PaginationModel pagination
    ){
        // Throws when pagination is null, so every instance, including one rebuilt from a parcel,
        // carries pagination; branches is not checked and may be null.
        Intrinsics.checkNotNullParameter(pagination,"pagination");
        this.branches = branches;
        this.pagination = pagination;
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderBranchListResponse)) return false;

        ProviderBranchListResponse that = (ProviderBranchListResponse) other;
        // areEqual treats two nulls as equal, so two responses with null branch lists and equal
        // pagination compare equal.
        if (!Intrinsics.areEqual(branches, that.branches)) return false;
        if (!Intrinsics.areEqual(pagination, that.pagination)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as h(branches) * 31 + h(pagination), with null counting as 0;
        // a null list contributes 0 while an empty list contributes 1, before the pagination term
        // is added.
        int result = (branches == null ? 0 : branches.hashCode()) ;
        result = result * 31 + Objects.hashCode(pagination);
        return result;
    }

    @Override
    public String toString() {
        return "ProviderBranchListResponse(branches=" + branches + ", pagination=" + pagination + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out,"out");
        List<ProviderBranchModel> localBranches = this.branches;
        // A single 0 stands for a null list, and createFromParcel reads that 0 back as null, which
        // keeps null apart from an empty list.
        if (localBranches == null) {
            out.writeInt(0);
        } else {
            // Each branch is written right after the list header from writeList, in list order, so
            // the reader can rebuild the items one index at a time.
            Iterator branchIterator = ParcelListWriter.writeList(out, 1, localBranches);
            while (branchIterator.hasNext()) {
                ((ProviderBranchModel) branchIterator.next()).writeToParcel(out, flags);
            }
        }
        // Written after the branches because createFromParcel reads pagination last.
        out.writeParcelable(pagination,flags);
    }

    public static final Parcelable.Creator<ProviderBranchListResponse> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ProviderBranchListResponse> {

        @Override
        public ProviderBranchListResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,"parcel");
            ArrayList<ProviderBranchModel> localList;
            // Any non-zero flag means a list follows, led by its size.
            if (parcel.readInt() == 0) {
                localList = null;
            } else {
                int size = parcel.readInt();
                localList = new ArrayList<>(size);
                // The loop ends only when readItem returns an index equal to size; a size of 0
                // skips the body and gives an empty list, not null.
                for (int index = 0; index != size; ) {
                    index = ParcelListReader.readItem(ProviderBranchModel.CREATOR, parcel, localList, index, 1);
                }
            }

            // If the parcel holds null here, the constructor call below throws rather than
            // building a response without pagination.
            PaginationModel paginationModel = parcel.readParcelable(ProviderBranchListResponse.class.getClassLoader());

            return new ProviderBranchListResponse(
                    localList,
                    paginationModel
            );
        }

        @Override
        public ProviderBranchListResponse[] newArray(int size) {
            return new ProviderBranchListResponse[size];
        }
    }

}
