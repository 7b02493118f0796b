/*
 * Holds one approval or reimbursement request as a value object with public mutable fields: a type
 * id, a subject, a card image, a list of rx images, a receipt image and notes. The full
 * constructor copies each argument into its field, but a set mask bit 8 swaps the passed list for
 * a new empty one. The no-argument constructor relies on this to start with an empty list and all
 * other fields null. equals, hashCode and toString each walk the same six fields in declaration
 * order.
 */
package approval;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ApprovalOrReimbursementPayload {
    public Integer requestTypeId;
    public String requestSubject;
    public File medicalCardImage;
    public List<File> rxImages;
    public File receiptImage;
    public String requestNotes;

    public ApprovalOrReimbursementPayload() {
        // 63 is binary 111111, so bit 8 is set and rxImages becomes a new empty ArrayList while
        // every other field stays null.
        this(null, null, null, null, null, null, 63);
    }

    public ApprovalOrReimbursementPayload(Integer requestTypeId, String requestSubject, File medicalCardImage, List<File> rxImages, File receiptImage, String requestNotes, int defaultsMask) {
        // Only the rxImages default (mask bit 8) is applied; otherwise the passed values are used
        List<File> images = (defaultsMask & 8) != 0 ? new ArrayList<File>() : rxImages;
        this.requestTypeId = requestTypeId;
        this.requestSubject = requestSubject;
        this.medicalCardImage = medicalCardImage;
        this.rxImages = images;
        this.receiptImage = receiptImage;
        this.requestNotes = requestNotes;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(object instanceof ApprovalOrReimbursementPayload)) {
            return false;
        }
        ApprovalOrReimbursementPayload approvalOrReimbursementPayload = (ApprovalOrReimbursementPayload) object;
        if (!Objects.equals(this.requestTypeId,
                approvalOrReimbursementPayload.requestTypeId)) {
            return false;
        }
        if (!Objects.equals(this.requestSubject,
                approvalOrReimbursementPayload.requestSubject)) {
            return false;
        }
        if (!Objects.equals(this.medicalCardImage,
                approvalOrReimbursementPayload.medicalCardImage)) {
            return false;
        }
        // List equality compares elements in order, so the same files in a different order make
        // two payloads unequal.
        if (!Objects.equals(this.rxImages, approvalOrReimbursementPayload.rxImages)) {
            return false;
        }
        if (!Objects.equals(this.receiptImage,
                approvalOrReimbursementPayload.receiptImage)) {
            return false;
        }
        if (!Objects.equals(
                this.requestNotes, approvalOrReimbursementPayload.requestNotes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer typeId = this.requestTypeId;
        int notesHash = 0;
        // Each step multiplies the running value by 31 and adds the next field's hash, with a null
        // field counting as 0, so payloads that are equal under Objects.equals also hash alike.
        int hashCode = (typeId == null ? 0 : typeId.hashCode()) * 31;
        String subject = this.requestSubject;
        int hashCode2 = (hashCode + (subject == null ? 0 : subject.hashCode())) * 31;
        File cardImage = this.medicalCardImage;
        // The card image is folded in before the list, matching the field order; List.hashCode
        // depends on element order, consistent with the ordered comparison in equals.
        int hashCode3 = (this.rxImages.hashCode() + ((hashCode2 + (cardImage == null ? 0 : cardImage.hashCode())) * 31)) * 31;
        File receipt = this.receiptImage;
        int hashCode4 = (hashCode3 + (receipt == null ? 0 : receipt.hashCode())) * 31;
        String notes = this.requestNotes;
        if (notes != null) {
            notesHash = notes.hashCode();
        }
        return hashCode4 + notesHash;
    }

    @Override
    public String toString() {
        // Output has the form ApprovalOrReimbursementPayload(requestTypeId=..., ...), and
        // StringBuilder.append prints any null field as the text null.
        StringBuilder builder = new StringBuilder("ApprovalOrReimbursementPayload(requestTypeId=");
        builder.append(this.requestTypeId);
        builder.append(", requestSubject=");
        builder.append(this.requestSubject);
        builder.append(", medicalCardImage=");
        builder.append(this.medicalCardImage);
        builder.append(", rxImages=");
        builder.append(this.rxImages);
        builder.append(", receiptImage=");
        builder.append(this.receiptImage);
        builder.append(", requestNotes=");
        builder.append(this.requestNotes);
        builder.append(')');
        return builder.toString();
    }
}
