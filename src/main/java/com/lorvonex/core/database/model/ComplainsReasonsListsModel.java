/*
 * Groups three lists of complaint reasons, filled by Gson from the keys "guestReasons",
 * "lcaTpaReasons" and "walkInReasons". For the Parcel it writes, for each list in that order, the
 * element count and then each ComplainReasonModel record. ComplainsReasonsListsModelCreator reads
 * the lists back in the same order. equals and hashCode compare the lists element by element, so
 * order inside each list matters.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class ComplainsReasonsListsModel implements Parcelable {
    public static final Parcelable.Creator<ComplainsReasonsListsModel> CREATOR;

    @SerializedName(value = "guestReasons")
    public final List<ComplainReasonModel> guestReasons;

    @SerializedName(value = "lcaTpaReasons")
    public final List<ComplainReasonModel> lcaTpaReasons;

    @SerializedName(value = "walkInReasons")
    public final List<ComplainReasonModel> walkInReasons;

    /**
     * The lists are not null-checked, but equals, hashCode and writeToParcel call methods on each
     * one, so hashCode and writeToParcel need all three to be non-null.
     */
    public ComplainsReasonsListsModel(List<ComplainReasonModel> guestList, List<ComplainReasonModel> lcaTpaList, List<ComplainReasonModel> walkInList) {
        this.guestReasons = guestList;
        this.lcaTpaReasons = lcaTpaList;
        this.walkInReasons = walkInList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplainsReasonsListsModel)) {
            return false;
        }
        ComplainsReasonsListsModel model = (ComplainsReasonsListsModel) obj;

        // List equality is order-sensitive. For example, [a, b] and [b, a] are not equal.
        if (!Intrinsics.areEqual(this.guestReasons, model.guestReasons)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.lcaTpaReasons, model.lcaTpaReasons)) {
            return false;
        }
        return Intrinsics.areEqual(this.walkInReasons, model.walkInReasons);
    }

    @Override
    public int hashCode() {
        // Combines the three list hashes with factor 31, matching the three lists that equals
        // compares.
        int result = this.guestReasons.hashCode();
        result = (result * 31) + this.lcaTpaReasons.hashCode();
        return (result * 31) + this.walkInReasons.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ComplainsReasonsListsModel(guestReasons=");
        sb.append(this.guestReasons);
        sb.append(", lcaTpaReasons=");
        sb.append(this.lcaTpaReasons);
        sb.append(", walkInReasons=");
        return sb.append(this.walkInReasons).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {

        Intrinsics.checkNotNullParameter(out, "out");
        // Each count goes before its records so the reader knows where one list ends and the next
        // begins.
        out.writeInt(this.guestReasons.size()); Iterator guestIterator = this.guestReasons.iterator();
        while (guestIterator.hasNext()) {
            ((ComplainReasonModel) guestIterator.next()).writeToParcel(out, flags);
        }
        out.writeInt(this.lcaTpaReasons.size()); Iterator lcaTpaIterator = this.lcaTpaReasons.iterator();
        while (lcaTpaIterator.hasNext()) {
            ((ComplainReasonModel) lcaTpaIterator.next()).writeToParcel(out, flags);
        }
        out.writeInt(this.walkInReasons.size()); Iterator walkInIterator = this.walkInReasons.iterator();
        while (walkInIterator.hasNext()) {
            ((ComplainReasonModel) walkInIterator.next()).writeToParcel(out, flags);
        }
    }

    public static final class ComplainsReasonsListsModelCreator implements Parcelable.Creator<ComplainsReasonsListsModel> {
        @Override
        public ComplainsReasonsListsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must mirror the writes. For example, counts 2, 0 and 1 mean two guest
            // records, no lcaTpa records, then one walk-in record.
            int guestCount = parcel.readInt();
            ArrayList guestList = new ArrayList(guestCount);
            // With i != count, a count of 0 skips the loop and leaves an empty list.
            for (int i = 0; i != guestCount; i++) {
                guestList.add(ComplainReasonModel.CREATOR.createFromParcel(parcel));
            }
            int lcaTpaCount = parcel.readInt();
            ArrayList lcaTpaList = new ArrayList(lcaTpaCount);
            for (int i = 0; i != lcaTpaCount; i++) {
                lcaTpaList.add(ComplainReasonModel.CREATOR.createFromParcel(parcel));
            }
            int walkInCount = parcel.readInt();
            ArrayList walkInList = new ArrayList(walkInCount);
            for (int i = 0; i != walkInCount; i++) {
                walkInList.add(ComplainReasonModel.CREATOR.createFromParcel(parcel));
            }
            // The lists are passed in the same order as the constructor parameters: guest, lcaTpa,
            // walk-in.
            return new ComplainsReasonsListsModel(guestList, lcaTpaList, walkInList);
        }

        @Override
        public ComplainsReasonsListsModel[] newArray(int size) {
            return new ComplainsReasonsListsModel[size];
        }
    }

    static {
        CREATOR = new ComplainsReasonsListsModelCreator();
    }
}
