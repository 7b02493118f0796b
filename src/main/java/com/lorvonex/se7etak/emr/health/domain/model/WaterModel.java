/*
 * Holds a water goal and an achieved amount, either of which may be null. Gson reads them under
 * the serialized names, and the object passes between Android components as a Parcelable. Equality
 * and hashing cover both fields. writeToParcel and the nested Creator must keep the same field
 * order and null-flag layout, because a parcel is read back strictly in the order it was written.
 */
package com.lorvonex.se7etak.emr.health.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class WaterModel implements Parcelable {
   @SerializedName("goal")
   public final Integer goal;
   @SerializedName("achieved")
   public final Integer achieved;
   /**
    * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
    */
   public static final android.os.Parcelable.Creator<WaterModel> CREATOR = new WaterModel.Creator();

   public WaterModel(Integer goal, Integer achieved) {
      this.goal = goal;
      this.achieved = achieved;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WaterModel)) {
         return false;
      } else {
         WaterModel model = (WaterModel)other;
         if (!Intrinsics.areEqual(this.goal, model.goal)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.achieved, model.achieved);
         }
      }
   }

   @Override
   public int hashCode() {
      int achievedHash = 0;
      int goalHash;
      if (this.goal == null) {
         goalHash = 0;
      } else {
         goalHash = this.goal.hashCode();
      }

      // Uses the usual 31-multiplier combination, with null counted as 0; for goal=8 and
      // achieved=null the result is 8*31+0 = 248.
      int result = goalHash * 31;
      if (this.achieved != null) {
         achievedHash = this.achieved.hashCode();
      }

      return result + achievedHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WaterModel(goal=");
      builder.append(this.goal);
      builder.append(", achieved=");
      builder.append(this.achieved);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Each nullable Integer is written as a presence flag: 0 for null, or 1 followed by the
      // value; goal=8 and achieved=null writes 1, 8, 0.
      if (this.goal == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(this.goal);
      }

      if (this.achieved == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(this.achieved);
      }
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public WaterModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Integer goal;
         // A 0 flag means no value follows, so the next readInt belongs to the next field.
         if (parcel.readInt() == 0) {
            goal = null;
         } else {
            goal = parcel.readInt();
         }

         Integer achieved;
         if (parcel.readInt() == 0) {
            achieved = null;
         } else {
            achieved = parcel.readInt();
         }

         return new WaterModel(goal, achieved);
      }

      @Override
      public WaterModel[] newArray(int size) {
         return new WaterModel[size];
      }
   }
}
