/*
 * Describes one reserved lab-test booking: the patient, status, location, the nested center, the
 * chosen tests, fee amounts and result paths. Gson fills it from JSON, and Android moves it
 * through Parcels. The write order in writeToParcel must match, step for step, the read order in
 * createFromParcel. Nullable boxed numbers and the nested center each carry an int presence marker
 * first. Strings and string lists encode null themselves. equals and hashCode cover all eleven
 * fields, delegating to CenterModel and List for the nested values.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.ParcelIntWriter;
import app.parcel.ParcelDoubleWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ReservedTestModel implements Parcelable {
    public static final Parcelable.Creator<ReservedTestModel> CREATOR = new ParcelCreator();

    @SerializedName(value = "id")
    public final int reservedTestId;
    @SerializedName(value = "patientName")
    public final String patientName;
    @SerializedName(value = "reservationStatus")
    public final Integer reservationStatus;
    @SerializedName("testLocation")
    public final String testLocation;
    @SerializedName("branchArea")
    public final String branchArea;
    /**
     * A nested Parcelable, written and read inline in this object's parcel rather than as a
     * separate record.
     */
    @SerializedName("center")
    public final CenterModel center;
    @SerializedName("tests")
    public final List<String> tests;
    /**
     * Stored independently of tests; nothing here checks that it equals tests.size().
     */
    @SerializedName("numberOfTestsSelected")
    public final Integer numberOfTestsSelected;
    @SerializedName(value = "totalFees")
    public final Double totalFees;
    @SerializedName("homeVisitFees")
    public final Double homeVisitFees;
    /**
     * May be null or empty; both states survive parcelling because writeStringList and
     * createStringArrayList keep null apart from an empty list.
     */
    @SerializedName("resultPaths")
    public final List<String> resultPaths;


    public ReservedTestModel(int reservedTestId, String patientName, Integer reservationStatus, String testLocation, String branchArea, CenterModel center, List<String> tests, Integer numberOfTestsSelected, Double totalFees, Double homeVisitFees, List<String> resultPaths) {
        this.reservedTestId = reservedTestId;
        this.patientName = patientName;
        this.reservationStatus = reservationStatus;
        this.testLocation = testLocation;
        this.branchArea = branchArea;
        this.center = center;
        this.tests = tests;
        this.numberOfTestsSelected = numberOfTestsSelected;
        this.totalFees = totalFees;
        this.homeVisitFees = homeVisitFees;
        this.resultPaths = resultPaths;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReservedTestModel)) {
            return false;
        }
        ReservedTestModel reservedTestModel = (ReservedTestModel) object;
        if (this.reservedTestId != reservedTestModel.reservedTestId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, reservedTestModel.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reservationStatus, reservedTestModel.reservationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testLocation, reservedTestModel.testLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branchArea, reservedTestModel.branchArea)) {
            return false;
        }
        // Delegates to CenterModel.equals, so two bookings are equal only if their centers compare
        // equal by that class's own rule.
        if (!Intrinsics.areEqual(this.center, reservedTestModel.center)) {
            return false;
        }
        // List equality compares element by element in order, so the same tests in a different
        // order make the models unequal.
        if (!Intrinsics.areEqual(this.tests, reservedTestModel.tests)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberOfTestsSelected, reservedTestModel.numberOfTestsSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalFees, reservedTestModel.totalFees)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeVisitFees, reservedTestModel.homeVisitFees)) {
            return false;
        }
        return Intrinsics.areEqual(this.resultPaths, reservedTestModel.resultPaths);
    }

    public int hashCode() {
        int idHash = Integer.hashCode(this.reservedTestId);
        int patientNameHash = this.patientName == null ? 0 : this.patientName.hashCode();
        int statusHash = this.reservationStatus == null ? 0 : this.reservationStatus.hashCode();
        int testLocationHash = this.testLocation == null ? 0 : this.testLocation.hashCode();
        int branchAreaHash = this.branchArea == null ? 0 : this.branchArea.hashCode();
        int centerHash = this.center == null ? 0 : this.center.hashCode();
        int testsHash = this.tests == null ? 0 : this.tests.hashCode();
        int testsCountHash = this.numberOfTestsSelected == null ? 0 : this.numberOfTestsSelected.hashCode();
        int totalFeesHash = this.totalFees == null ? 0 : this.totalFees.hashCode();
        int homeVisitFeesHash = this.homeVisitFees == null ? 0 : this.homeVisitFees.hashCode();
        int resultPathsHash = this.resultPaths == null ? 0 : this.resultPaths.hashCode();
        // Same 31-multiplier chain over eleven fields with int wraparound; reservedTestId 0 with
        // all other fields null yields 0.
        return ((((((((((idHash * 31 + patientNameHash) * 31 + statusHash) * 31 + testLocationHash) * 31 + branchAreaHash) * 31 + centerHash) * 31 + testsHash) * 31 + testsCountHash) * 31 + totalFeesHash) * 31 + homeVisitFeesHash) * 31 + resultPathsHash);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReservedTestModel(id=");
        stringBuilder.append(this.reservedTestId);
        stringBuilder.append(", patientName=");
        stringBuilder.append(this.patientName);
        stringBuilder.append(", reservationStatus=");
        stringBuilder.append(this.reservationStatus);
        stringBuilder.append(", testLocation=");
        stringBuilder.append(this.testLocation);
        stringBuilder.append(", branchArea=");
        stringBuilder.append(this.branchArea);
        stringBuilder.append(", center=");
        stringBuilder.append(this.center);
        stringBuilder.append(", tests=");
        stringBuilder.append(this.tests);
        stringBuilder.append(", numberOfTestsSelected=");
        stringBuilder.append(this.numberOfTestsSelected);
        stringBuilder.append(", totalFees=");
        stringBuilder.append(this.totalFees);
        stringBuilder.append(", homeVisitFees=");
        stringBuilder.append(this.homeVisitFees);
        // The label here is resultPath, singular, unlike the field name and the JSON key
        // resultPaths.
        stringBuilder.append(", resultPath=");
        return stringBuilder.append(this.resultPaths).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.reservedTestId);
        // Strings go straight in without a marker because writeString encodes null itself.
        parcel.writeString(this.patientName);
        // Nullable values are written as a presence flag followed by the value
        if (this.reservationStatus == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.reservationStatus);
        }
        parcel.writeString(this.testLocation);
        parcel.writeString(this.branchArea);
        if (this.center == null) {
            parcel.writeInt(0);
        } else {
            // The explicit 1 is needed because CenterModel.writeToParcel writes only its own
            // fields. createFromParcel reads this marker before deciding whether to call
            // CenterModel.CREATOR.
            parcel.writeInt(1);
            // Passes the same flags through so the nested model is written under the caller's
            // parcelling mode.
            this.center.writeToParcel(parcel, flags);
        }
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null.
        parcel.writeStringList(this.tests);
        if (this.numberOfTestsSelected == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.numberOfTestsSelected);
        }
        if (this.totalFees == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, this.totalFees);
        }
        if (this.homeVisitFees == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, this.homeVisitFees);
        }
        // Written last, so it must stay the final read in createFromParcel.
        parcel.writeStringList(this.resultPaths);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ReservedTestModel> {
        public ReservedTestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int reservedTestId = parcel.readInt();
            String patientName = parcel.readString();
            Integer reservationStatus = parcel.readInt() == 0 ? null : parcel.readInt();
            String testLocation = parcel.readString();
            String branchArea = parcel.readString();
            // Reads the center from the current parcel position, so it must come exactly where
            // writeToParcel placed it.
            CenterModel centerModel = parcel.readInt() == 0 ? null : CenterModel.CREATOR.createFromParcel(parcel);
            // Builds a new ArrayList from the parcel, so the restored model does not share a list
            // with the sender.
            List<String> tests = parcel.createStringArrayList();
            Integer numberOfTestsSelected = parcel.readInt() == 0 ? null : parcel.readInt();
            // A presence marker of 0 means null; otherwise the double that follows is boxed.
            Double totalFees = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double homeVisitFees = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            // The final createStringArrayList consumes resultPaths. It is safe inline because
            // every earlier argument is already a local read in order.
            return new ReservedTestModel(reservedTestId, patientName, reservationStatus, testLocation, branchArea, centerModel, tests, numberOfTestsSelected, totalFees, homeVisitFees, parcel.createStringArrayList());
        }

        public ReservedTestModel[] newArray(int size) {
            return new ReservedTestModel[size];
        }
    }

}
