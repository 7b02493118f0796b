/*
 * Describes one navigation action that carries a provider item, city and area id arrays and an
 * optional staff id. getActionId names the action and getArguments packs the Bundle, while equals,
 * hashCode and toString give value semantics over the array contents.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import java.io.Serializable

class ProviderDetailsDirections(
    val providerItem: ProviderResponseItem,
    val citiesIds: IntArray,
    val areasIds: IntArray,
    val staffId: String?
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != ProviderDetailsDirections::class) return false

        other as ProviderDetailsDirections

        if (providerItem != other.providerItem) return false
        // Arrays compared with != match only by identity, so contentEquals is used. For example,
        // two instances holding separate IntArray copies of [1, 2] are equal.
        if (!citiesIds.contentEquals(other.citiesIds)) return false
        if (!areasIds.contentEquals(other.areasIds)) return false
        if (staffId != other.staffId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = providerItem.hashCode()
        // contentHashCode matches the contentEquals checks, so equal instances hash alike. A null
        // staffId adds 0.
        result = 31 * result + citiesIds.contentHashCode()
        result = 31 * result + areasIds.contentHashCode()
        result = 31 * result + (staffId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionTorvaDexFragmentToMultiProviderDetailsFragment(providerItem=$providerItem, citiesIds=${citiesIds.contentToString()}, areasIds=${areasIds.contentToString()}, staffId=$staffId)"
    }

    override fun getActionId(): Int {
        return R.id.action_torvaDexFragment_to_multiProviderDetailsFragment
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The item's type is checked at runtime, and Parcelable is preferred over Serializable. If
        // it implements neither, building the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
            result.putParcelable("providerItem", providerItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
            result.putSerializable("providerItem", providerItem as Serializable)
        } else {
            throw UnsupportedOperationException(ProviderResponseItem::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putIntArray("citiesIds", citiesIds)
        result.putIntArray("areasIds", areasIds)
        // A null staffId is stored as a null string under its key.
        result.putString("staffId", staffId)
        return result
    }
}
