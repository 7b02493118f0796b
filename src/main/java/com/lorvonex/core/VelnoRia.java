/*
 * Single request item from the items list of LcaRequestsResponse. It holds type and request ids,
 * type and status names, light and dark status colors, a creation date and an optional nested
 * AppointmentModel, all mapped by SerializedName keys. writeToParcel and
 * VelnoRiaCreator.createFromParcel share one fixed order. Each nullable Integer and the
 * appointment carry a leading int flag with 0 for null, while strings go through writeString
 * without a flag. The appointment is written last, so its nested block, with the slot and doctor
 * inside it, ends the record.
 */
package com.lorvonex.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VelnoRia implements Parcelable {
    /**
     * LcaRequestsResponse's creator reads each list element through this CREATOR.
     */
    public static final Parcelable.Creator<VelnoRia> CREATOR = new VelnoRiaCreator();

    @SerializedName("typeId")
    public final Integer typeId;
    @SerializedName("typeName")
    public final String typeName;
    @SerializedName("requestId")
    public final Integer requestId;
    @SerializedName("statusColor")
    public final String statusColor;
    @SerializedName("statusColorDarkMode")
    public final String statusColorDarkMode;
    @SerializedName("statusName")
    public final String statusName;
    @SerializedName("creationDate")
    public String creationDate;
    @SerializedName("appointment")
    public AppointmentModel appointment;

    public VelnoRia(
        Integer typeId,
        String typeName,
        Integer requestId,
        String statusColor,
        String statusColorDarkMode,
        String statusName,
        String creationDate,
        AppointmentModel appointment
    ) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.requestId = requestId;
        this.statusColor = statusColor;
        this.statusColorDarkMode = statusColorDarkMode;
        this.statusName = statusName;
        this.creationDate = creationDate;
        this.appointment = appointment;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        Integer typeId = this.typeId;
        // Null writes only the 0 flag, and a present id goes through writeInteger with flag 1. The
        // reader reads the value only after a nonzero flag.
        if (typeId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, typeId);
        }
        parcel.writeString(this.typeName);
        Integer requestId = this.requestId;
        if (requestId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, requestId);
        }
        // These four strings go out without flags, since writeString carries null itself. Their
        // order must stay identical to the four readString calls after requestId in the creator.
        parcel.writeString(this.statusColor);
        parcel.writeString(this.statusColorDarkMode);
        parcel.writeString(this.statusName);
        parcel.writeString(this.creationDate);
        AppointmentModel appointmentModel = this.appointment;
        if (appointmentModel == null) {
            parcel.writeInt(0);
            // The early return after the 0 flag skips nothing, because the appointment is the last
            // item in the layout.
            return;
        }
        parcel.writeInt(1);
        appointmentModel.writeToParcel(parcel, flags);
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
        if (!(obj instanceof VelnoRia)) {
            return false;
        }
        VelnoRia velnoRia = (VelnoRia) obj;
        return Intrinsics.areEqual(this.typeId, velnoRia.typeId) && Intrinsics.areEqual(this.typeName, velnoRia.typeName) && Intrinsics.areEqual(this.requestId, velnoRia.requestId) && Intrinsics.areEqual(this.statusColor, velnoRia.statusColor) && Intrinsics.areEqual(this.statusColorDarkMode, velnoRia.statusColorDarkMode) && Intrinsics.areEqual(this.statusName, velnoRia.statusName) && Intrinsics.areEqual(this.creationDate, velnoRia.creationDate) && Intrinsics.areEqual(this.appointment, velnoRia.appointment);
    }

    @Override
    public final int hashCode() {
        Integer typeId = this.typeId;
        int appointmentHash = 0;
        int hashCode = (typeId == null ? 0 : typeId.hashCode()) * 31;
        String typeName = this.typeName;
        Integer requestId = this.requestId;
        // Each field folds in with the usual 31 multiplier, with nulls counting 0. With only
        // requestId 5 set and everything else null, the chain gives 5*31^5 = 143145755.
        int requestHash = (((hashCode + (typeName == null ? 0 : typeName.hashCode())) * 31) + (requestId == null ? 0 : requestId.hashCode())) * 31;
        String statusColor = this.statusColor;
        int hashCode2 = (requestHash + (statusColor == null ? 0 : statusColor.hashCode())) * 31;
        String statusColorDarkMode = this.statusColorDarkMode;
        int hashCode3 = (hashCode2 + (statusColorDarkMode == null ? 0 : statusColorDarkMode.hashCode())) * 31;
        String statusName = this.statusName;
        int hashCode4 = (hashCode3 + (statusName == null ? 0 : statusName.hashCode())) * 31;
        String creationDate = this.creationDate;
        int hashCode5 = (hashCode4 + (creationDate == null ? 0 : creationDate.hashCode())) * 31;
        AppointmentModel appointmentModel = this.appointment;
        if (appointmentModel != null) {
            appointmentHash = appointmentModel.hashCode();
        }
        return hashCode5 + appointmentHash;
    }

    @Override
    public final String toString() {
        return "VelnoRia(typeId=" + this.typeId + ", typeName=" + this.typeName + ", requestId=" + this.requestId + ", statusColor=" + this.statusColor + ", statusDarkColor=" + this.statusColorDarkMode + ", statusName=" + this.statusName + ", creationDate=" + this.creationDate + ", appointment=" + this.appointment + ')';
    }

    public static final class VelnoRiaCreator implements Parcelable.Creator<VelnoRia> {
        @Override
        public final VelnoRia createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, which lines the inline reads up with the
            // write order: flag and typeId, typeName, flag and requestId, four strings, then flag
            // and appointment.
            return new VelnoRia(
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : AppointmentModel.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        public final VelnoRia[] newArray(int size) {
            return new VelnoRia[size];
        }
    }
}
