/*
 * Pairs a request id with the DoctorModel it concerns; Gson reads both from JSON, and the pair can
 * be parceled. writeToParcel prefixes each nullable field with a 0 or 1 flag. The doctor is not
 * written as a separate parcelable: its fields go inline through DoctorModel.writeToParcel, and
 * VideoChatModelCreator reads them back through DoctorModel.CREATOR. equals and hashCode rely on
 * DoctorModel's own implementations for the nested field.
 */
package com.lorvonex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final /* data */ class VideoChatModel implements Parcelable {

    @SerializedName("requestId")
    public final Integer requestId;

    @SerializedName("doctor")
    public final DoctorModel doctor;

    public VideoChatModel(Integer requestId, DoctorModel doctor) {
        this.requestId = requestId;
        this.doctor = doctor;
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
        if (!(o instanceof VideoChatModel)) {
            return false;
        }
        VideoChatModel model = (VideoChatModel) o;
        if (!Objects.equals(this.requestId, model.requestId)) {
            return false;
        }
        if (!Objects.equals(this.doctor, model.doctor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.requestId == null ? 0 : this.requestId.hashCode();
        // With requestId 3 and a null doctor the hash is 3*31+0 = 93.
        return result * 31 + (this.doctor != null ? this.doctor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("VideoChatModel(requestId=").append(this.requestId).append(", doctor=")
                .append(this.doctor).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer requestId = this.requestId;
        if (requestId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(requestId);
        }
        DoctorModel doctorModel = this.doctor;
        // The flag tells the reader whether a doctor block follows; without it a null doctor could
        // not be told apart from doctor data.
        if (doctorModel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The doctor's fields are written straight into this parcel, so its layout becomes
            // part of this one and must be read here with DoctorModel.CREATOR.
            doctorModel.writeToParcel(out, flags);
        }
    }

    public static final class VideoChatModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // The requestId flag and value are read first, then the doctor flag; only when that
            // flag is nonzero is the parcel handed to DoctorModel.CREATOR, which consumes exactly
            // what DoctorModel.writeToParcel wrote.
            return new VideoChatModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : DoctorModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoChatModel[size];
        }
    }

    public static final Parcelable.Creator<VideoChatModel> CREATOR = new VideoChatModelCreator();
}
