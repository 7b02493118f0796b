/*
 * Holds one test entry decoded from JSON by Gson, with a service id, a price and a name, and
 * parcels it inside a Center's tests list. writeToParcel and CREATOR share one order: the id's
 * flag and value, the price's flag and value, then the name string.
 */
package com.lorvonex.se7etak.lab_test_request.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class Test implements Parcelable {
    @SerializedName("medicalServiceId")
    public Integer medicalServiceId;

    @SerializedName("price")
    public Double price;

    @SerializedName("serviceName")
    public String serviceName;

    /**
     * Mirrors writeToParcel field by field. Swapping the id and price reads would misread every
     * value that follows.
     */
    public static final Creator<Test> CREATOR = new Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel parcel) {
            Integer medicalServiceId;
            if (parcel.readInt() == 0) {
                medicalServiceId = null;
            } else {
                medicalServiceId = parcel.readInt();
            }

            Double price;
            if (parcel.readInt() == 0) {
                price = null;
            } else {
                price = parcel.readDouble();
            }

            String serviceName = parcel.readString();
            return new Test(medicalServiceId, price, serviceName);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Test(Integer medicalServiceId, Double price, String serviceName) {
        this.medicalServiceId = medicalServiceId;
        this.price = price;
        this.serviceName = serviceName;
    }

    /**
     * Equality needs all three fields to match, null-safely. price uses Double.equals, so NaN
     * equals NaN while 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Test)) {
            return false;
        }
        Test test = (Test) o;
        if (!Objects.equals(medicalServiceId, test.medicalServiceId)) {
            return false;
        }
        if (!Objects.equals(price, test.price)) {
            return false;
        }
        if (!Objects.equals(serviceName, test.serviceName)) {
            return false;
        }
        return true;
    }

    /**
     * For example, medicalServiceId 5 with price and serviceName null gives 5, then 155, then
     * 4805.
     */
    @Override
    public int hashCode() {
        int result = medicalServiceId == null ? 0 : medicalServiceId.hashCode();
        result = result * 31 + (price == null ? 0 : price.hashCode());
        return result * 31 + (serviceName == null ? 0 : serviceName.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("Test(medicalServiceId=").append(medicalServiceId).append(", price=")
                .append(price).append(", serviceName=").append(serviceName).append(')').toString();
    }

    /**
     * A present number costs two values, the flag 1 and the number itself, while a null one costs
     * only the int 0. serviceName relies on writeString to handle null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (medicalServiceId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(medicalServiceId);
        }
        if (price == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(price);
        }
        out.writeString(serviceName);
    }
}
