/*
 * Height, weight and a nested BmiModel for one person, mapped by Gson from "height", "weight" and
 * "bmi" and passed as a Parcelable. Every field may be null, so each is written behind a 0/1
 * presence int: the two floats directly and the BMI through BmiModel.writeToParcel. ParcelCreator
 * reads the flag-and-value pairs in the same order and rebuilds the BMI with BmiModel.CREATOR.
 */
package com.lorvonex.se7etak.emr.health.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class PhysicalInfoModel implements Parcelable {
   public static final Parcelable.Creator<PhysicalInfoModel> CREATOR = new ParcelCreator();
   @SerializedName("height")
   public final Float height;
   @SerializedName("weight")
   public final Float weight;
   @SerializedName("bmi")
   public final BmiModel bmi;

   public PhysicalInfoModel(Float height, Float weight, BmiModel bmi) {
      this.height = height;
      this.weight = weight;
      this.bmi = bmi;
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
      if (!(o instanceof PhysicalInfoModel)) {
         return false;
      }
      PhysicalInfoModel model = (PhysicalInfoModel) o;
      // Float.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
      if (!Objects.equals(this.height, model.height)) {
         return false;
      }
      if (!Objects.equals(this.weight, model.weight)) {
         return false;
      }
      if (!Objects.equals(this.bmi, model.bmi)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Float height = this.height;
      int result = (height == null ? 0 : height.hashCode()) * 31;
      Float weight = this.weight;
      result = (result + (weight == null ? 0 : weight.hashCode())) * 31;
      BmiModel bmi = this.bmi;
      // The nested BMI's hash is folded in as the last term, so equal BMI objects contribute equal
      // values.
      return result + (bmi != null ? bmi.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("PhysicalInfoModel(height=").append(this.height).append(", weight=")
            .append(this.weight).append(", bmi=").append(this.bmi).append(')').toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Example: height 170.0, weight null and bmi (24.0, "normal") write 1, 170.0, 0, 1, 1, 24.0,
      // "normal". The last three values follow BmiModel's own layout.
      Float height = this.height;
      if (height == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeFloat(height);
      }
      Float weight = this.weight;
      if (weight == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeFloat(weight);
      }
      BmiModel bmi = this.bmi;
      if (bmi == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         bmi.writeToParcel(out, flags);
      }
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         Float height;
         if (parcel.readInt() == 0) {
            height = null;
         } else {
            height = parcel.readFloat();
         }

         Float weight;
         if (parcel.readInt() == 0) {
            weight = null;
         } else {
            weight = parcel.readFloat();
         }

         BmiModel bmi;
         if (parcel.readInt() == 0) {
            bmi = null;
         } else {
            // BmiModel.CREATOR consumes its own flag, float and string, leaving the parcel
            // positioned just after the BMI.
            bmi = BmiModel.CREATOR.createFromParcel(parcel);
         }

         return new PhysicalInfoModel(height, weight, bmi);
      }

      @Override
      public Object[] newArray(int size) {
         return new PhysicalInfoModel[size];
      }
   }
}
