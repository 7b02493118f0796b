/*
 * Holds what a complaint form collects (name, phone, optional email, complaint id, details text
 * and attached files) as a mutable value object. The no-argument and mask constructors build
 * defaults, and copy builds a new instance that takes each field from an existing one or from an
 * argument, chosen by bit. equals, hashCode and toString cover all six fields, and hashCode relies
 * on filesList being non-null, which the mask constructor and copy both check.
 */
package complaint.model;


import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ComplaintUiInputs {

  public String fullName;
  public String phone;
  // none for a user who signed up by phone
  @Nullable public String email;
  public Integer complainId;
  public String complainDetails;
  public List<File> filesList;

  public ComplaintUiInputs() {
    // Mask 63 sets all six low bits, so fullName, phone, email and complainDetails start as empty
    // strings, filesList as a new empty list and complainId as null.
    this(null, null, null, null, null, null, 63);
  }

  /**
   * Each set bit picks a default for one field: 1 fullName, 2 phone, 4 email and 16
   * complainDetails become empty strings, and 32 gives filesList a new empty list; a clear bit
   * leaves that field null. complainId ends null for every mask.
   */
  public ComplaintUiInputs(String fullName, String phone, String email, Integer complainId, String complainDetails, List<File> filesList, int mask) {
    fullName = (mask & 1) != 0 ? "" : null;
    phone = (mask & 2) != 0 ? "" : null;
    email = (mask & 4) != 0 ? "" : null;
    String complainDetails2 = null;
    complainId = null;
    complainDetails2 = (mask & 16) != 0 ? "" : complainDetails2;
    filesList = (mask & 32) != 0 ? new ArrayList<>() : null;
    // With bit 32 clear, filesList is null at this point and this check throws.
    Intrinsics.checkNotNullParameter(filesList, "filesList");

    this.fullName = fullName;
    this.phone = phone;
    this.email = email;
    this.complainId = complainId;
    this.complainDetails = complainDetails2;
    this.filesList = filesList;
  }

  /**
   * A set bit keeps the value from inputs and a clear bit takes the argument. For example, mask = 31
   * keeps the first five fields and replaces only filesList.
   */
  public static ComplaintUiInputs copy(ComplaintUiInputs inputs, String fullName, String phone, String email, Integer complainId, String complainDetails, List filesList, int mask) {
    String fullName2 = (mask & 1) != 0 ? inputs.fullName : fullName;
    String phone2 = (mask & 2) != 0 ? inputs.phone : phone;
    String email2 = (mask & 4) != 0 ? inputs.email : email;
    Integer complainId2 = (mask & 8) != 0 ? inputs.complainId : complainId;
    String complainDetails2 = (mask & 16) != 0 ? inputs.complainDetails : complainDetails;
    List filesList2 = (mask & 32) != 0 ? inputs.filesList : filesList;
    Objects.requireNonNull(inputs);
    // filesList must end non-null, so mask 31 with a null filesList argument throws here.
    Intrinsics.checkNotNullParameter(filesList2, "filesList");
    return new ComplaintUiInputs(fullName2, phone2, email2, complainId2, complainDetails2, filesList2);
  }

  public ComplaintUiInputs(String fullName, String phone, String email, Integer complainId, String complainDetails, List filesList) {
    this.fullName = fullName;
    this.phone = phone;
    this.email = email;
    this.complainId = complainId;
    this.complainDetails = complainDetails;
    this.filesList = filesList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ComplaintUiInputs)) {
      return false;
    }
    ComplaintUiInputs complaintUiInputs = (ComplaintUiInputs) o;
    if (!Intrinsics.areEqual(this.fullName, complaintUiInputs.fullName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.phone, complaintUiInputs.phone)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.email, complaintUiInputs.email)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.complainId, complaintUiInputs.complainId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.complainDetails, complaintUiInputs.complainDetails)) {
      return false;
    }
    // Fields are compared in declaration order with null-safe equality; filesList equality follows
    // the List contract, element by element.
    return Intrinsics.areEqual(this.filesList, complaintUiInputs.filesList);
  }

  public int hashCode() {
    // Folds the fields with multiplier 31 and counts a null field as 0. filesList is read without
    // a null test. Example: all five nullable fields null and an empty filesList give 0 plus the
    // empty list's hash of 1, so 1.
    int hashCode = (this.fullName == null ? 0 : fullName.hashCode()) * 31;
    hashCode = (hashCode + (this.phone == null ? 0 : phone.hashCode())) * 31;
    hashCode = (hashCode + (this.email == null ? 0 : email.hashCode())) * 31;
    hashCode = (hashCode + (this.complainId == null ? 0 : complainId.hashCode())) * 31;
    hashCode = (hashCode + (this.complainDetails == null ? 0 : complainDetails.hashCode())) * 31;

    return this.filesList.hashCode() + hashCode;
  }

  public String toString() {
    // Renders as ComplaintUiInputs(fullName=..., ..., filesList=...), and null fields print as
    // null.
    StringBuilder sb = new StringBuilder("ComplaintUiInputs(fullName=");
    sb.append(this.fullName);
    sb.append(", phone=");
    sb.append(this.phone);
    sb.append(", email=");
    sb.append(this.email);
    sb.append(", complainId=");
    sb.append(this.complainId);
    sb.append(", complainDetails=");
    sb.append(this.complainDetails);
    sb.append(", filesList=");
    return sb.append(this.filesList).append(')').toString();
  }

}
