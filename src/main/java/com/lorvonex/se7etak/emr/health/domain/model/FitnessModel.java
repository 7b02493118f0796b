/*
 * Daily activity record of steps, calories, distance and date, mapped from JSON by Gson and passed
 * as a Parcelable. Steps, calories and distance are mutable, while date is fixed at construction.
 * The other two constructors funnel into the four-argument one, and the masked form substitutes
 * defaults for chosen arguments. The parcel layout is two ints, a float and a string, with no
 * presence flags because only date can be null and writeString accepts null.
 */
package com.lorvonex.se7etak.emr.health.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class FitnessModel implements Parcelable {
   public static final Parcelable.Creator<FitnessModel> CREATOR = new ParcelCreator();
   @SerializedName("steps")
   public int steps;
   @SerializedName("calories")
   public int calories;
   @SerializedName("distance")
   public float distance;
   @SerializedName("date")
   public final String date;

   public FitnessModel() {
      // Mask 15 sets all four bits, so this yields steps 0, calories 0, distance 0.0 and date ""
      // rather than the null passed here.
      this(0, 0, 0.0F, null, 15);
   }

   public FitnessModel(int steps, int calories, float distance, String date) {
      this.steps = steps;
      this.calories = calories;
      this.distance = distance;
      this.date = date;
   }

   // Each set bit of the mask replaces the matching argument with its default.
   public FitnessModel(int steps, int calories, float distance, String date, int mask) {
      // For example, mask 8 keeps the given steps, calories and distance and replaces only date,
      // with "".
      this((mask & 1) != 0 ? 0 : steps, (mask & 2) != 0 ? 0 : calories, (mask & 4) != 0 ? 0.0F : distance, (mask & 8) != 0 ? "" : date);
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
      if (!(o instanceof FitnessModel)) {
         return false;
      }
      FitnessModel model = (FitnessModel) o;
      if (this.steps != model.steps) {
         return false;
      }
      if (this.calories != model.calories) {
         return false;
      }
      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
      // Float.hashCode below.
      if (Float.compare(this.distance, model.distance) != 0) {
         return false;
      }
      if (!Objects.equals(this.date, model.date)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Example: steps 1, calories 2, distance 0.0 and date null give 31, then (2 + 31) * 31 =
      // 1023, then (0 + 1023) * 31 = 31713, plus 0 for the date.
      int result = Integer.hashCode(this.steps) * 31;
      result = (Integer.hashCode(this.calories) + result) * 31;
      result = (Float.hashCode(this.distance) + result) * 31;
      String date = this.date;
      return result + (date == null ? 0 : date.hashCode());
   }

   @Override
   public String toString() {
      return new StringBuilder("FitnessModel(steps=").append(this.steps).append(", calories=")
            .append(this.calories).append(", distance=").append(this.distance).append(", date=")
            .append(this.date).append(')').toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(this.steps);
      out.writeInt(this.calories);
      out.writeFloat(this.distance);
      out.writeString(this.date);
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so the reads happen in the same order as the
         // writes in writeToParcel.
         return new FitnessModel(parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readString());
      }

      @Override
      public Object[] newArray(int size) {
         return new FitnessModel[size];
      }
   }
}
