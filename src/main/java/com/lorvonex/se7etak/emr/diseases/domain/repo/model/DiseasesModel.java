/*
 * Parcelable wrapper around a possibly null list of DiseasesItem, in which individual items may
 * also be null. writeToParcel emits presence flags, a size and each item's fields inline.
 * ParcelCreator reads them back in the same order into an ArrayList. equals and hashCode defer to
 * the list.
 */
package com.lorvonex.se7etak.emr.diseases.domain.repo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DiseasesModel implements Parcelable {
   public static final Parcelable.Creator<DiseasesModel> CREATOR = new ParcelCreator();
   public final List<DiseasesItem> diseases;

   public DiseasesModel() {
      this.diseases = null;
   }

   /**
    * The given list is stored as is, so later changes the caller makes to it show through this
    * model.
    */
   public DiseasesModel(List<DiseasesItem> diseases) {
      this.diseases = diseases;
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
      if (!(o instanceof DiseasesModel)) {
         return false;
      }
      DiseasesModel model = (DiseasesModel) o;
      if (!Objects.equals(this.diseases, model.diseases)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      List<DiseasesItem> diseases = this.diseases;
      return diseases == null ? 0 : diseases.hashCode();
   }

   @Override
   public String toString() {
      return new StringBuilder("DiseasesModel(Diseases=").append(this.diseases).append(')').toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // A leading 0 marks a null list or item, 1 a present one.
      List<DiseasesItem> diseases = this.diseases;
      if (diseases == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         // For example, the list [a, null] writes 1, 2, then 1 followed by a's five fields, then
         // 0. An empty list writes 1, 0 and reads back as an empty list rather than null.
         out.writeInt(diseases.size());
         Iterator<DiseasesItem> iterator = diseases.iterator();
         while (iterator.hasNext()) {
            DiseasesItem item = iterator.next();
            if (item == null) {
               out.writeInt(0);
               continue;
            }
            out.writeInt(1);
            // Items are written inline rather than with writeParcelable, so no class name goes
            // into the parcel and the reader must call DiseasesItem.CREATOR directly.
            item.writeToParcel(out, flags);
         }
      }
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         int notNull = parcel.readInt();
         ArrayList<DiseasesItem> list = null;
         if (notNull != 0) {
            int size = parcel.readInt();
            list = new ArrayList<>(size);
            for (int index = 0; index != size; index++) {
               // Each item's flag is read before its fields, mirroring the writer. A 0 adds a null
               // entry, so item positions are preserved.
               list.add(parcel.readInt() == 0 ? null : DiseasesItem.CREATOR.createFromParcel(parcel));
            }
         }

         return new DiseasesModel(list);
      }

      @Override
      public Object[] newArray(int size) {
         return new DiseasesModel[size];
      }
   }
}
