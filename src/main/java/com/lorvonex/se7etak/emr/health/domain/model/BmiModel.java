/*
 * Holds a BMI reading and its status label, mapped by Gson from the JSON keys "current" and
 * "status", and carried between components as a Parcelable. The parcel layout is a presence int,
 * then the float when present, then the status string. createFromParcel must read in exactly that
 * order.
 */
package com.lorvonex.se7etak.emr.health.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class BmiModel implements Parcelable {
   public static final Parcelable.Creator<BmiModel> CREATOR = new ParcelCreator();
   @SerializedName("current")
   public final Float currentBmi;
   @SerializedName("status")
   public final String status;

   public BmiModel(Float currentBmi, String status) {
      this.currentBmi = currentBmi;
      this.status = status;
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
      if (!(o instanceof BmiModel)) {
         return false;
      }
      BmiModel model = (BmiModel) o;
      // Objects.equals falls back to Float.equals, so two NaN readings compare equal while 0.0 and
      // -0.0 do not.
      if (!Objects.equals(this.currentBmi, model.currentBmi)) {
         return false;
      }
      if (!Objects.equals(this.status, model.status)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Float currentBmi = this.currentBmi;
      // Folds with 31 and counts null as 0, so a model with both fields null hashes to 0.
      int result = (currentBmi == null ? 0 : currentBmi.hashCode()) * 31;
      String status = this.status;
      return result + (status != null ? status.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("BmiModel(current=").append(this.currentBmi).append(", status=")
            .append(this.status).append(')').toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Float currentBmi = this.currentBmi;
      // A null Float cannot be passed to writeFloat, so 0 marks absence and 1 comes before the
      // value. For example, (22.5, "normal") writes 1, 22.5, "normal", and (null, "normal") writes
      // 0, "normal".
      if (currentBmi == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeFloat(currentBmi);
      }
      out.writeString(this.status);
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Float currentBmi;
         if (parcel.readInt() == 0) {
            currentBmi = null;
         } else {
            currentBmi = parcel.readFloat();
         }

         return new BmiModel(currentBmi, parcel.readString());
      }

      @Override
      public Object[] newArray(int size) {
         return new BmiModel[size];
      }
   }
}
