/*
 * Holds one medical test record with its attachments, an optional lab center, an optional id, a
 * date and a list of lab items. Gson fills the fields from JSON by their serialized names, and the
 * Parcelable methods move the record between Android components. writeToParcel and the nested
 * creator must agree field by field on one order: attachments, center flag and center, id flag and
 * id, testDate, test count and tests. The order matters because the parcel carries no field names.
 * equals, hashCode and toString each cover all five fields.
 */
package com.lorvonex.se7etak.emr.medical_tests.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.Attachment;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalTestDetails implements Parcelable {
    /**
     * Android looks this field up by name to rebuild instances, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<MedicalTestDetails> CREATOR = new MedicalTestDetailsCreator();
    @SerializedName("attachmentUrls")
    public final List<Attachment> attachmentUrls;
    @SerializedName("center")
    public final LabsItem center;
    @SerializedName("id")
    public final Integer id;
    @SerializedName("testDate")
    public final String testDate;
    @SerializedName("tests")
    public final List<LabsItem> tests;

    public static final class MedicalTestDetailsCreator implements Parcelable.Creator<MedicalTestDetails> {
        @Override
        public MedicalTestDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the count that writeToParcel writes first. The list is presized and gets
            // exactly that many attachments, so a count of zero gives an empty list.
            int attachmentCount = parcel.readInt();
            ArrayList attachmentUrls = new ArrayList(attachmentCount);
            int testIndex = 0;
            for (int index = 0; index != attachmentCount; index++) {
                // Attachments were written with writeParcelable, which stores their class name, so
                // they are read back through this class loader rather than a fixed creator.
                attachmentUrls.add(parcel.readParcelable(MedicalTestDetails.class.getClassLoader()));
            }
            LabsItem center = null;
            // A leading int of 0 marks an absent center. Any other value means a full LabsItem
            // follows, written by its own writeToParcel.
            if (parcel.readInt() != 0) {
                center = LabsItem.CREATOR.createFromParcel(parcel);
            }
            // Uses the same presence flag as the center. An id of 7 is stored as 1 then 7, and a
            // null id as a single 0, so the second read happens only when the flag is non-zero.
            Integer id = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String testDate = parcel.readString();
            int testCount = parcel.readInt();
            ArrayList tests = new ArrayList(testCount);
            // Tests are read with the LabsItem creator directly, without class names, to match the
            // direct writeToParcel calls on the writing side.
            while (testIndex != testCount) {
                tests.add(LabsItem.CREATOR.createFromParcel(parcel));
                testIndex++;
            }
            return new MedicalTestDetails(attachmentUrls, center, id, testDate, tests);
        }

        @Override
        public MedicalTestDetails[] newArray(int size) {
            return new MedicalTestDetails[size];
        }
    }

    public MedicalTestDetails(List<Attachment> attachmentUrls, LabsItem center, Integer id, String testDate, List<LabsItem> tests) {
        // Only the two lists and the date are checked. Center and id may be null, and both the
        // parcel format and hashCode handle that.
        Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
        Intrinsics.checkNotNullParameter(testDate, "testDate");
        Intrinsics.checkNotNullParameter(tests, "tests");
        this.attachmentUrls = attachmentUrls;
        this.center = center;
        this.id = id;
        this.testDate = testDate;
        this.tests = tests;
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
        if (!(obj instanceof MedicalTestDetails)) {
            return false;
        }
        MedicalTestDetails medicalTestDetails = (MedicalTestDetails) obj;
        if (!Intrinsics.areEqual(this.attachmentUrls, medicalTestDetails.attachmentUrls) || !Intrinsics.areEqual(this.center, medicalTestDetails.center) || !Intrinsics.areEqual(this.id, medicalTestDetails.id) || !Intrinsics.areEqual(this.testDate, medicalTestDetails.testDate) || !Intrinsics.areEqual(this.tests, medicalTestDetails.tests)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order with the factor 31, and a null center or id
        // adds 0. Objects that are equal under equals therefore get equal hashes.
        int result = this.attachmentUrls.hashCode() * 31;
        LabsItem center = this.center;
        int idHash = 0;
        result = (result + (center == null ? 0 : center.hashCode())) * 31;
        Integer id = this.id;
        if (id != null) {
            idHash = id.hashCode();
        }
        result = (result + idHash) * 31;
        result = (this.testDate.hashCode() + result) * 31;
        return this.tests.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MedicalTestDetails(attachmentUrls=");
        builder.append(this.attachmentUrls);
        builder.append(", center=");
        builder.append(this.center);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", testDate=");
        builder.append(this.testDate);
        builder.append(", tests=");
        builder.append(this.tests);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order of writes here is the format that MedicalTestDetailsCreator reads back.
        // Reordering or adding a field needs the same change there.
        parcel.writeInt(this.attachmentUrls.size());
        Iterator iterator = this.attachmentUrls.iterator();
        while (iterator.hasNext()) {
            parcel.writeParcelable((Attachment) iterator.next(), flags);
        }
        LabsItem center = this.center;
        if (center == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            center.writeToParcel(parcel, flags);
        }
        Integer id = this.id;
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(id.intValue());
        }
        parcel.writeString(this.testDate);
        // Unlike attachments, tests are written without a class name, which is why the reader must
        // use the LabsItem creator.
        parcel.writeInt(this.tests.size());
        Iterator testIterator = this.tests.iterator();
        while (testIterator.hasNext()) {
            ((LabsItem) testIterator.next()).writeToParcel(parcel, flags);
        }
    }
}
