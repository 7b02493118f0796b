/*
 * Immutable value record of one disease entry: name, notes, patient id, disease id and creation
 * date, any of which may be null. It travels between components as a Parcelable: writeToParcel and
 * the Parcel constructor handle the five fields in the same order, so changing one side means
 * changing the other. equals, hashCode and toString all cover the same five fields.
 */
package com.lorvonex.se7etak.emr.diseases.domain.repo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DiseasesItem implements Parcelable {
   public static final Parcelable.Creator<DiseasesItem> CREATOR = new ParcelCreator();
   public final String diseaseName;
   public final String diseaseNotes;
   public final Integer patientId;
   public final Integer diseaseId;
   public final String creationDate;

   /**
    * Every field is null here. Within this class, populated instances come only from the Parcel
    * constructor.
    */
   public DiseasesItem() {
      this.diseaseName = null;
      this.diseaseNotes = null;
      this.patientId = null;
      this.diseaseId = null;
      this.creationDate = null;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.diseaseName);
      out.writeString(this.diseaseNotes);
      // writeValue tags each Integer with its type, so both null and numbers round-trip. The
      // constructor reads them back with readValue at the same positions.
      out.writeValue(this.patientId);
      out.writeValue(this.diseaseId);
      out.writeString(this.creationDate);
   }

   public DiseasesItem(Parcel parcel) {
      String diseaseName = parcel.readString();
      String diseaseNotes = parcel.readString();
      // int.class is a primitive type and has no class loader, so readValue gets null and uses its
      // default; an Integer needs none. The instanceof checks below turn null or any non-Integer
      // value into null.
      Class<Integer> intClass = int.class;
      Object patientIdValue = parcel.readValue(intClass.getClassLoader());
      Integer patientId = patientIdValue instanceof Integer ? (Integer) patientIdValue : null;
      Object diseaseIdValue = parcel.readValue(intClass.getClassLoader());
      Integer diseaseId = diseaseIdValue instanceof Integer ? (Integer) diseaseIdValue : null;
      String creationDate = parcel.readString();
      this.diseaseName = diseaseName;
      this.diseaseNotes = diseaseNotes;
      this.patientId = patientId;
      this.diseaseId = diseaseId;
      this.creationDate = creationDate;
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
      if (!(o instanceof DiseasesItem)) {
         return false;
      }
      DiseasesItem item = (DiseasesItem) o;
      if (!Objects.equals(this.diseaseName, item.diseaseName)) {
         return false;
      }
      if (!Objects.equals(this.diseaseNotes, item.diseaseNotes)) {
         return false;
      }
      if (!Objects.equals(this.patientId, item.patientId)) {
         return false;
      }
      if (!Objects.equals(this.diseaseId, item.diseaseId)) {
         return false;
      }
      if (!Objects.equals(this.creationDate, item.creationDate)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      String diseaseName = this.diseaseName;
      // Folds the fields with 31 and counts null as 0. For example, an item with all fields null
      // hashes to 0. Equal items always hash alike because equals compares the same fields.
      int result = (diseaseName == null ? 0 : diseaseName.hashCode()) * 31;
      String diseaseNotes = this.diseaseNotes;
      result = (result + (diseaseNotes == null ? 0 : diseaseNotes.hashCode())) * 31;
      Integer patientId = this.patientId;
      result = (result + (patientId == null ? 0 : patientId.hashCode())) * 31;
      Integer diseaseId = this.diseaseId;
      result = (result + (diseaseId == null ? 0 : diseaseId.hashCode())) * 31;
      String creationDate = this.creationDate;
      return result + (creationDate != null ? creationDate.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The disease id is printed under the label "id".
      return new StringBuilder("DiseasesItem(diseaseName=").append(this.diseaseName)
            .append(", diseaseNotes=").append(this.diseaseNotes).append(", patientId=").append(this.patientId)
            .append(", id=").append(this.diseaseId).append(", creationDate=").append(this.creationDate)
            .append(')').toString();
   }

   public static final class ParcelCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         // Delegates to the Parcel constructor, which consumes exactly the five values
         // writeToParcel produced.
         return new DiseasesItem(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return new DiseasesItem[size];
      }
   }
}
