/*
 * Wraps a list of Attachment objects that Gson fills from the attachmentUrls key, and carries it
 * between Android components as a Parcelable. The list is written as a count followed by each
 * element, and the Creator reads it back in that order.
 */
package com.lorvonex.se7etak.emr.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.Attachment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AttachmentResponse implements Parcelable {
   /**
    * Must be non-null, because hashCode and writeToParcel dereference it directly.
    */
   @SerializedName("attachmentUrls")
   public final List<Attachment> attachmentUrls;
   public static final android.os.Parcelable.Creator<AttachmentResponse> CREATOR = new AttachmentResponse.Creator();

   public AttachmentResponse(List<Attachment> attachmentUrls) {
      this.attachmentUrls = attachmentUrls;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AttachmentResponse)) {
         return false;
      } else {
         AttachmentResponse response = (AttachmentResponse)other;
         return Intrinsics.areEqual(this.attachmentUrls, response.attachmentUrls);
      }
   }

   @Override
   public int hashCode() {
      return this.attachmentUrls.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AttachmentResponse(attachmentUrls=");
      builder.append(this.attachmentUrls);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(this.attachmentUrls.size());
      Iterator iterator = this.attachmentUrls.iterator();

      while(iterator.hasNext()) {
         // Each element is cast to Parcelable and written together with its class name, so an
         // element that is not Parcelable throws ClassCastException.
         out.writeParcelable((Parcelable)iterator.next(), flags);
      }

   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public AttachmentResponse createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int size = parcel.readInt();
         // A negative count makes the ArrayList constructor throw; the loop stops exactly at size,
         // so an empty list round-trips as a single 0.
         ArrayList attachments = new ArrayList<>(size);

         for(int i = 0; i != size; ++i) {
            // Elements are resolved with this class's loader, which must be able to load whatever
            // class name was written for each attachment.
            attachments.add(parcel.readParcelable(AttachmentResponse.class.getClassLoader()));
         }

         return new AttachmentResponse(attachments);
      }

      @Override
      public AttachmentResponse[] newArray(int size) {
         return new AttachmentResponse[size];
      }
   }
}
