/*
 * Describes one medical test entry with its attachments, center name, id, editability, date and
 * test count, plus two local flags for saved and edited state. Gson fills the annotated fields.
 * isSaved and isEdited are transient, so Gson's default handling skips them, yet they still travel
 * in the parcel and take part in equals and hashCode. copy builds a changed instance from an
 * existing one. writeToParcel and the nested creator share one field order: attachments, center
 * name, id, editability flag and value, date, count flag and value, then the two local flags.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.Attachment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class MedicalTest implements Parcelable {
    public static final Parcelable.Creator<MedicalTest> CREATOR = new MedicalTestCreator();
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
    public final Integer testCount;
    /**
     * Because these fields are transient, Gson skips them, and they are set only through the
     * constructors, copy or the parcel.
     */
    public final transient boolean isSaved;
    public final transient boolean isEdited;

    public MedicalTest() {
        // The defaults are an empty attachment list, empty strings for name and date, id 0,
        // isEditable false, a count of 0 and both local flags false, so no nullable field starts
        // out null.
        this(EmptyList.INSTANCE, "", 0, false, "", 0, false, false);
    }

    /**
     * Copies the given test; every bit set in the mask takes that property from the test instead of the
     * matching argument.
     */
    public static MedicalTest copy(MedicalTest test, List<Attachment> attachmentUrls, String centerName, int id,
            Boolean isEditable, String testDate, Integer testCount, boolean isSaved, boolean isEdited, int mask) {
        // Each bit picks one property in declaration order. With mask 0x11, the attachments (bit
        // 1) and the date (bit 0x10) come from the test and the other six values come from the
        // arguments. A mask of 0xFF returns an instance equal to the test.
        List<Attachment> newAttachmentUrls = (mask & 1) != 0 ? test.attachmentUrls : attachmentUrls;
        String newCenterName = (mask & 2) != 0 ? test.centerName : centerName;
        int newId = (mask & 4) != 0 ? test.id : id;
        Boolean newIsEditable = (mask & 8) != 0 ? test.isEditable : isEditable;
        String newTestDate = (mask & 0x10) != 0 ? test.testDate : testDate;
        Integer newTestCount = (mask & 0x20) != 0 ? test.testCount : testCount;
        boolean newIsSaved = (mask & 0x40) != 0 ? test.isSaved : isSaved;
        boolean newIsEdited = (mask & 0x80) != 0 ? test.isEdited : isEdited;
        // The check runs after the choice, so a null attachments argument is accepted when bit 1
        // takes the list from the test.
        Intrinsics.checkNotNullParameter(newAttachmentUrls, "attachmentUrls");
        return new MedicalTest(newAttachmentUrls, newCenterName, newId, newIsEditable, newTestDate, newTestCount,
                newIsSaved, newIsEdited);
    }

    public static final class MedicalTestCreator implements Parcelable.Creator<MedicalTest> {
        @Override
        public MedicalTest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            ArrayList attachmentUrls = new ArrayList(size);
            for (int index = 0; index != size; index++) {
                // Attachments were written with their class names, so they are rebuilt through
                // this class loader.
                attachmentUrls.add(parcel.readParcelable(MedicalTest.class.getClassLoader()));
            }
            String centerName = parcel.readString();
            int id = parcel.readInt();
            // A 0 means isEditable was null. Otherwise the next int is 1 for true or 0 for false,
            // so true arrives as 1, 1 and false as 1, 0.
            int hasIsEditable = parcel.readInt();
            Boolean isEditable = hasIsEditable == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String testDate = parcel.readString();
            // Uses the same presence flag: a count of 4 arrives as 1 then 4, and a null count as a
            // single 0.
            int hasTestCount = parcel.readInt();
            Integer testCount = hasTestCount == 0 ? null : Integer.valueOf(parcel.readInt());
            // The two local flags come last, one int each, matching the end of writeToParcel.
            boolean isSaved = parcel.readInt() != 0;
            boolean isEdited = parcel.readInt() != 0;
            return new MedicalTest(attachmentUrls, centerName, id, isEditable, testDate, testCount, isSaved, isEdited);
        }

        @Override
        public MedicalTest[] newArray(int size) {
            return new MedicalTest[size];
        }
    }

    public MedicalTest(List<Attachment> attachmentUrls, String centerName, int id, Boolean isEditable, String testDate, Integer testCount, boolean isSaved, boolean isEdited) {
        // Only the attachment list is required; every other reference field may be null.
        Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
        this.attachmentUrls = attachmentUrls;
        this.centerName = centerName;
        this.id = id;
        this.isEditable = isEditable;
        this.testDate = testDate;
        this.testCount = testCount;
        this.isSaved = isSaved;
        this.isEdited = isEdited;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalTest)) {
            return false;
        }
        MedicalTest medicalTest = (MedicalTest) obj;
        if (!Intrinsics.areEqual(this.attachmentUrls, medicalTest.attachmentUrls) || !Intrinsics.areEqual(this.centerName, medicalTest.centerName) || this.id != medicalTest.id || !Intrinsics.areEqual(this.isEditable, medicalTest.isEditable) || !Intrinsics.areEqual(this.testDate, medicalTest.testDate) || !Intrinsics.areEqual(this.testCount, medicalTest.testCount) || this.isSaved != medicalTest.isSaved || this.isEdited != medicalTest.isEdited) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with the factor 31 in declaration order. Null fields
        // add 0 and the booleans add 1 or 0, so the local flags affect the hash just as they
        // affect equals.
        int result = this.attachmentUrls.hashCode() * 31;
        String centerName = this.centerName;
        int testCountHash = 0;
        result = (result + (centerName == null ? 0 : centerName.hashCode())) * 31;
        result = (Integer.hashCode(this.id) + result) * 31;
        Boolean isEditable = this.isEditable;
        result = (result + (isEditable == null ? 0 : isEditable.hashCode())) * 31;
        String testDate = this.testDate;
        result = (result + (testDate == null ? 0 : testDate.hashCode())) * 31;
        Integer testCount = this.testCount;
        if (testCount != null) {
            testCountHash = testCount.hashCode();
        }
        result = (result + testCountHash) * 31;
        result = (result + (this.isSaved ? 1 : 0)) * 31;
        return result + (this.isEdited ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MedicalTest(attachmentUrls=");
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
        builder.append(this.testCount);
        builder.append(", isSaved=");
        builder.append(this.isSaved);
        builder.append(", isEdited=");
        builder.append(this.isEdited);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order here is the format MedicalTestCreator reads. Any field that is added or
        // moved must be changed in both places.
        parcel.writeInt(this.attachmentUrls.size());
        Iterator iterator = this.attachmentUrls.iterator();
        while (iterator.hasNext()) {
            parcel.writeParcelable((Attachment) iterator.next(), flags);
        }
        // writeString accepts null, so a missing center name or date comes back as null after the
        // round trip.
        parcel.writeString(this.centerName);
        parcel.writeInt(this.id);
        Boolean isEditable = this.isEditable;
        if (isEditable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(isEditable.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.testDate);
        Integer testCount = this.testCount;
        if (testCount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(testCount.intValue());
        }
        // The local flags are written even though Gson ignores them, so the saved and edited state
        // survives being passed between components.
        parcel.writeInt(this.isSaved ? 1 : 0);
        parcel.writeInt(this.isEdited ? 1 : 0);
    }
}
