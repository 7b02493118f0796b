/*
 * Navigation action that carries a provider item, city and area id arrays, and an optional staff
 * id to the multi-provider details destination. getArguments packs them into a Bundle under keys
 * that match the field names. equals, hashCode and toString all treat the arrays by content, so
 * two actions built from equal data compare equal and hash alike.
 */
package app.torvadex.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import java.io.Serializable
import java.util.Arrays

class MultiProviderDetailsDirections(@JvmField val providerItem: ProviderResponseItem, @JvmField val citiesIds: IntArray, @JvmField val areasIds: IntArray, @JvmField val staffId: String?) : NavDirections {

    override fun getActionId() = R.id.action_torvaDexFragment_to_multiProviderDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class. If it implements Parcelable, the item is stored as
        // Parcelable, otherwise as Serializable, and a class that implements neither makes this
        // method throw.
        if (Parcelable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
            result.putParcelable("providerItem", providerItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) result.putSerializable("providerItem", providerItem as Serializable) else throw UnsupportedOperationException(
            ProviderResponseItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
        )
        result.putIntArray("citiesIds", citiesIds)
        result.putIntArray("areasIds", areasIds)
        // A null staffId is stored as a null value, so the key is present either way.
        result.putString("staffId", staffId)
        return result
    }

    override fun hashCode(): Int {
        // The fields are combined in declaration order with multiplier 31, using content hashes
        // for the arrays and 0 for a null staffId, which keeps the result consistent with equals.
        var result = providerItem.hashCode()
        result = 31 * result + Arrays.hashCode(citiesIds)
        result = 31 * result + Arrays.hashCode(areasIds)
        result = 31 * result + (staffId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MultiProviderDetailsDirections?
        if (providerItem != that!!.providerItem) return false
        // The id arrays are compared by content, not by reference
        if (!Arrays.equals(citiesIds, that.citiesIds)) return false
        if (!Arrays.equals(areasIds, that.areasIds)) return false
        // Two null staff ids count as equal; otherwise both must be equal strings.
        return if (if (staffId != null) staffId != that.staffId else that.staffId != null) false else true
    }

    override fun toString(): String {
        // contentToString prints the array elements, for example [1, 2], rather than the array's
        // identity.
        return "ActionTorvaDexFragmentToMultiProviderDetailsFragment(" +
        "providerItem=" + providerItem + ", "+
        "citiesIds="  + citiesIds.contentToString() + ", " +
        "areasIds="   + areasIds.contentToString() + ", " +
        "staffId="    + staffId + ")"
    }
}
