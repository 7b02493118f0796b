/*
 * Describes one medical test entry as received through Gson. It also has two transient flags,
 * isSaved and isEdited, that Gson skips but that are still carried in parcels and counted in
 * equality and hashing. The static copy helper builds a changed instance by choosing each field
 * through a bit mask. writeToParcel and the nested Creator share a fixed field order, in which the
 * nullable Boolean and Integer fields get a presence flag.
 */
package com.lorvonex.se7etak.emr.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.Attachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MedicalTest implements Parcelable {
   @SerializedName("attachmentUrls")
   public final List<Attachment> attachmentUrls;
   @SerializedName("centerName")
   public final String centerName;
   @SerializedName("id")
   public final int id;
   @SerializedName("isEditable")
   public final Boolean isEditable;
   @SerializedName("testDate")
   public final String testDate;
   @SerializedName("testCount")
   public final Integer testsCount;
   /**
    * Because a no-argument constructor exists, Gson-built instances start from it, so these flags
    * stay false after deserialization.
    */
   public final transient boolean isSaved;
   public final transient boolean isEdited;
   public static final android.os.Parcelable.Creator<MedicalTest> CREATOR = new MedicalTest.Creator();

   /**
    * Defaults are an empty attachment list, an empty center name and date, id 0, isEditable false,
    * testsCount 0, and both flags false.
    */
   public MedicalTest() {
      this((List) EmptyList.INSTANCE, "", 0, Boolean.FALSE, "", Integer.valueOf(0), false, false);
   }

   public MedicalTest(List<Attachment> attachmentUrls, String centerName, int id, Boolean isEditable, String testDate, Integer testsCount, boolean isSaved, boolean isEdited) {
      // Only attachmentUrls is null-checked; the other object fields may be null, and equals,
      // hashCode and parcelling handle them as null.
      Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
      this.attachmentUrls = attachmentUrls;
      this.centerName = centerName;
      this.id = id;
      this.isEditable = isEditable;
      this.testDate = testDate;
      this.testsCount = testsCount;
      this.isSaved = isSaved;
      this.isEdited = isEdited;
   }

   // Each set bit of the mask takes that field from the given test; each clear bit takes it from the argument
   public static MedicalTest copy(MedicalTest test, List attachmentUrls, String centerName, int id, Boolean isEditable, String testDate, Integer testsCount, boolean isSaved, boolean isEdited, int mask) {
      // Bits follow the constructor's parameter order, from 1 for attachmentUrls up to 128 for
      // isEdited. For example, mask 254 copies every field from test except attachmentUrls, which
      // comes from the argument; mask 0 uses only the arguments.
      List<Attachment> newAttachmentUrls = attachmentUrls;
      if ((mask & 1) != 0) {
         newAttachmentUrls = test.attachmentUrls;
      }

      String newCenterName = centerName;
      if ((mask & 2) != 0) {
         newCenterName = test.centerName;
      }

      int newId = id;
      if ((mask & 4) != 0) {
         newId = test.id;
      }

      Boolean newIsEditable = isEditable;
      if ((mask & 8) != 0) {
         newIsEditable = test.isEditable;
      }

      String newTestDate = testDate;
      if ((mask & 16) != 0) {
         newTestDate = test.testDate;
      }

      Integer newTestsCount = testsCount;
      if ((mask & 32) != 0) {
         newTestsCount = test.testsCount;
      }

      boolean newIsSaved = isSaved;
      if ((mask & 64) != 0) {
         newIsSaved = test.isSaved;
      }

      boolean newIsEdited = isEdited;
      if ((mask & 128) != 0) {
         newIsEdited = test.isEdited;
      }

      // The check runs on the chosen list, so a null argument passes whenever bit 1 selects the
      // test's own list.
      Intrinsics.checkNotNullParameter(newAttachmentUrls, "attachmentUrls");
      return new MedicalTest(newAttachmentUrls, newCenterName, newId, newIsEditable, newTestDate, newTestsCount, newIsSaved, newIsEdited);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MedicalTest)) {
         return false;
      } else {
         MedicalTest test = (MedicalTest)other;
         if (!Intrinsics.areEqual(this.attachmentUrls, test.attachmentUrls)) {
            return false;
         } else if (!Intrinsics.areEqual(this.centerName, test.centerName)) {
            return false;
         } else if (this.id != test.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.isEditable, test.isEditable)) {
            return false;
         } else if (!Intrinsics.areEqual(this.testDate, test.testDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.testsCount, test.testsCount)) {
            return false;
         } else if (this.isSaved != test.isSaved) {
            return false;
         } else {
            return this.isEdited == test.isEdited;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds each field into the hash with a multiplier of 31, counting null objects as 0 and
      // booleans as 1 or 0; two tests that differ only in isEdited have hashes that differ by
      // exactly 1.
      int result = this.attachmentUrls.hashCode() * 31;
      result = (result + (this.centerName == null ? 0 : this.centerName.hashCode())) * 31;
      result = (Integer.hashCode(this.id) + result) * 31;
      result = (result + (this.isEditable == null ? 0 : this.isEditable.hashCode())) * 31;
      result = (result + (this.testDate == null ? 0 : this.testDate.hashCode())) * 31;
      result = (result + (this.testsCount == null ? 0 : this.testsCount.hashCode())) * 31;
      result = (result + (this.isSaved ? 1 : 0)) * 31;
      return result + (this.isEdited ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MedicalTest(attachmentUrls=");
      builder.append(this.attachmentUrls);
      builder.append(", centerName=");
      builder.append(this.centerName);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", isEditable=");
      builder.append(this.isEditable);
      builder.append(", testDate=");
      builder.append(this.testDate);
      builder.append(", testsCount=");
      builder.append(this.testsCount);
      builder.append(", isSaved=");
      builder.append(this.isSaved);
      builder.append(", isEdited=");
      builder.append(this.isEdited);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Attachments are written first, as a count and then each element with its class name; an
      // element that is not Parcelable throws ClassCastException at the cast.
      out.writeInt(this.attachmentUrls.size());
      Iterator iterator = this.attachmentUrls.iterator();

      while(iterator.hasNext()) {
         out.writeParcelable((Parcelable)iterator.next(), flags);
      }

      out.writeString(this.centerName);
      out.writeInt(this.id);
      // A nullable Boolean takes two ints, a presence flag and then 1 or 0; true writes 1, 1, and
      // null writes a single 0.
      Boolean editable = this.isEditable;
      if (editable == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(editable ? 1 : 0);
      }

      out.writeString(this.testDate);
      // testsCount uses the same flag layout; a testsCount of 3 writes 1, 3.
      Integer count = this.testsCount;
      if (count == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeInt(count);
      }

      // The transient flags are parcelled even though Gson skips them, so they survive being
      // passed between components.
      out.writeInt(this.isSaved ? 1 : 0);
      out.writeInt(this.isEdited ? 1 : 0);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public MedicalTest createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int size = parcel.readInt();
         ArrayList attachmentUrls = new ArrayList<>(size);

         for(int i = 0; i != size; ++i) {
            // The loop reads exactly as many parcelables as the count written first, loading each
            // with this class's loader.
            attachmentUrls.add(parcel.readParcelable(MedicalTest.class.getClassLoader()));
         }

         String centerName = parcel.readString();
         int id = parcel.readInt();
         Boolean isEditable;
         if (parcel.readInt() == 0) {
            isEditable = null;
         } else {
            // After a nonzero flag, any nonzero int reads back as true.
            isEditable = parcel.readInt() != 0;
         }

         String testDate = parcel.readString();
         Integer testsCount;
         if (parcel.readInt() == 0) {
            testsCount = null;
         } else {
            testsCount = parcel.readInt();
         }

         // Both flags are read last, in the order they were written.
         boolean isSaved = parcel.readInt() != 0;
         boolean isEdited = parcel.readInt() != 0;

         return new MedicalTest(attachmentUrls, centerName, id, isEditable, testDate, testsCount, isSaved, isEdited);
      }

      @Override
      public MedicalTest[] newArray(int size) {
         return new MedicalTest[size];
      }
   }
}
