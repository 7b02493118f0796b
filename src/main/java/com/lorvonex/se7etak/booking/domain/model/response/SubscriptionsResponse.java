/*
 * Holds the subscriptions that Gson reads from the "subscriptions" JSON key, and carries them
 * between Android components as a Parcelable. writeToParcel writes the list size and then each
 * MySubscriptionModel record. createFromParcel reads the size and rebuilds that many records in
 * the same order, so the two formats must stay matched.
 */
package com.lorvonex.se7etak.booking.domain.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionsResponse implements Parcelable {

  @SerializedName("subscriptions")
  public final List<MySubscriptionModel> subscriptions;

  public SubscriptionsResponse(List<MySubscriptionModel> subscriptions) {
    this.subscriptions = subscriptions;
  }

  public static final Creator<SubscriptionsResponse> CREATOR =
      new Creator<SubscriptionsResponse>() {

        @Override
        public SubscriptionsResponse createFromParcel(Parcel in) {
          // The count comes first; 0 yields an empty list, and this format has no null marker.
          int size = in.readInt();
          List<MySubscriptionModel> subscriptions = new ArrayList<>(size);
          for (int i = 0; i != size; i++) {
            subscriptions.add(MySubscriptionModel.CREATOR.createFromParcel(in));
          }
          return new SubscriptionsResponse(subscriptions);
        }

        @Override
        public SubscriptionsResponse[] newArray(int size) {
          return new SubscriptionsResponse[size];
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
    if (!(o instanceof SubscriptionsResponse)) {
      return false;
    }
    SubscriptionsResponse response = (SubscriptionsResponse) o;
    return Objects.equals(subscriptions, response.subscriptions);
  }

  @Override
  public int hashCode() {
    // Requires a non-null list, as writeToParcel does; only equals accepts null, through
    // Objects.equals.
    return subscriptions.hashCode();
  }

  @Override
  public String toString() {
    return "SubscriptionsResponse(subscriptions=" + subscriptions + ')';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // One subscription is written as the int 1 followed by its record.
    dest.writeInt(subscriptions.size());
    for (MySubscriptionModel pharmacy : subscriptions) {
      pharmacy.writeToParcel(dest, flags);
    }
  }
}
