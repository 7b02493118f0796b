/*
 * Holds a subscription record read from JSON through the Gson keys and passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Nullable numbers and booleans travel through writeValue/readValue so
 * that null survives, and strings use writeString. The doctor is a nested Parcelable and the
 * appointments a typed list. CREATOR rebuilds instances through that constructor, so any added or
 * reordered field must change in both places at once.
 */
package com.lorvonex.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.call.model.DoctorModel
import com.google.gson.annotations.SerializedName

data class MySubscriptionModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("remainingSessions")
    val remainingSessions: Int?,

    @SerializedName("remainingDays")
    val remainingDays: Int?,

    @SerializedName("consumedSessions")
    val consumedSessions: Int?,

    @SerializedName("paymentStatus")
    val paymentStatus: String?,

    @SerializedName("referenceNo")
    val referenceNumber: String?,

    @SerializedName("expirationDate")
    val expirationDate: String?,

    @SerializedName("isActive")
    val isActive: Boolean?,

    @SerializedName("doctor")
    val doctor: DoctorModel?,

    @SerializedName("appointments")
    val appointmentsList: MutableList<AppointmentModel>?
) : Parcelable {
    /**
     * A value written as null reads back as null, and the safe cast keeps a wrong type as null
     * too; createTypedArrayList uses AppointmentModel's companion as its creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(DoctorModel::class.java.classLoader),
        parcel.createTypedArrayList(AppointmentModel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-null, so writeInt suffices; the constructor reads it back first with readInt.
        parcel.writeInt(id)
        parcel.writeValue(remainingSessions)
        parcel.writeValue(remainingDays)
        parcel.writeValue(consumedSessions)
        parcel.writeString(paymentStatus)
        parcel.writeString(referenceNumber)
        parcel.writeString(expirationDate)
        parcel.writeValue(isActive)
        parcel.writeParcelable(doctor, flags)
        parcel.writeTypedList(appointmentsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<MySubscriptionModel> {
        override fun createFromParcel(parcel: Parcel): MySubscriptionModel {
            return MySubscriptionModel(parcel)
        }

        override fun newArray(size: Int): Array<MySubscriptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
