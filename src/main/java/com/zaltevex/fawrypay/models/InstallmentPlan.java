/*
 * Holds an installment plan that Gson fills from JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel writes the id, both names, rate, month count, merchant
 * profile code, amount limits, dates, online flag, type and upfront fees into a Parcel. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads the same values back in the same
 * order. The nullable Double and Long fields travel through writeValue and readValue so that null
 * survives the round trip, while id, noOfMonths and isOnline go as primitives.
 */
package com.zaltevex.fawrypay.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import payment.model.AccountType;
import payment.model.InstallmentStatus;

import com.google.gson.annotations.SerializedName;

public final class InstallmentPlan implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("nameAR")
    private String nameAR;
    @SerializedName("nameEN")
    private String nameEN;
    @SerializedName("status")
    private InstallmentStatus status;
    /**
     * rate starts at 0.0 for a plan built with the no-argument constructor; the Parcel constructor
     * overwrites it, with null when the parcel holds no Double at that position.
     */
    @SerializedName("rate")
    private Double rate = 0.0d;
    @SerializedName("noOfMonths")
    private int noOfMonths;
    @SerializedName("merchantProfileCode")
    private String merchantProfileCode;
    @SerializedName("minAmount")
    private Double minAmount;
    @SerializedName("maxAmount")
    private Double maxAmount;
    @SerializedName("startDate")
    private Long startDate;
    @SerializedName("endDate")
    private Long endDate;
    /**
     * The JSON key "online" maps to this field, which is read through isOnline() and written
     * through setOnline().
     */
    @SerializedName("online")
    private boolean isOnline;
    @SerializedName("type")
    private String type;
    @SerializedName("accountType")
    private AccountType accountType;
    @SerializedName("upfrontFees")
    private Double upFrontFees;
    /**
     * Android looks up this public static CREATOR field by name to rebuild plans from a Parcel;
     * the null argument only selects the marker constructor.
     */
    public static final Creator CREATOR = new Creator(null);

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public final AccountType getAccountType() {
        return this.accountType;
    }

    public final Long getEndDate() {
        return this.endDate;
    }

    public final int getId() {
        return this.id;
    }

    public final Double getMaxAmount() {
        return this.maxAmount;
    }

    public final String getMerchantProfileCode() {
        return this.merchantProfileCode;
    }

    public final Double getMinAmount() {
        return this.minAmount;
    }

    public final String getNameAR() {
        return this.nameAR;
    }

    public final String getNameEN() {
        return this.nameEN;
    }

    public final int getNoOfMonths() {
        return this.noOfMonths;
    }

    public final Double getRate() {
        return this.rate;
    }

    public final Long getStartDate() {
        return this.startDate;
    }

    public final InstallmentStatus getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final Double getUpFrontFees() {
        return this.upFrontFees;
    }

    public final boolean isOnline() {
        return this.isOnline;
    }

    public final void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public final void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final void setMerchantProfileCode(String merchantProfileCode) {
        this.merchantProfileCode = merchantProfileCode;
    }

    public final void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public final void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public final void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public final void setNoOfMonths(int noOfMonths) {
        this.noOfMonths = noOfMonths;
    }

    public final void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public final void setRate(Double rate) {
        this.rate = rate;
    }

    public final void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public final void setStatus(InstallmentStatus installmentStatus) {
        this.status = installmentStatus;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpFrontFees(Double upFrontFees) {
        this.upFrontFees = upFrontFees;
    }

    public InstallmentPlan() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.nameAR);
        parcel.writeString(this.nameEN);
        // writeValue records the value's type and also accepts null, unlike writeDouble, so a rate
        // of null is still null after reading.
        parcel.writeValue(this.rate);
        parcel.writeInt(this.noOfMonths);
        parcel.writeString(this.merchantProfileCode);
        parcel.writeValue(this.minAmount);
        parcel.writeValue(this.maxAmount);
        parcel.writeValue(this.startDate);
        parcel.writeValue(this.endDate);
        // The boolean goes out as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.isOnline ? (byte) 1 : 0);
        parcel.writeString(this.type);
        parcel.writeValue(this.upFrontFees);
    }

    /**
     * Reads in the order of writeToParcel. Each boxed value comes back through readValue and is
     * kept only if it is of the expected wrapper type; anything else, null included, becomes null.
     * For example, a plan written with minAmount = null comes back with minAmount = null.
     * Double.TYPE and Long.TYPE are primitive classes, so their getClassLoader() returns null.
     */
    public InstallmentPlan(Parcel parcel) {
        this();
        this.id = parcel.readInt();
        this.nameAR = parcel.readString();
        this.nameEN = parcel.readString();
        Object rateValue = parcel.readValue(Double.TYPE.getClassLoader());
        if (!(rateValue instanceof Double)) {
            rateValue = null;
        }
        this.rate = (Double) rateValue;
        this.noOfMonths = parcel.readInt();
        this.merchantProfileCode = parcel.readString();
        Object minAmountValue = parcel.readValue(Double.TYPE.getClassLoader());
        if (!(minAmountValue instanceof Double)) {
            minAmountValue = null;
        }
        this.minAmount = (Double) minAmountValue;
        Object maxAmountValue = parcel.readValue(Double.TYPE.getClassLoader());
        if (!(maxAmountValue instanceof Double)) {
            maxAmountValue = null;
        }
        this.maxAmount = (Double) maxAmountValue;
        Object startDateValue = parcel.readValue(Long.TYPE.getClassLoader());
        if (!(startDateValue instanceof Long)) {
            startDateValue = null;
        }
        this.startDate = (Long) startDateValue;
        Object endDateValue = parcel.readValue(Long.TYPE.getClassLoader());
        if (!(endDateValue instanceof Long)) {
            endDateValue = null;
        }
        this.endDate = (Long) endDateValue;
        // Any nonzero byte reads as true, matching the 1 that writeToParcel writes for true.
        this.isOnline = parcel.readByte() != ((byte) 0);
        this.type = parcel.readString();
        Object upFrontFeesValue = parcel.readValue(Double.TYPE.getClassLoader());
        // The same type check as the fields above, written as one expression.
        this.upFrontFees = (Double) (upFrontFeesValue instanceof Double ? upFrontFeesValue : null);
    }

    /**
     * newArray(size) returns an array of size null slots for Parcelable to fill.
     */
    public static final class Creator implements Parcelable.Creator<InstallmentPlan> {
        /**
         * Private, so outside code gets instances only through the marker constructor that CREATOR
         * uses.
         */
        private Creator() {
        }

        public /* synthetic */ Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public InstallmentPlan createFromParcel(Parcel parcel) {
            // Expects a parcel positioned at the start of a plan written by writeToParcel, because
            // the constructor reads the fields strictly in sequence.
            return new InstallmentPlan(parcel);
        }

        @Override
        public InstallmentPlan[] newArray(int size) {
            return new InstallmentPlan[size];
        }
    }
}
