/*
 * Carries one prescription's details: diagnoses, free-text other medication, patient and doctor
 * names, a medicine list and an optional test request, mapped from JSON and sent between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the fields in the same order:
 * diagnoses, the three strings, medicines, then the test request. Nested MedicinesModel and
 * TestRequest objects write and read themselves. Only diagnoses is required; every other field may
 * be null, and equals, hashCode and toString treat null fields as equal to each other.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;
import app.parcel.ParcelListWriter;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.MedicinesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionDetailsResponseV2 implements Parcelable {

    /**
     * Must be non-null; the constructor checks it, so writeStringList below always writes a real
     * list.
     */
    @SerializedName("diagnoses")
    public final List<String> diagnoses;

    @SerializedName("otherMedication")
    public final String otherMedication;

    @SerializedName("patientName")
    public final String patientName;

    @SerializedName("doctorName")
    public final String doctorName;

    /**
     * May be null, which the parcel marks with a leading 0 int instead of a size.
     */
    @SerializedName("medicines")
    public final List<MedicinesModel> medicines;

    /**
     * Optional nested request; when it is null, only a 0 flag is written for it.
     */
    @SerializedName("testRequest")
    public final TestRequest testRequest;

    public static final Creator<PrescriptionDetailsResponseV2> CREATOR = new Creator<PrescriptionDetailsResponseV2>() {
        @Override
        public PrescriptionDetailsResponseV2 createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<String> diagnoses = parcel.createStringArrayList();
            String otherMedication = parcel.readString();
            String patientName = parcel.readString();
            String doctorName = parcel.readString();
            // A 0 flag means the list was null, so no size or items follow; any other value means
            // a size comes next.
            int hasMedicines = parcel.readInt();
            ArrayList<MedicinesModel> medicines;
            if (hasMedicines == 0) {
                medicines = null;
            } else {
                int size = parcel.readInt();
                medicines = new ArrayList<>(size);
                // each step reads one item into the list and returns the next index
                for (int index = 0; index != size; index = ParcelListReader.readItem(MedicinesModel.CREATOR, parcel, medicines, index, 1)) {}
            }
            // Same flag scheme: a nonzero int means a TestRequest body follows, read by its own
            // creator.
            TestRequest testRequest = parcel.readInt() != 0 ? TestRequest.CREATOR.createFromParcel(parcel) : null;
            return new PrescriptionDetailsResponseV2(diagnoses, otherMedication, patientName, doctorName, medicines, testRequest);
        }

        @Override
        public PrescriptionDetailsResponseV2[] newArray(int size) {
            return new PrescriptionDetailsResponseV2[size];
        }
    };

    public PrescriptionDetailsResponseV2(List<String> diagnoses, String otherMedication, String patientName, String doctorName, List<MedicinesModel> medicines, TestRequest testRequest) {
        Intrinsics.checkNotNullParameter(diagnoses, "diagnoses");
        this.diagnoses = diagnoses;
        this.otherMedication = otherMedication;
        this.patientName = patientName;
        this.doctorName = doctorName;
        this.medicines = medicines;
        this.testRequest = testRequest;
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
        if (!(obj instanceof PrescriptionDetailsResponseV2)) {
            return false;
        }
        PrescriptionDetailsResponseV2 other = (PrescriptionDetailsResponseV2) obj;
        return Intrinsics.areEqual(this.diagnoses, other.diagnoses) && Intrinsics.areEqual(this.otherMedication, other.otherMedication) && Intrinsics.areEqual(this.patientName, other.patientName) && Intrinsics.areEqual(this.doctorName, other.doctorName) && Intrinsics.areEqual(this.medicines, other.medicines) && Intrinsics.areEqual(this.testRequest, other.testRequest);
    }

    @Override
    public int hashCode() {
        // The hash starts from diagnoses, which cannot be null, then folds in each later field as
        // hash * 31 + field hash, using 0 for a null field.
        int hash = this.diagnoses.hashCode() * 31;
        String otherMedication = this.otherMedication;
        int withOtherMedication = (hash + (otherMedication == null ? 0 : otherMedication.hashCode())) * 31;
        String patientName = this.patientName;
        int withPatientName = (withOtherMedication + (patientName == null ? 0 : patientName.hashCode())) * 31;
        String doctorName = this.doctorName;
        int withDoctorName = (withPatientName + (doctorName == null ? 0 : doctorName.hashCode())) * 31;
        List<MedicinesModel> medicines = this.medicines;
        int withMedicines = (withDoctorName + (medicines == null ? 0 : medicines.hashCode())) * 31;
        TestRequest testRequest = this.testRequest;
        // Example: if diagnoses hash to h and every other field is null, the result is h * 31 to
        // the fifth power, with overflow wrapping in int arithmetic.
        return withMedicines + (testRequest != null ? testRequest.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PrescriptionDetailsResponseV2(diagnoses=");
        builder.append(this.diagnoses);
        builder.append(", otherMedication=");
        builder.append(this.otherMedication);
        builder.append(", patientName=");
        builder.append(this.patientName);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", medicines=");
        builder.append(this.medicines);
        builder.append(", testRequest=");
        builder.append(this.testRequest);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The diagnoses list and the three strings go first, in the same order createFromParcel
        // reads them.
        parcel.writeStringList(this.diagnoses);
        parcel.writeString(this.otherMedication);
        parcel.writeString(this.patientName);
        parcel.writeString(this.doctorName);
        // Null medicines write a single 0. Otherwise writeList must leave what the reader expects,
        // a nonzero flag and the size, and its iterator is then walked so each medicine writes its
        // own body.
        List<MedicinesModel> medicines = this.medicines;
        if (medicines == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = ParcelListWriter.writeList(parcel, 1, medicines);
            while (iterator.hasNext()) {
                ((MedicinesModel) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        TestRequest testRequest = this.testRequest;
        // The flag written here, 0 or 1, is what createFromParcel tests before calling
        // TestRequest.CREATOR.
        if (testRequest == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            testRequest.writeToParcel(parcel, flags);
        }
    }
}
