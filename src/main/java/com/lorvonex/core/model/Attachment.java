/*
 * Immutable record of a file with a server id, a path and an optional local File. Gson maps id and
 * path from JSON by their SerializedName keys and skips the transient file field. For passing
 * between Android components it implements Parcelable. writeToParcel emits a presence flag and
 * optional id, then path, then file as a Serializable, and AttachmentCreator reads them back in
 * that same order. equals and hashCode compare all three fields.
 */
package com.lorvonex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final /* data */ class Attachment implements Parcelable {

    @SerializedName("id")
    public final Integer id;

    @SerializedName("path")
    public final String path;

    /**
     * transient keeps Gson from reading or writing this field, yet writeToParcel still writes it
     * explicitly, so a parceled copy keeps its local File.
     */
    public final transient File file;

    public Attachment(Integer id, String path, File file) {
        this.id = id;
        this.path = path;
        this.file = file;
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
        if (!(o instanceof Attachment)) {
            return false;
        }
        Attachment attachment = (Attachment) o;
        if (!Objects.equals(this.id, attachment.id)) {
            return false;
        }
        if (!Objects.equals(this.path, attachment.path)) {
            return false;
        }
        if (!Objects.equals(this.file, attachment.file)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual 31 multiplier; for id 2 with null path and file the
        // result is (2*31+0)*31+0 = 1922.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + Objects.hashCode(this.path);
        return result * 31 + Objects.hashCode(this.file); // null for files the server lists (transient)
    }

    @Override
    public String toString() {
        return new StringBuilder("Attachment(id=").append(this.id).append(", path=").append(this.path)
                .append(", file=").append(this.file).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Integer id = this.id;
        // A presence flag precedes the nullable id
        if (id == null) {
            // Only a single 0 is written here, so the reader must not consume an id int after
            // seeing 0.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }
        // A null path is recorded by writeString and comes back as null from readString.
        out.writeString(this.path);
        out.writeSerializable(this.file);
    }

    public static final class AttachmentCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads run in write order: flag, id
            // only when the flag is nonzero, path, then file.
            return new Attachment(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), (File) parcel.readSerializable());
        }

        @Override
        public Object[] newArray(int size) {
            return new Attachment[size];
        }
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding an Attachment from a parcel.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();
}
