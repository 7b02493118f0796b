/*
 * Holds the list of app version records that Gson fills from the patientVersionApp key, carries it
 * as a Parcelable, and picks two records out of it by identifier. getPrimaryVersion looks for
 * identifier 1 and falls back to the first entry. getSecondaryVersion looks for identifier 7 and
 * falls back to the sixth entry. The parcel layout is the count followed by each record, written
 * and read in the same order.
 */
package com.lorvonex.se7etak.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;

import com.lorvonex.se7etak.model.VersionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VersionResponse implements Parcelable {
    public static final Parcelable.Creator<VersionResponse> CREATOR = new ParcelCreator();

    @SerializedName("patientVersionApp")
    public final List<VersionModel> versions;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            // Each step reads one version into the list and yields the next index
            for (int index = 0; index != readInt; index = ParcelListReader.readItem(VersionModel.CREATOR, parcel, arrayList, index, 1)) {}
            return new VersionResponse(arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new VersionResponse[size];
        }
    }

    // Last version with identifier 1, or the first entry if there is none
    public final VersionModel getPrimaryVersion() {
        // get(0) runs before the loop, so an empty list throws IndexOutOfBoundsException even
        // though no match could be found. With identifiers [4, 1, 1] the loop replaces the default
        // twice and returns the third entry.
        VersionModel versionModel = this.versions.get(0);
        for (VersionModel candidate : this.versions) {
            if (candidate.identifier == 1) {
                versionModel = candidate;
            }
        }
        return versionModel;
    }

    // Last version with identifier 7, or the sixth entry if there is none
    public final VersionModel getSecondaryVersion() {
        // get(5) runs only when no entry has identifier 7, so a match is returned even
        // from a list with fewer than six entries.
        VersionModel versionModel = null;
        // Every entry is visited and later matches overwrite earlier ones, so with identifiers [7,
        // 2, 7] the third entry is returned. With no 7 and only five entries, get(5) throws
        // IndexOutOfBoundsException.
        for (VersionModel candidate : this.versions) {
            if (candidate.identifier == 7) {
                versionModel = candidate;
            }
        }
        return versionModel != null ? versionModel : this.versions.get(5);
    }

    public VersionResponse(List<VersionModel> version) {
        this.versions = version;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (!(obj instanceof VersionResponse)) {
            isEqual = false;
        } else {
            isEqual = Intrinsics.areEqual(this.versions, ((VersionResponse) obj).versions);
        }
        return isEqual;
    }

    public int hashCode() {
        return this.versions.hashCode();
    }

    public String toString() {
        return "VersionResponse(versions=" + this.versions + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The count is written first so ParcelCreator knows how many records to rebuild; versions
        // must be non-null here and in hashCode.
        parcel.writeInt(this.versions.size());
        Iterator it = this.versions.iterator();
        while (it.hasNext()) {
            ((VersionModel) it.next()).writeToParcel(parcel, flags);
        }
    }
}
