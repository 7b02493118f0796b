/*
 * Holds a paged query for vitals: start and end dates plus page number and page size, which Gson
 * serializes under the keys shown. The dates are mutable but the paging fields are final, so
 * paging is fixed at construction and a caller can change only the range afterwards. The parcel
 * holds the two date strings, then a 0/1 marker followed by the value for each nullable paging
 * field, and ParcelCreator reads them in that same order.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class VitalsRequest implements Parcelable {

    public static final Parcelable.Creator<VitalsRequest> CREATOR = new ParcelCreator();

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("currentPage")
    public final Integer currentPage;

    @SerializedName("pageSize")
    public final Integer pageSize;

    /**
     * Starts with all four fields null.
     */
    public VitalsRequest() {
        this(null, null, null, null);
    }

    public VitalsRequest(String startDate, String endDate, Integer currentPage, Integer pageSize) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VitalsRequest(startDate=" + startDate +
                ", endDate=" + endDate + ", currentPage=" + currentPage + ", pageSize=" + pageSize +
                ')';
    }

    @Override
    public int hashCode() {
        // Folds the four fields with a factor of 31 between each, using 0 for null; with null
        // dates, currentPage 1 and pageSize 20, the result is 0, then 0, then 1, then 31, and
        // finally 51.
        int result = (startDate == null ? 0 : startDate.hashCode()) * 31;
        result += endDate == null ? 0 : endDate.hashCode();
        result = result * 31;
        result += currentPage == null ? 0 : currentPage.hashCode();
        result = result * 31;
        result += pageSize == null ? 0 : pageSize.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VitalsRequest)) return false;

        VitalsRequest vitalsRequest = (VitalsRequest) other;

        if ((startDate != null ? !startDate.equals(vitalsRequest.startDate) : vitalsRequest.startDate != null)) return false;
        if ((endDate != null ? !endDate.equals(vitalsRequest.endDate) : vitalsRequest.endDate != null)) return false;
        if ((currentPage != null ? !currentPage.equals(vitalsRequest.currentPage) : vitalsRequest.currentPage != null)) return false;
        return pageSize != null ? pageSize.equals(vitalsRequest.pageSize) : vitalsRequest.pageSize == null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(startDate);
        out.writeString(endDate);
        // Nullable integers are written as a 0/1 marker followed by the value
        if (currentPage == null) {
            // A null field writes only its 0 marker, so the next field's data follows directly
            // after it.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(currentPage);
        }
        if (pageSize == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(pageSize);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right: both strings first, then the marker and value
            // for currentPage, then those for pageSize. The two ternaries test in opposite ways,
            // but each gives null only for a 0 marker.
            return new VitalsRequest(parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public Object[] newArray(int size) {
            return new VitalsRequest[size];
        }
    }
}
