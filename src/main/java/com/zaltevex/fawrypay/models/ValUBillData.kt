package com.zaltevex.fawrypay.models

import android.os.Parcel
import android.os.Parcelable
import rg.b_2

data class ValUBillData(
	@b_2("otpValue")
	var otpValue: String? = null,
	@b_2("adminFees")
	var adminFees: Double? = null,
	@b_2("cashbackAmount")
	var cashbackAmount: Double? = null,
	@b_2("downPayment")
	var downPayment: Double? = null,
	@b_2("emi")
	var emi: Double? = null,
	@b_2("financedAmount")
	var financedAmount: Double? = null,
	@b_2("interestRate")
	var interestRate: Double? = null,
	@b_2("tenure")
	var tenure: Int? = null,
	@b_2("toUAmount")
	var toUAmount: Double? = null,
	@b_2("mobileNumber")
	var mobileNumber: String? = null,
	@b_2("orderRefNo")
	var orderRefNo: String? = null
) : Parcelable {
	/**
	 * Fields are read in exactly the order writeToParcel writes them. Reordering or adding a field
	 * on one side only shifts every later value into the wrong property.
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

	/**
	 * writeValue keeps a null Double or Int across the round trip, which writeDouble or writeInt
	 * could not. The matching readValue in the parcel constructor returns it as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(otpValue)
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

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ValUBillData> {
		override fun createFromParcel(parcel: Parcel): ValUBillData {
			return ValUBillData(parcel)
		}

		override fun newArray(size: Int): Array<ValUBillData?> {
			return arrayOfNulls(size)
		}
	}
}
