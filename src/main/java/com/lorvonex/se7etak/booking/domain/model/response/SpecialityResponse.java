/*
 * Holds doctor specialities from the "doctorSpecialities" JSON key and passes them between Android
 * components as a Parcelable. The parcel starts with a presence flag. When the flag is 1, the list
 * size and each SpecialityModel record follow, and createFromParcel reads them in that order. As a
 * result, a null list comes back null and an empty list comes back empty.
 */
package com.lorvonex.se7etak.booking.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.booking.domain.model.SpecialityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class SpecialityResponse implements Parcelable {

  @SerializedName("doctorSpecialities")
  public final List<SpecialityModel> doctorSpecialities;

  public SpecialityResponse(List<SpecialityModel> doctorSpecialities) {
    this.doctorSpecialities = doctorSpecialities;
  }

  public static final Creator<SpecialityResponse> CREATOR =
      new Creator<SpecialityResponse>() {
        @Override
        public SpecialityResponse createFromParcel(Parcel in) {
          // Left null when the flag is 0, mirroring a null list on the writing side.
          List<SpecialityModel> specialities = null;
          if (in.readInt() != 0) {
            int size = in.readInt();
            specialities = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
              specialities.add(SpecialityModel.CREATOR.createFromParcel(in));
            }
          }
          return new SpecialityResponse(specialities);
        }

        @Override
        public SpecialityResponse[] newArray(int size) {
          return new SpecialityResponse[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SpecialityResponse)) {
      return false;
    }
    SpecialityResponse response = (SpecialityResponse) o;
    return Objects.equals(doctorSpecialities, response.doctorSpecialities);
  }

  @Override
  public int hashCode() {
    // Null maps to 0, so hashCode stays consistent with equals, which treats two null lists as
    // equal.
    return doctorSpecialities == null ? 0 : doctorSpecialities.hashCode();
  }

  @Override
  public String toString() {
    return "SpecialityResponse(doctorSpecialities=" + doctorSpecialities + ')';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Three specialities are written as 1, 3 and three records; a null list is the single int 0.
    if (doctorSpecialities == null) {
      dest.writeInt(0);
    } else {
      // presence flag, then the list size
      dest.writeInt(1);
      dest.writeInt(doctorSpecialities.size());
      for (SpecialityModel specialty : doctorSpecialities) {
        specialty.writeToParcel(dest, flags);
      }
    }
  }
}
