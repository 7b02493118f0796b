/*
 * Carries one page of doctors from the JSON keys "items" and "pagination", and passes it between
 * Android components as a Parcelable. writeToParcel writes a presence flag, the doctor count, each
 * doctor, and finally the pagination object. createFromParcel reads those values in the same
 * order, so neither method can change without the other. A null doctor list survives the round
 * trip as null rather than turning into an empty list.
 */
package com.lorvonex.se7etak.booking.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.type.PaginationModel;
import com.lorvonex.se7etak.call.model.DoctorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class DoctorResponse implements Parcelable {

  @SerializedName("items")
  public final List<DoctorModel> doctors;

  @SerializedName("pagination")
  public final PaginationModel pagination;

  public DoctorResponse(List<DoctorModel> doctors, PaginationModel pagination) {
    this.doctors = doctors;
    this.pagination = pagination;
  }

  public static final Creator<DoctorResponse> CREATOR =
      new Creator<DoctorResponse>() {
        @Override
        public DoctorResponse createFromParcel(Parcel in) {
          // Stays null when the flag read below is 0, which means the sender had no list.
          List<DoctorModel> doctors = null;
          if (in.readInt() != 0) {
            int size = in.readInt();
            doctors = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
              doctors.add(DoctorModel.CREATOR.createFromParcel(in));
            }
          }

          // Pagination is read after the doctors because it was written last. This class's loader
          // is passed so the nested PaginationModel can be resolved.
          PaginationModel pagination = in.readParcelable(DoctorResponse.class.getClassLoader());
          return new DoctorResponse(doctors, pagination);
        }

        @Override
        public DoctorResponse[] newArray(int size) {
          return new DoctorResponse[size];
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
    if (!(o instanceof DoctorResponse)) {
      return false;
    }
    DoctorResponse response = (DoctorResponse) o;
    if (!Objects.equals(doctors, response.doctors)) {
      return false;
    }
    return Objects.equals(pagination, response.pagination);
  }

  @Override
  public int hashCode() {
    // Combines both fields. A doctor list hashing to 5 and pagination hashing to 7 give 5*31+7 =
    // 162. A null list counts as 0, which leaves just 7.
    int result = (doctors == null ? 0 : doctors.hashCode()) * 31;
    return Objects.hashCode(pagination) + result;
  }

  @Override
  public String toString() {
    return "DoctorResponse(doctors=" + doctors + ", pagination=" + pagination + ')';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Two doctors are written as 1, 2, two doctor records, then pagination. A null list is written
    // as only 0 followed by pagination.
    if (doctors == null) {
      dest.writeInt(0);
    } else {
      // presence flag, then the list size
      dest.writeInt(1);
      dest.writeInt(doctors.size());
      for (DoctorModel doctor : doctors) {
        doctor.writeToParcel(dest, flags);
      }
    }

    dest.writeParcelable(pagination, flags);
  }
}
