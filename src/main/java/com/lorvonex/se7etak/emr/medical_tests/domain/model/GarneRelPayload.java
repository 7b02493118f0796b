/*
 * Carries a center id, a list of test ids, a test date and a list of files, named for Gson by the
 * annotations and passed between components as a Parcelable. centerId is a primitive and test ids
 * are written as bare ints. writeToParcel and the Creator therefore share this layout: an int, a
 * counted int list, a string, then a counted list of serialized objects.
 */
package com.lorvonex.se7etak.emr.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GarneRelPayload implements Parcelable {
   @SerializedName("centerId")
   public final int centerId;
   @SerializedName("testIds")
   public final List<Integer> testIds;
   @SerializedName("testDate")
   public final String testDate;
   @SerializedName("attachments")
   public final List<File> attachments;
   public static final android.os.Parcelable.Creator<GarneRelPayload> CREATOR = new GarneRelPayload.Creator();

   /**
    * testIds, testDate and files must be non-null; the files list is cast to List<File> and kept
    * without copying.
    */
   public GarneRelPayload(int centerId, List<Integer> testIds, String testDate, List<? extends File> files) {
      Intrinsics.checkNotNullParameter(testIds, "testIds");
      Intrinsics.checkNotNullParameter(testDate, "testDate");
      Intrinsics.checkNotNullParameter(files, "files");
      this.centerId = centerId;
      this.testIds = testIds;
      this.testDate = testDate;
      this.attachments = (List<File>) files;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GarneRelPayload)) {
         return false;
      } else {
         GarneRelPayload payload = (GarneRelPayload)other;
         if (this.centerId != payload.centerId) {
            return false;
         } else if (!Intrinsics.areEqual(this.testIds, payload.testIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.testDate, payload.testDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.attachments, payload.attachments);
         }
      }
   }

   @Override
   public int hashCode() {
      // The hash starts from the primitive centerId and folds in each further field with a
      // multiplier of 31; all four fields are non-null, so no null branches are needed.
      return ((Integer.hashCode(this.centerId) * 31 + this.testIds.hashCode()) * 31 + this.testDate.hashCode()) * 31 + this.attachments.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GarneRelPayload(centerId=");
      builder.append(this.centerId);
      builder.append(", testIds=");
      builder.append(this.testIds);
      builder.append(", testDate=");
      builder.append(this.testDate);
      builder.append(", files=");
      builder.append(this.attachments);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.centerId);
      out.writeInt(this.testIds.size());
      Iterator testIdIterator = this.testIds.iterator();

      while(testIdIterator.hasNext()) {
         // Elements are unboxed with no presence flag, so a null test id throws
         // NullPointerException here; testIds [3, 7] writes 2, 3, 7.
         out.writeInt(((Number)testIdIterator.next()).intValue());
      }

      out.writeString(this.testDate);
      // The attachment count precedes the serialized files so the reader knows how many to read
      // back.
      out.writeInt(this.attachments.size());
      Iterator attachmentIterator = this.attachments.iterator();

      while(attachmentIterator.hasNext()) {
         out.writeSerializable((Serializable)attachmentIterator.next());
      }

   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public GarneRelPayload createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int centerId = parcel.readInt();
         int testIdsSize = parcel.readInt();
         ArrayList<Integer> testIds = new ArrayList<>(testIdsSize);

         int i;
         for(i = 0; i != testIdsSize; ++i) {
            // Reads bare ints, matching the flagless layout used by writeToParcel.
            testIds.add(parcel.readInt());
         }

         // A null testDate read back here fails the constructor's null check.
         String testDate = parcel.readString();
         int filesSize = parcel.readInt();
         ArrayList files = new ArrayList<>(filesSize);

         for(i = 0; i != filesSize; ++i) {
            // Objects from readSerializable go into a raw list and reach the File-typed field
            // without a check.
            files.add(parcel.readSerializable());
         }

         return new GarneRelPayload(centerId, testIds, testDate, files);
      }

      @Override
      public GarneRelPayload[] newArray(int size) {
         return new GarneRelPayload[size];
      }
   }
}
