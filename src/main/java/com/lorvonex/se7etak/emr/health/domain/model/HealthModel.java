/*
 * Groups the physical, walking and water-intake sections of a health record, mapped by Gson from
 * the keys physicalInfo, walkingInfo and waterIntakeInfo; any section may be null. When parcelled,
 * each section gets a 0 or 1 presence flag and, when present, is written inline by its own
 * writeToParcel. The creator reads each flag and then calls that section's CREATOR, so sections
 * must be read in the order they are written. equals, hashCode and toString delegate to the
 * sections' own methods.
 */
package com.lorvonex.se7etak.emr.health.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class HealthModel implements Parcelable {
   public static final Parcelable.Creator<HealthModel> CREATOR = new ParcelCreator();
   @SerializedName("physicalInfo")
   public final PhysicalInfoModel physicalInfo;
   @SerializedName("walkingInfo")
   public final WalkingModel walkingInfo;
   @SerializedName("waterIntakeInfo")
   public final WaterModel waterIntakeInfo;

   public HealthModel(PhysicalInfoModel physicalInfo, WalkingModel walkingInfo, WaterModel waterIntakeInfo) {
      this.physicalInfo = physicalInfo;
      this.walkingInfo = walkingInfo;
      this.waterIntakeInfo = waterIntakeInfo;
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
      if (!(o instanceof HealthModel)) {
         return false;
      }
      HealthModel model = (HealthModel) o;
      // Equality rests on each section's own equals; PhysicalInfoModel and WalkingModel compare
      // all their fields.
      if (!Objects.equals(this.physicalInfo, model.physicalInfo)) {
         return false;
      }
      if (!Objects.equals(this.walkingInfo, model.walkingInfo)) {
         return false;
      }
      if (!Objects.equals(this.waterIntakeInfo, model.waterIntakeInfo)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      PhysicalInfoModel physicalInfo = this.physicalInfo;
      // Same 31 fold as the section models, with a null section counted as 0.
      int result = (physicalInfo == null ? 0 : physicalInfo.hashCode()) * 31;
      WalkingModel walkingInfo = this.walkingInfo;
      result = (result + (walkingInfo == null ? 0 : walkingInfo.hashCode())) * 31;
      WaterModel waterIntakeInfo = this.waterIntakeInfo;
      return result + (waterIntakeInfo != null ? waterIntakeInfo.hashCode() : 0);
   }

   @Override
   public String toString() {
      return new StringBuilder("HealthModel(physicalInfo=").append(this.physicalInfo).append(", walkingInfo=")
            .append(this.walkingInfo).append(", waterIntakeInfo=").append(this.waterIntakeInfo).append(')')
            .toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Example: physicalInfo present, walkingInfo null and waterIntakeInfo present write 1, the
      // physical fields, 0, 1, the water fields.
      PhysicalInfoModel physicalInfo = this.physicalInfo;
      if (physicalInfo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // Writing inline rather than through writeParcelable leaves no class name in the parcel,
         // so the reader has to know each section's type.
         physicalInfo.writeToParcel(out, flags);
      }
      WalkingModel walkingInfo = this.walkingInfo;
      if (walkingInfo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         walkingInfo.writeToParcel(out, flags);
      }
      WaterModel waterIntakeInfo = this.waterIntakeInfo;
      if (waterIntakeInfo == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         waterIntakeInfo.writeToParcel(out, flags);
      }
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         PhysicalInfoModel physicalInfo;
         // Each flag is read just before its section. Skipping a flag read would shift every later
         // value in the parcel.
         if (parcel.readInt() == 0) {
            physicalInfo = null;
         } else {
            physicalInfo = PhysicalInfoModel.CREATOR.createFromParcel(parcel);
         }

         WalkingModel walkingInfo;
         if (parcel.readInt() == 0) {
            walkingInfo = null;
         } else {
            walkingInfo = WalkingModel.CREATOR.createFromParcel(parcel);
         }

         WaterModel waterIntakeInfo;
         if (parcel.readInt() == 0) {
            waterIntakeInfo = null;
         } else {
            waterIntakeInfo = WaterModel.CREATOR.createFromParcel(parcel);
         }

         return new HealthModel(physicalInfo, walkingInfo, waterIntakeInfo);
      }

      @Override
      public Object[] newArray(int size) {
         return new HealthModel[size];
      }
   }
}
