/*
 * Walking goals, a daily and a weekly target, plus a quote string, mapped by Gson from
 * "dailyGoal", "weeklyGoal" and "quote" and carried as a Parcelable. Either goal may be null, so
 * each is parcelled as a 0/1 flag followed by the int when present. The quote comes last as a
 * string that may be null. createFromParcel reads in the same order, and equals and hashCode cover
 * all three fields.
 */
package com.lorvonex.se7etak.emr.health.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class WalkingModel implements Parcelable {
   public static final Parcelable.Creator<WalkingModel> CREATOR = new ParcelCreator();
   @SerializedName("dailyGoal")
   public final Integer dailyGoal;
   @SerializedName("weeklyGoal")
   public final Integer weeklyGoal;
   @SerializedName("quote")
   public final String quote;

   public WalkingModel(Integer dailyGoal, Integer weeklyGoal, String quote) {
      this.dailyGoal = dailyGoal;
      this.weeklyGoal = weeklyGoal;
      this.quote = quote;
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
      if (!(o instanceof WalkingModel)) {
         return false;
      }
      WalkingModel model = (WalkingModel) o;
      // Objects.equals treats two null goals as equal, so a model with null goals equals its
      // parcelled copy.
      if (!Objects.equals(this.dailyGoal, model.dailyGoal)) {
         return false;
      }
      if (!Objects.equals(this.weeklyGoal, model.weeklyGoal)) {
         return false;
      }
      if (!Objects.equals(this.quote, model.quote)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Integer dailyGoal = this.dailyGoal;
      // Integer.hashCode is the value itself. For example, dailyGoal 5 with the other fields null
      // gives 5 * 31 = 155, then 155 * 31 = 4805, plus 0.
      int result = (dailyGoal == null ? 0 : dailyGoal.hashCode()) * 31;
      Integer weeklyGoal = this.weeklyGoal;
      result = (result + (weeklyGoal == null ? 0 : weeklyGoal.hashCode())) * 31;
      String quote = this.quote;
      return result + (quote != null ? quote.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("WalkingModel(dailyGoal=").append(this.dailyGoal).append(", weeklyGoal=")
            .append(this.weeklyGoal).append(", quote=").append(this.quote).append(')').toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Example: dailyGoal 8000, weeklyGoal null and quote "go" write 1, 8000, 0, "go". A goal of
      // 0 still writes 1, 0, so zero stays distinct from null.
      Integer dailyGoal = this.dailyGoal;
      if (dailyGoal == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(dailyGoal);
      }
      Integer weeklyGoal = this.weeklyGoal;
      if (weeklyGoal == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(weeklyGoal);
      }
      out.writeString(this.quote);
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Integer dailyGoal;
         if (parcel.readInt() == 0) {
            dailyGoal = null;
         } else {
            dailyGoal = parcel.readInt();
         }

         Integer weeklyGoal;
         if (parcel.readInt() == 0) {
            weeklyGoal = null;
         } else {
            weeklyGoal = parcel.readInt();
         }

         // The quote is read last because it was written last, after both goal pairs.
         return new WalkingModel(dailyGoal, weeklyGoal, parcel.readString());
      }

      @Override
      public Object[] newArray(int size) {
         return new WalkingModel[size];
      }
   }
}
