/*
 * Pairs a prescription's attachment URLs with its source type, filled by Gson from JSON and passed
 * between components as a Parcelable. The list goes into the parcel first, then sourceType as a
 * presence flag plus value, and CREATOR reads them back in that order.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionFile implements Parcelable
{
    @SerializedName("attachmentUrls")
    public final List<String> attachmentUrls;
    @SerializedName("sourceType")
    public final Integer sourceType;

    public PrescriptionFile(List<String> attachmentUrls, Integer sourceType) {
        this.attachmentUrls = attachmentUrls;
        this.sourceType = sourceType;
    }

    public static final Creator<PrescriptionFile> CREATOR = new Creator<PrescriptionFile>() {
        @Override
        public PrescriptionFile createFromParcel(Parcel parcel) {
            // createStringArrayList reads what writeStringList wrote and gives null back for a
            // null list; the next int is the sourceType flag.
            return new PrescriptionFile(
                    parcel.createStringArrayList(),
                    parcel.readInt() == 0 ? null : parcel.readInt()
            );
        }

        @Override
        public PrescriptionFile[] newArray(int size) {
            return new PrescriptionFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(this.attachmentUrls);

        // Example: a sourceType of 2 writes 1 then 2; null writes 0 alone.
        if (this.sourceType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.sourceType.intValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrescriptionFile)) return false;

        PrescriptionFile that = (PrescriptionFile) o;

        if (!Objects.equals(attachmentUrls, that.attachmentUrls)) return false;
        // Gives the same result as Objects.equals: two null sourceTypes count as equal.
        return sourceType != null ? sourceType.equals(that.sourceType) : that.sourceType == null;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null list, matching the null handling in equals.
        int result = Objects.hashCode(attachmentUrls);
        result = 31 * result + (sourceType != null ? sourceType.hashCode() : 0);
        return result;
    }

    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrescriptionFile");
        sb.append("(attachmentUrls=").append(attachmentUrls);
        sb.append(", sourceType=").append(sourceType);
        sb.append(')');
        return sb.toString();
    }
}
