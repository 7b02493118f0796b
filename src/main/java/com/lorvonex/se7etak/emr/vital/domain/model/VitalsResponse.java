/*
 * Wraps the vitals payload: a nullable flag under "hasOtherEhrVitals" and a nested EhrVitals under
 * "ehrVitals". Each field is parcelled behind its own 0/1 presence marker, so a null Boolean and
 * false stay distinct, and ParcelCreator reads the markers back in the same order. Equality and
 * hash compare both fields, and null counts as a value of its own.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class VitalsResponse implements Parcelable {

    public static final Parcelable.Creator<VitalsResponse> CREATOR = new ParcelCreator();

    @SerializedName("hasOtherEhrVitals")
    public final Boolean hasOtherEhrVitals;

    @SerializedName("ehrVitals")
    public final EhrVitals ehrVitals;

    public VitalsResponse() {
        hasOtherEhrVitals = null;
        ehrVitals = null;
    }

    public VitalsResponse(Boolean hasOtherEhrVitals, EhrVitals ehrVitals) {
        this.hasOtherEhrVitals = hasOtherEhrVitals;
        this.ehrVitals = ehrVitals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalsResponse(hasOtherEhrVitals=" + hasOtherEhrVitals +
                ", ehrVitals=" + ehrVitals + ')';
    }

    @Override
    public int hashCode() {
        // Boolean.TRUE hashes to 1231, so a true flag with null ehrVitals gives 1231 * 31 + 0 =
        // 38161.
        int result = (hasOtherEhrVitals == null ? 0 : hasOtherEhrVitals.hashCode()) * 31;
        result += ehrVitals == null ? 0 : ehrVitals.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalsResponse)) return false;

        VitalsResponse vitalsResponse = (VitalsResponse) other;

        if ((hasOtherEhrVitals != null ? !hasOtherEhrVitals.equals(vitalsResponse.hasOtherEhrVitals) : vitalsResponse.hasOtherEhrVitals != null)) return false;
        return ehrVitals != null ? ehrVitals.equals(vitalsResponse.ehrVitals) : vitalsResponse.ehrVitals == null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each nullable field is preceded by a 0/1 presence marker
        if (hasOtherEhrVitals == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // A present flag takes two ints: the marker 1, then 1 for true or 0 for false.
            out.writeInt(hasOtherEhrVitals.booleanValue() ? 1 : 0);
        }
        if (ehrVitals == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // EhrVitals writes its own fields at this point and must be read back by
            // EhrVitals.CREATOR at the same position.
            ehrVitals.writeToParcel(out, flags);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // The flag's marker and value are read first, then the EhrVitals marker and body,
            // which is the order writeToParcel wrote them.
            return new VitalsResponse(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() != 0 ? EhrVitals.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalsResponse[size];
        }
    }
}
