/*
 * Immutable doctor record that Gson fills from JSON through the SerializedName keys and that can
 * be parceled, on its own or nested inside VideoChatModel. The two Integer fields, id and typeId,
 * are nullable. Each is written as a 0/1 presence flag, followed by its value only when present.
 * The five strings go through writeString, which keeps nulls. DoctorModelCreator reads that same
 * sequence back, so adding or reordering a field means changing both writeToParcel and
 * createFromParcel together. equals and hashCode cover all seven fields.
 */
package com.lorvonex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final /* data */ class DoctorModel implements Parcelable {

    @SerializedName("id")
    public final Integer id;

    @SerializedName("name")
    public final String name;

    @SerializedName("imagePath")
    public final String imagePath;

    @SerializedName("title")
    public final String title;

    @SerializedName("specialityName")
    public final String specialityName;

    @SerializedName("description")
    public final String description;

    @SerializedName("typeId")
    public final Integer typeId;

    /**
     * Parameter order matches the order createFromParcel reads values, and any of them may be
     * null.
     */
    public DoctorModel(Integer id, String name, String imagePath, String title, String specialityName, String description, Integer typeId) {
        this.id = id;
        this.name = name;
        this.imagePath = imagePath;
        this.title = title;
        this.specialityName = specialityName;
        this.description = description;
        this.typeId = typeId;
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
        if (!(o instanceof DoctorModel)) {
            return false;
        }
        // Objects.equals treats two nulls as equal, so models with the same missing fields still
        // compare equal.
        DoctorModel model = (DoctorModel) o;
        if (!Objects.equals(this.id, model.id)) {
            return false;
        }
        if (!Objects.equals(this.name, model.name)) {
            return false;
        }
        if (!Objects.equals(this.imagePath, model.imagePath)) {
            return false;
        }
        if (!Objects.equals(this.title, model.title)) {
            return false;
        }
        if (!Objects.equals(this.specialityName, model.specialityName)) {
            return false;
        }
        if (!Objects.equals(this.description, model.description)) {
            return false;
        }
        if (!Objects.equals(this.typeId, model.typeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0; with id 1 and every other field null the result is 1
        // multiplied by 31 six times, 887503681.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.imagePath == null ? 0 : this.imagePath.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.specialityName == null ? 0 : this.specialityName.hashCode());
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        return result * 31 + (this.typeId == null ? 0 : this.typeId.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("DoctorModel(id=").append(this.id).append(", name=").append(this.name)
                .append(", imagePath=").append(this.imagePath).append(", title=").append(this.title)
                .append(", specialityName=").append(this.specialityName).append(", description=")
                .append(this.description).append(", typeId=").append(this.typeId).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A present id of 7 is written as two ints, 1 then 7; a null id is written as just 0.
        Integer id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }
        // The strings are written in declaration order, and createFromParcel depends on exactly
        // this sequence.
        out.writeString(this.name);
        out.writeString(this.imagePath);
        out.writeString(this.title);
        out.writeString(this.specialityName);
        out.writeString(this.description);
        // typeId uses the same flag scheme and is the last item in the stream, so nothing of
        // DoctorModel follows it.
        Integer typeId = this.typeId;
        if (typeId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(typeId);
        }
    }

    public static final class DoctorModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Each presence flag is read before its value, and the value int is read only when the
            // flag is nonzero, so a null id leaves the next read on the name string.
            return new DoctorModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public Object[] newArray(int size) {
            return new DoctorModel[size];
        }
    }

    /**
     * VideoChatModel's creator also calls this CREATOR to read a doctor nested inside its parcel.
     */
    public static final Parcelable.Creator<DoctorModel> CREATOR = new DoctorModelCreator();
}
