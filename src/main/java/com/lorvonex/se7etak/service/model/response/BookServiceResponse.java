/*
 * Holds a booked test request: the selected test ids, patient contact details, lab and branch,
 * fees, request id and payment URL. It also moves that data through a Parcel. Every field except
 * the strings is nullable and is parcelled as a presence flag (0 or 1) followed by the value when
 * present. The strings are parcelled directly. The nested creator must read the fields in exactly
 * the order writeToParcel writes them. Otherwise each read after the first mismatch takes the
 * wrong bytes. equals and hashCode treat all eleven fields as the value.
 */
package com.lorvonex.se7etak.service.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BookServiceResponse implements Parcelable {
    /**
     * Must remain a public static field named CREATOR, because Android finds it by reflection to
     * rebuild instances.
     */
    public static final Parcelable.Creator<BookServiceResponse> CREATOR = new BookServiceResponseCreator();
    @SerializedName("tests")
    public final List<Integer> tests;
    @SerializedName("testType")
    public final Integer testType;
    @SerializedName("patientName")
    public final String patientName;
    @SerializedName("patientPhone")
    public final String patientPhone;
    @SerializedName("patientAddress")
    public final String patientAddress;
    @SerializedName("isVisitHome")
    public final Boolean isVisitHome;
    @SerializedName("labId")
    public final Integer labId;
    @SerializedName("branchId")
    public final Integer branchId;
    @SerializedName("totalFees")
    public final Double totalFees;
    @SerializedName("testRequestId")
    public final Integer testRequestId;
    @SerializedName("paymentUrl")
    public final String paymentUrl;

    public BookServiceResponse(List<Integer> tests, Integer testType, String patientName, String patientPhone, String patientAddress, Boolean isVisitHome, Integer labId, Integer branchId, Double totalFees, Integer testRequestId, String paymentUrl) {
        this.tests = tests;
        this.testType = testType;
        this.patientName = patientName;
        this.patientPhone = patientPhone;
        this.patientAddress = patientAddress;
        this.isVisitHome = isVisitHome;
        this.labId = labId;
        this.branchId = branchId;
        this.totalFees = totalFees;
        this.testRequestId = testRequestId;
        this.paymentUrl = paymentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookServiceResponse)) {
            return false;
        } else {
            BookServiceResponse response = (BookServiceResponse) other;
            // Fields are compared in declaration order, and the method stops at the first
            // difference. areEqual treats null as equal only to null, which agrees with hashCode
            // mapping null to 0.
            if (!Intrinsics.areEqual(this.tests, response.tests)) {
                return false;
            } else if (!Intrinsics.areEqual(this.testType, response.testType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.patientName, response.patientName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.patientPhone, response.patientPhone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.patientAddress, response.patientAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isVisitHome, response.isVisitHome)) {
                return false;
            } else if (!Intrinsics.areEqual(this.labId, response.labId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.branchId, response.branchId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalFees, response.totalFees)) {
                return false;
            } else if (!Intrinsics.areEqual(this.testRequestId, response.testRequestId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.paymentUrl, response.paymentUrl);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, or 0 if
        // that field is null. For example, if only testType is 2 and the rest are null, the result
        // is (0 * 31 + 2) then multiplied by 31 nine more times.
        int result = this.tests == null ? 0 : this.tests.hashCode();
        result *= 31;
        Integer number = this.testType;
        result += number == null ? 0 : number.hashCode();
        result *= 31;
        String text = this.patientName;
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        text = this.patientPhone;
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        text = this.patientAddress;
        result += text == null ? 0 : text.hashCode();
        result *= 31;
        Boolean visitHome = this.isVisitHome;
        result += visitHome == null ? 0 : visitHome.hashCode();
        result *= 31;
        number = this.labId;
        result += number == null ? 0 : number.hashCode();
        result *= 31;
        number = this.branchId;
        result += number == null ? 0 : number.hashCode();
        result *= 31;
        Double fees = this.totalFees;
        result += fees == null ? 0 : fees.hashCode();
        result *= 31;
        number = this.testRequestId;
        result += number == null ? 0 : number.hashCode();
        result *= 31;
        text = this.paymentUrl;
        return result + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("BookServiceResponse(tests=").append(this.tests).append(", testType=").append(this.testType).append(", patientName=").append(this.patientName).append(", patientPhone=").append(this.patientPhone).append(", patientAddress=").append(this.patientAddress).append(", isVisitHome=").append(this.isVisitHome).append(", labId=").append(this.labId).append(", branchId=").append(this.branchId).append(", totalFees=").append(this.totalFees).append(", testRequestId=").append(this.testRequestId).append(", paymentUrl=").append(this.paymentUrl).append(')').toString();
    }

    // Each nullable value is written as 0 when missing, else as 1 followed by the value.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A list [3, 7] is written as 1, 2, 3, 7: the presence flag, the size, then each element.
        // An empty list is written as 1, 0, so it comes back as an empty list rather than null.
        List<Integer> tests = this.tests;
        if (tests == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(tests.size());
            Iterator<Integer> iterator = tests.iterator();

            while (iterator.hasNext()) {
                // Each element is unboxed, so the list must not hold null entries.
                int test = ((Number) iterator.next()).intValue();
                out.writeInt(test);
            }
        }

        Integer number = this.testType;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        // These strings get no flag, because writeString records null on its own and readString
        // returns it.
        out.writeString(this.patientName);
        out.writeString(this.patientPhone);
        out.writeString(this.patientAddress);
        Boolean visitHome = this.isVisitHome;
        if (visitHome == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // A Boolean takes two ints. For example, false is written as 1, 0 and null as a single
            // 0.
            out.writeInt(visitHome ? 1 : 0);
        }

        number = this.labId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        number = this.branchId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        Double fees = this.totalFees;
        if (fees == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The fee is written as a double after an int flag. The reader must use readDouble at
            // the same point.
            out.writeDouble(fees);
        }

        number = this.testRequestId;
        if (number == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(number);
        }

        // The URL comes last, so it must also be the last value read in createFromParcel.
        out.writeString(this.paymentUrl);
    }

    public static final class BookServiceResponseCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList<Integer> tests;
            // The flag decides whether a size and elements follow. If it is 0, nothing more is
            // consumed for tests.
            if (parcel.readInt() == 0) {
                tests = null;
            } else {
                int size = parcel.readInt();
                ArrayList<Integer> list = new ArrayList<>(size);

                // The loop reads exactly the size that was written. A size of 0 skips the loop and
                // yields an empty list.
                for (int i = 0; i != size; ++i) {
                    int test = parcel.readInt();
                    list.add(test);
                }

                tests = list;
            }

            // The condition's readInt consumes the flag before the value's readInt runs. A 0 flag
            // leaves the next int for the following field.
            Integer testType = parcel.readInt() == 0 ? null : parcel.readInt();
            String patientName = parcel.readString();
            String patientPhone = parcel.readString();
            String patientAddress = parcel.readString();
            Boolean isVisitHome;
            if (parcel.readInt() == 0) {
                isVisitHome = null;
            } else {
                boolean visitHome = false;
                int flag = parcel.readInt();
                // Any nonzero stored int reads back as true, not only 1.
                if (flag != 0) {
                    visitHome = true;
                }

                isVisitHome = visitHome;
            }

            Integer labId = parcel.readInt() == 0 ? null : parcel.readInt();
            Integer branchId = parcel.readInt() == 0 ? null : parcel.readInt();
            Double totalFees = parcel.readInt() == 0 ? null : parcel.readDouble();
            Integer testRequestId = parcel.readInt() == 0 ? null : parcel.readInt();
            String paymentUrl = parcel.readString();
            // The arguments follow the constructor's parameter order, which matches the field
            // order used when writing.
            return new BookServiceResponse(tests, testType, patientName, patientPhone, patientAddress, isVisitHome, labId, branchId, totalFees, testRequestId, paymentUrl);
        }

        @Override
        public Object[] newArray(int size) {
            return new BookServiceResponse[size];
        }
    }

}
