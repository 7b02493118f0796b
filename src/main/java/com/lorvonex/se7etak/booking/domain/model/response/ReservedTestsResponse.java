/*
 * Holds the reserved tests that Gson reads from the "reservedTests" JSON key, and moves them
 * between Android components as a Parcelable. The parcel holds the list size followed by each
 * ReservedTestModel's own record. writeToParcel writes them and CREATOR reads them back in the
 * same order. The format has no marker for a null list.
 */
package com.lorvonex.se7etak.booking.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class ReservedTestsResponse implements Parcelable {

  @SerializedName("reservedTests")
  public final List<ReservedTestModel> reservedTests;

  public ReservedTestsResponse(List<ReservedTestModel> reservedTests) {
    this.reservedTests = reservedTests;
  }

  public static final Creator<ReservedTestsResponse> CREATOR =
      new Creator<ReservedTestsResponse>() {
        @Override
        public ReservedTestsResponse createFromParcel(Parcel in) {
          // The first int is the element count from writeToParcel; a count of 0 rebuilds an empty
          // list.
          int size = in.readInt();
          List<ReservedTestModel> reservedTests = new ArrayList<>(size);
          for (int i = 0; i != size; i++) {
            reservedTests.add(ReservedTestModel.CREATOR.createFromParcel(in));
          }
          return new ReservedTestsResponse(reservedTests);
        }

        @Override
        public ReservedTestsResponse[] newArray(int size) {
          return new ReservedTestsResponse[size];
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
    if (!(o instanceof ReservedTestsResponse)) {
      return false;
    }
    ReservedTestsResponse response = (ReservedTestsResponse) o;
    return Objects.equals(reservedTests, response.reservedTests);
  }

  @Override
  public int hashCode() {
    // hashCode and writeToParcel both dereference the list, so they require it to be non-null.
    // equals tolerates null through Objects.equals.
    return reservedTests.hashCode();
  }

  @Override
  public String toString() {
    return "ReservedTestsResponse(reservedTestsList=" + reservedTests + ')';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Two tests are written as the int 2, then each test's record in list order.
    dest.writeInt(reservedTests.size());
    for (ReservedTestModel test : reservedTests) {
      test.writeToParcel(dest, flags);
    }
  }
}
