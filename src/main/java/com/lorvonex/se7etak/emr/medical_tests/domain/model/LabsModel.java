/*
 * Holds an optional list of LabsItem objects under the labs key and passes it between components
 * as a Parcelable. The no-argument constructor leaves the list null. Hashing and the parcel layout
 * both keep a null list distinct from an empty one.
 */
package com.lorvonex.se7etak.emr.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LabsModel implements Parcelable {
   @SerializedName("labs")
   public final List<LabsItem> labs;
   public static final android.os.Parcelable.Creator<LabsModel> CREATOR = new LabsModel.Creator();

   public LabsModel() {
      this.labs = null;
   }

   public LabsModel(List<LabsItem> labs) {
      this.labs = labs;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LabsModel)) {
         return false;
      } else {
         LabsModel model = (LabsModel)other;
         return Intrinsics.areEqual(this.labs, model.labs);
      }
   }

   @Override
   public int hashCode() {
      int result;
      // A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
      // two stay distinct here just as they do in equals.
      if (this.labs == null) {
         result = 0;
      } else {
         result = this.labs.hashCode();
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LabsModel(labs=");
      builder.append(this.labs);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The layout is a flag, then, for a present list, a count and each item written inline; a
      // null list writes just 0, an empty list writes 1, 0.
      if (this.labs == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(this.labs.size());
         Iterator iterator = this.labs.iterator();

         while(iterator.hasNext()) {
            LabsItem item = (LabsItem)iterator.next();
            // Items are written directly with no class name, so reading relies on LabsItem.CREATOR
            // consuming exactly what LabsItem.writeToParcel writes; a null element throws
            // NullPointerException.
            item.writeToParcel(out, flags);
         }
      }

   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public LabsModel createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         ArrayList<LabsItem> labs;
         if (parcel.readInt() == 0) {
            labs = null;
         } else {
            int size = parcel.readInt();
            labs = new ArrayList<>(size);

            for(int i = 0; i != size; ++i) {
               labs.add(LabsItem.CREATOR.createFromParcel(parcel));
            }
         }

         return new LabsModel(labs);
      }

      @Override
      public LabsModel[] newArray(int size) {
         return new LabsModel[size];
      }
   }
}
