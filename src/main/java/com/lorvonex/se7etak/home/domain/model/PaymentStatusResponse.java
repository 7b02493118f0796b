/*
 * Parcelable wrapper around a single nullable payment status code that Gson reads from the
 * paymentStatus key. Equality, hashing and the parcel format all depend only on that one field.
 * The parcel uses a presence flag so null survives the round trip.
 */
package com.lorvonex.se7etak.home.domain.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusResponse implements android.os.Parcelable {
	/**
	 * Unlike the other models here, this field is not final. Changing it after the object is
	 * placed in a hash-based collection changes its hashCode.
	 */
	@SerializedName("paymentStatus")
	public Integer paymentStatus;
	public static final android.os.Parcelable.Creator<com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse> CREATOR = new com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse.PaymentStatusResponseCreator();

	public PaymentStatusResponse(Integer paymentStatus) {
		super();
		this.paymentStatus = paymentStatus;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object other) {
		boolean equal;
		if (this == other) {
			equal = true;
		} 
		else if (!(other instanceof PaymentStatusResponse)) {
			equal = false;
		} 
		else {
			equal = Intrinsics.areEqual(paymentStatus, ((PaymentStatusResponse) other).paymentStatus);
		}
		return equal;
	}

	/**
	 * An Integer hashes to its own int value, so null and 0 both give 0; equals still tells the
	 * two apart.
	 */
	public int hashCode() {
		int i;
		if (paymentStatus == null) {
			i = 0;
		} 
		else {
			i = paymentStatus.hashCode();
		}
		return i;
	}

	public String toString() {
		return new StringBuilder().append("PaymentStatusResponse(paymentStatus=").append(paymentStatus).append(')').toString();
	}

	/**
	 * A status of 7 is written as the two ints 1, 7; null is written as a single 0.
	 */
	public void writeToParcel(Parcel out, int flags) {
		Integer value;
		Intrinsics.checkNotNullParameter(out, "out");
		value = paymentStatus;
		if (value == null) {
			out.writeInt(0);
		} 
		else {
			out.writeInt(1);
			out.writeInt(value.intValue());
		}
	}

	public static final class PaymentStatusResponseCreator implements android.os.Parcelable.Creator<com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse> {
		public com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads the flag first and then the value only when the flag is set, mirroring
			// writeToParcel.
			return new PaymentStatusResponse(parcel.readInt() == 0 ? null : parcel.readInt());
		}

		public com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse[] newArray(int size) {
			return new PaymentStatusResponse[size];
		}
	}
}
