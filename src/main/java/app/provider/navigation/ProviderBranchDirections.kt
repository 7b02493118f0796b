/*
 * Holds the navigation directions for the action from the multiple-provider screen to the
 * provider-branch screen. They carry a provider item, city and area id arrays and an optional
 * staff id. Each read of arguments builds a new Bundle, whose keys "citiesIds" and "areasIds"
 * differ from the property names. The receiving screen must read those exact keys. Equality and
 * hashing compare the arrays by content, so two directions built from equal values count as equal.
 */
package app.provider.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import java.io.Serializable

class ProviderBranchDirections(
    val providerItem: ProviderResponseItem,
    val cityIds: IntArray,
    val areaIds: IntArray,
    val staffId: String?
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check looks at the declared class, not the instance, so every call takes the
            // same branch. If ProviderResponseItem implements neither interface, reading arguments
            // always throws.
            if (Parcelable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
                bundle.putParcelable("providerItem", providerItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
                bundle.putSerializable("providerItem", providerItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProviderResponseItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putIntArray("citiesIds", cityIds)
            bundle.putIntArray("areasIds", areaIds)
            // A null staffId is stored as a null string under its key rather than being left out.
            bundle.putString("staffId", staffId)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_multipleProviderFragment_to_providerBranchFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProviderBranchDirections) {
            return false
        }
        val that = other
        if (providerItem != that.providerItem) {
            return false
        }
        // Arrays are compared by content
        if (!cityIds.contentEquals(that.cityIds)) {
            return false
        }
        if (!areaIds.contentEquals(that.areaIds)) {
            return false
        }
        return staffId == that.staffId
    }

    override fun hashCode(): Int {
        var result = providerItem.hashCode()
        // Arrays.hashCode hashes the array elements, matching contentEquals in equals, so equal
        // objects get equal hashes; an empty array contributes 1.
        result = 31 * result + java.util.Arrays.hashCode(cityIds)
        result = 31 * result + java.util.Arrays.hashCode(areaIds)
        // A null staffId contributes 0, so two directions that differ only by null staff ids hash
        // the same.
        result = 31 * result + (staffId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label uses the action name and the bundle keys citiesIds and areasIds, not the
        // property names.
        return "ActionMultipleProviderFragmentToProviderBranchFragment(" +
                "providerItem=" + providerItem +
                ", citiesIds=" + java.util.Arrays.toString(cityIds) +
                ", areasIds=" + java.util.Arrays.toString(areaIds) +
                ", staffId=" + staffId +
                ')'
    }
}
