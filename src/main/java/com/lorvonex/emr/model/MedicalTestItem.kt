/*
 * Holds one lab test record that Gson fills from JSON through the SerializedName keys, and lets it
 * pass between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the ten fields in the same order and with matching read and write methods.
 */
package com.lorvonex.emr.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedicalTestItem(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("patientId")
    val patientId: Int? = null,

    @SerializedName("labId")
    val labId: Int? = null,

    @SerializedName("labName")
    val labName: String? = null,

    @SerializedName("testName")
    val testName: String? = null,

    @SerializedName("testDate")
    val testDate: String? = null,

    @SerializedName("testResults")
    val testResults: String? = null,

    @SerializedName("testResultPath")
    val testResultPath: String? = null,

    @SerializedName("creationDate")
    val creationDate: String? = null,

    @SerializedName("isAutomaticallyUploaded")
    val isAutomaticallyUploaded: Boolean? = null
) : Parcelable {

    /**
     * Nullable Int and Boolean fields use readValue with a cast, so a written null comes back as
     * null rather than 0 or false; as? also gives null if the stored value has another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before each value, which lets a null Int or Boolean survive
        // the round trip; reordering these writes would break the constructor above.
        parcel.writeValue(id)
        parcel.writeValue(patientId)
        parcel.writeValue(labId)
        parcel.writeString(labName)
        parcel.writeString(testName)
        parcel.writeString(testDate)
        parcel.writeString(testResults)
        parcel.writeString(testResultPath)
        parcel.writeString(creationDate)
        parcel.writeValue(isAutomaticallyUploaded)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild MedicalTestItem objects
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MedicalTestItem> {
        override fun createFromParcel(parcel: Parcel): MedicalTestItem {
            return MedicalTestItem(parcel)
        }

        /**
         * For example, size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<MedicalTestItem?> {
            return arrayOfNulls(size)
        }
    }
}
