/*
 * Holds eleven optional values: an OTP, several fee and amount figures, a tenure, a mobile number
 * and an order reference. Gson maps them to JSON keys, and they pass between Android components as
 * a Parcelable. The parcel constructor and writeToParcel must keep the same field order, because a
 * parcel carries no field names.
 */
package com.zaltevex.fawrypay.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValUBillData(
	@SerializedName("otpValue")
	var otpValue: String? = null,
	@SerializedName("adminFees")
	var adminFees: Double? = null,
	@SerializedName("cashbackAmount")
	var cashbackAmount: Double? = null,
	@SerializedName("downPayment")
	var downPayment: Double? = null,
	@SerializedName("emi")
	var emi: Double? = null,
	@SerializedName("financedAmount")
	var financedAmount: Double? = null,
	@SerializedName("interestRate")
	var interestRate: Double? = null,
	@SerializedName("tenure")
	var tenure: Int? = null,
	@SerializedName("toUAmount")
	var toUAmount: Double? = null,
	@SerializedName("mobileNumber")
	var mobileNumber: String? = null,
	@SerializedName("orderRefNo")
	var orderRefNo: String? = null
) : Parcelable {
	/**
	 * Reads fields back in exactly the order writeToParcel wrote them: a string, six Doubles, an
	 * Int, a Double and two strings. Reading one value at the wrong position or type shifts every
	 * later field. readValue gives null wherever null was written, and the safe casts keep it
	 * null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readValue(Double::class.java.classLoader) as? Double,
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(otpValue)
		// writeValue is used instead of writeDouble so that a null fee comes back as null rather
		// than 0.0.
		parcel.writeValue(adminFees)
		parcel.writeValue(cashbackAmount)
		parcel.writeValue(downPayment)
		parcel.writeValue(emi)
		parcel.writeValue(financedAmount)
		parcel.writeValue(interestRate)
		parcel.writeValue(tenure)
		parcel.writeValue(toUAmount)
		parcel.writeString(mobileNumber)
		parcel.writeString(orderRefNo)
	}

	/**
	 * Zero means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up the creator through the static field named CREATOR, so the companion must
	 * keep that name.
	 */
	companion object CREATOR : Parcelable.Creator<ValUBillData> {
		override fun createFromParcel(parcel: Parcel): ValUBillData {
			return ValUBillData(parcel)
		}

		override fun newArray(size: Int): Array<ValUBillData?> {
			return arrayOfNulls(size)
		}
	}
}
