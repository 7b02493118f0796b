/*
 * Carries the data of a medical test edit request: the center and transaction ids, the selected
 * test ids, the ids of files to delete, the test date, and the new files to add. Gson names come
 * from the annotations. writeToParcel and the nested Creator share one strict layout: two flagged
 * nullable ints, two counted lists of flagged ints, the date string, then a counted list of
 * serialized File objects. Any change to the field order in one of them must be mirrored in the
 * other.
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

public final class EditMedicalTestPayload implements Parcelable {
   @SerializedName("centerId")
   public final Integer centerId;
   @SerializedName("ehrTransactionId")
   public final Integer ehrTransactionId;
   @SerializedName("testIds")
   public final List<Integer> testIds;
   @SerializedName("deletedFilesIds")
   public final List<Integer> deletedFilesIds;
   @SerializedName("testDate")
   public final String testDate;
   @SerializedName("addedAttachments")
   public final List<File> addedAttachments;
   public static final android.os.Parcelable.Creator<EditMedicalTestPayload> CREATOR = new EditMedicalTestPayload.Creator();

   public EditMedicalTestPayload(Integer centerId, Integer ehrTransactionId, List<Integer> testIds, List<Integer> deletedFilesIds, String testDate, List<? extends File> files) {
      // Three arguments are checked for null here. testIds is stored as given, but hashCode and
      // writeToParcel dereference it, so it must be non-null as well.
      Intrinsics.checkNotNullParameter(deletedFilesIds, "deletedFilesIds");
      Intrinsics.checkNotNullParameter(testDate, "testDate");
      Intrinsics.checkNotNullParameter(files, "files");
      this.centerId = centerId;
      this.ehrTransactionId = ehrTransactionId;
      this.testIds = testIds;
      this.deletedFilesIds = deletedFilesIds;
      this.testDate = testDate;
      // The wildcard list is cast to List<File> without copying, so later changes to the caller's
      // list show through this field.
      this.addedAttachments = (List<File>) files;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditMedicalTestPayload)) {
         return false;
      } else {
         EditMedicalTestPayload payload = (EditMedicalTestPayload)other;
         if (!Intrinsics.areEqual(this.centerId, payload.centerId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ehrTransactionId, payload.ehrTransactionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.testIds, payload.testIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.deletedFilesIds, payload.deletedFilesIds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.testDate, payload.testDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.addedAttachments, payload.addedAttachments);
         }
      }
   }

   @Override
   public int hashCode() {
      int ehrTransactionIdHash = 0;
      int centerIdHash;
      if (this.centerId == null) {
         centerIdHash = 0;
      } else {
         centerIdHash = this.centerId.hashCode();
      }

      int result = centerIdHash * 31;
      if (this.ehrTransactionId != null) {
         ehrTransactionIdHash = this.ehrTransactionId.hashCode();
      }

      // Each step multiplies the running hash by 31 before adding the next field, with the first
      // two fields counting as 0 when null; reordering the terms changes the hash.
      return ((((result + ehrTransactionIdHash) * 31 + this.testIds.hashCode()) * 31 + this.deletedFilesIds.hashCode()) * 31 + this.testDate.hashCode()) * 31 + this.addedAttachments.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EditMedicalTestPayload(centerId=");
      builder.append(this.centerId);
      // These labels read medicalTestId and files rather than the field names, so log output shows
      // those words.
      builder.append(", medicalTestId=");
      builder.append(this.ehrTransactionId);
      builder.append(", testIds=");
      builder.append(this.testIds);
      builder.append(", deletedFilesIds=");
      builder.append(this.deletedFilesIds);
      builder.append(", testDate=");
      builder.append(this.testDate);
      builder.append(", files=");
      builder.append(this.addedAttachments);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      if (this.centerId == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(this.centerId);
      }

      Iterator iterator;
      if (this.ehrTransactionId == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(this.ehrTransactionId);
      }

      // Each list is a count followed by one flag-and-value pair per element, so null elements
      // survive the round trip; testIds [5, null] writes 2, 1, 5, 0.
      out.writeInt(this.testIds.size());
      iterator = this.testIds.iterator();

      while(iterator.hasNext()) {
         Integer testId = (Integer)iterator.next();
         if (testId == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            out.writeInt(testId);
         }
      }

      out.writeInt(this.deletedFilesIds.size());
      iterator = this.deletedFilesIds.iterator();

      while(iterator.hasNext()) {
         Integer deletedFileId = (Integer)iterator.next();
         if (deletedFileId == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            out.writeInt(deletedFileId);
         }
      }

      out.writeString(this.testDate);
      // Files go through Java serialization, with one writeSerializable call per element after the
      // count.
      out.writeInt(this.addedAttachments.size());
      Iterator attachmentIterator = this.addedAttachments.iterator();

      while(attachmentIterator.hasNext()) {
         out.writeSerializable((Serializable)attachmentIterator.next());
      }

   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public EditMedicalTestPayload createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Integer centerId;
         if (parcel.readInt() == 0) {
            centerId = null;
         } else {
            centerId = parcel.readInt();
         }

         Integer ehrTransactionId;
         if (parcel.readInt() == 0) {
            ehrTransactionId = null;
         } else {
            ehrTransactionId = parcel.readInt();
         }

         // The reader consumes the counts and per-element flags in the same order they were
         // written; a mismatch shifts every later field.
         int size = parcel.readInt();
         ArrayList<Integer> testIds = new ArrayList<>(size);

         int i;
         for(i = 0; i != size; ++i) {
            Integer testId;
            if (parcel.readInt() == 0) {
               testId = null;
            } else {
               testId = parcel.readInt();
            }

            testIds.add(testId);
         }

         size = parcel.readInt();
         ArrayList<Integer> deletedFilesIds = new ArrayList<>(size);

         for(i = 0; i != size; ++i) {
            Integer deletedFileId;
            if (parcel.readInt() == 0) {
               deletedFileId = null;
            } else {
               deletedFileId = parcel.readInt();
            }

            deletedFilesIds.add(deletedFileId);
         }

         // If a null string was written, readString returns null and the constructor's null check
         // then fails.
         String testDate = parcel.readString();
         int filesSize = parcel.readInt();
         ArrayList files = new ArrayList<>(filesSize);

         for(i = 0; i != filesSize; ++i) {
            // readSerializable yields plain objects, and the raw list reaches the File-typed field
            // without a type check.
            files.add(parcel.readSerializable());
         }

         return new EditMedicalTestPayload(centerId, ehrTransactionId, testIds, deletedFilesIds, testDate, files);
      }

      @Override
      public EditMedicalTestPayload[] newArray(int size) {
         return new EditMedicalTestPayload[size];
      }
   }
}
