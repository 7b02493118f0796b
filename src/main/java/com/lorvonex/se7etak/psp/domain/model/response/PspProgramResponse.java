/*
 * Wraps the program list that Gson reads from the "programs" JSON key and passes it between
 * Android components as a Parcelable. The writer emits a 0 for a null list, or else a 1, the size
 * and each program through ProgramModel.writeToParcel. The creator mirrors this with
 * ProgramModel.CREATOR, so ProgramModel owns the item layout. The field is not final, so the list
 * can be replaced after construction.
 */
package com.lorvonex.se7etak.psp.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PspProgramResponse implements Parcelable {
    public static final Creator<PspProgramResponse> CREATOR = new PspProgramResponseCreator();
    @SerializedName("programs")
    public List<ProgramModel> programs;

    public static final class PspProgramResponseCreator implements Creator<PspProgramResponse> {
        @Override
        public PspProgramResponse createFromParcel(Parcel parcel) {
            ArrayList<ProgramModel> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int readInt = parcel.readInt();
                list = new ArrayList<>(readInt);
                // The count drives an index loop; a count of 0 yields an empty list, distinct from
                // the null produced by a 0 flag.
                for (int i = 0; i != readInt; i++) {
                    list.add(ProgramModel.CREATOR.createFromParcel(parcel));
                }
            }
            return new PspProgramResponse(list);
        }

        @Override
        public PspProgramResponse[] newArray(int size) {
            return new PspProgramResponse[size];
        }
    }

    public PspProgramResponse(List<ProgramModel> list) {
        this.programs = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PspProgramResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programs, ((PspProgramResponse) other).programs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ProgramModel> list = this.programs;
        if (list == null) {
            return 0;
        }
        // List.hashCode combines the element hashes in order, so equal lists give equal hashes; a
        // null list hashes to 0.
        return list.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PspProgramResponse(programs=");
        sb.append(this.programs);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<ProgramModel> list = this.programs;
        if (list == null) {
            out.writeInt(0);
            return;
        }
        // 1 marks a present list, followed by its size and items
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator<ProgramModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(out, flags);
        }
    }
}
