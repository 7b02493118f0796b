/*
 * Holds the appointments that Gson reads from the "appointments" JSON key, and lets Android pass
 * them between components as a Parcelable. writeToParcel writes the list size and then each
 * AppointmentModel's own record. CREATOR.createFromParcel reads that size and rebuilds exactly
 * that many models in the same order. The write and read sides must therefore change together.
 */
package com.lorvonex.se7etak.booking.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.AppointmentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class AppointmentResponse implements Parcelable {

  public AppointmentResponse(List<AppointmentModel> appointments) {
    this.appointments = appointments;
  }

  @SerializedName("appointments")
  public final List<AppointmentModel> appointments;

  public static final Creator<AppointmentResponse> CREATOR =
      new Creator<AppointmentResponse>() {
        @Override
        public AppointmentResponse createFromParcel(Parcel in) {
          // The first int is the element count that writeToParcel wrote; a count of 0 rebuilds an
          // empty list, never null.
          int size = in.readInt();
          List<AppointmentModel> appointments = new ArrayList<>(size);
          for (int i = 0; i != size; i++) {
            // Each element consumes its own record from the parcel, so the models must be read in
            // the order they were written.
            appointments.add(AppointmentModel.CREATOR.createFromParcel(in));
          }
          return new AppointmentResponse(appointments);
        }

        @Override
        public AppointmentResponse[] newArray(int size) {
          return new AppointmentResponse[size];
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
    if (!(o instanceof AppointmentResponse)) {
      return false;
    }
    AppointmentResponse response = (AppointmentResponse) o;
    return Objects.equals(appointments, response.appointments);
  }

  /**
   * Unlike equals, which goes through Objects.equals, hashCode and writeToParcel call the list
   * directly and so need it to be non-null.
   */
  @Override
  public int hashCode() {
    return appointments.hashCode();
  }

  @Override
  public String toString() {
    return "AppointmentResponse(bookings=" + appointments + ')';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No null marker is written: a list of 3 appointments becomes the int 3 followed by three
    // model records.
    dest.writeInt(appointments.size());
    for (AppointmentModel appointment : appointments) {
      appointment.writeToParcel(dest, flags);
    }
  }
}
