/*
 * Adapts an item with a type, id and patient payment to the PayableItem interface of a payment
 * plugin, and makes it Parcelable. The description, SKU and price getters return typeId, id and
 * patientPay, each as an empty string when null. Quantity is fixed, and the other getters return
 * empty values. Parceling goes through those getters, so the Parcel constructor reads back the
 * three fields in the same order.
 */
package com.lorvonex.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.selvetor.android.fawryplugin.Plugininterfacing.PayableItem

data class PayableItemModel(
    private val typeId: String?,
    private val id: String?,
    private val patientPay: String?
) : PayableItem, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun getZaltevexItemDescription(): String {
        return typeId ?: ""
    }

    override fun getZaltevexItemEarningRuleID(): String {
        return ""
    }

    override fun getZaltevexItemHeight(): String {
        return ""
    }

    override fun getZaltevexItemLength(): String {
        return ""
    }

    override fun getZaltevexItemOriginalPrice(): String {
        return ""
    }

    override fun getZaltevexItemPrice(): String {
        return patientPay ?: ""
    }

    /**
     * Each item always counts as a quantity of one.
     */
    override fun getZaltevexItemQuantity(): String {
        return "1"
    }

    override fun getZaltevexItemReservationCodes(): Array<String> {
        return arrayOf()
    }

    override fun getZaltevexItemSKU(): String {
        return id ?: ""
    }

    override fun getZaltevexItemVariantCode(): String {
        return ""
    }

    override fun getZaltevexItemWeight(): String {
        return ""
    }

    override fun getZaltevexItemWidth(): String {
        return ""
    }

    /**
     * Writing through the getters turns a null field into "", so after a round trip typeId, id and
     * patientPay come back as "" rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zaltevexItemDescription)
        dest.writeString(zaltevexItemSKU)
        dest.writeString(zaltevexItemPrice)
    }

    companion object CREATOR : Parcelable.Creator<PayableItemModel> {
        override fun createFromParcel(parcel: Parcel): PayableItemModel {
            return PayableItemModel(parcel)
        }

        override fun newArray(size: Int): Array<PayableItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
