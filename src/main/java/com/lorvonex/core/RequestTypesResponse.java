/*
 * Request type entry mapped from the JSON keys typeId and typeName, plus a selected flag that
 * lives only in memory and in parcels. Gson skips transient fields by default, so selected is
 * never set from JSON. writeToParcel still stores it and the creator restores it. It also takes
 * part in equals and hashCode, so the same type selected and unselected are not equal.
 */
package com.lorvonex.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RequestTypesResponse implements Parcelable {
    public static final Parcelable.Creator<RequestTypesResponse> CREATOR = new RequestTypesResponseCreator();

    @SerializedName("typeId")
    public final Integer typeId;
    @SerializedName("typeName")
    public final String typeName;
    public transient boolean selected;

    public RequestTypesResponse(Integer typeId, String typeName, boolean selected) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.selected = selected;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        Integer typeId = this.typeId;
        int typeIdValue = 0;
        // Layout of typeId: a null id becomes a single 0, while id 7 becomes 1 then 7. The reader
        // checks the first int and reads a second only when it is nonzero.
        if (typeId != null) {
            parcel.writeInt(1);
            typeIdValue = typeId.intValue();
        }
        parcel.writeInt(typeIdValue);
        parcel.writeString(this.typeName);
        parcel.writeInt(this.selected ? 1 : 0);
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
        if (!(obj instanceof RequestTypesResponse)) {
            return false;
        }
        RequestTypesResponse requestTypesResponse = (RequestTypesResponse) obj;
        return Intrinsics.areEqual(this.typeId, requestTypesResponse.typeId) && Intrinsics.areEqual(this.typeName, requestTypesResponse.typeName) && this.selected == requestTypesResponse.selected;
    }

    @Override
    public final int hashCode() {
        Integer typeId = this.typeId;
        int hashCode = (typeId == null ? 0 : typeId.hashCode()) * 31;
        String typeName = this.typeName;
        // selected adds 1 or 0 as the last term. For example, typeId 3, typeName null and selected
        // true gives (3*31+0)*31+1 = 2884.
        return ((hashCode + (typeName != null ? typeName.hashCode() : 0)) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RequestTypesResponse(typeId=" + this.typeId + ", typeName=" + this.typeName + ", isSelected=" + this.selected + ')';
    }

    public static final class RequestTypesResponseCreator implements Parcelable.Creator<RequestTypesResponse> {
        @Override
        public final RequestTypesResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right: the typeId flag and value, then typeName, then
            // selected as a nonzero int.
            return new RequestTypesResponse(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final RequestTypesResponse[] newArray(int size) {
            return new RequestTypesResponse[size];
        }
    }
}
