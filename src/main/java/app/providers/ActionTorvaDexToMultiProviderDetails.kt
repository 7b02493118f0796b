/*
 * Packages the arguments for one navigation action: a provider item, two arrays of int ids and an
 * optional staff id. The arguments getter builds a Bundle from them under fixed string keys. It
 * picks Parcelable or Serializable storage for the provider item at run time. Equality, hashing
 * and the printed form treat the arrays by their contents.
 */
package app.providers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import java.io.Serializable

class ActionTorvaDexToMultiProviderDetails(
    val providerItem: ProviderResponseItem,
    val citiesIds: IntArray,
    val areasIds: IntArray,
    val staffId: String?
) : NavDirections {
    override val actionId: Int = R.id.action_torvaDexFragment_to_multiProviderDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as a Parcelable; if
        // it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
            result.putParcelable("providerItem", this.providerItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderResponseItem::class.java)) {
            result.putSerializable("providerItem", this.providerItem as Serializable)
        } else {
            throw UnsupportedOperationException(ProviderResponseItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putIntArray("citiesIds", this.citiesIds)
        result.putIntArray("areasIds", this.areasIds)
        // A null staffId is still put under its key, as a null value.
        result.putString("staffId", this.staffId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionTorvaDexToMultiProviderDetails) return false
        val that = other as ActionTorvaDexToMultiProviderDetails
        if (this.providerItem != that.providerItem) return false
        // Plain != on IntArray compares references, so contentEquals makes two arrays with the
        // same elements count as equal.
        if (!this.citiesIds.contentEquals(that.citiesIds)) return false
        if (!this.areasIds.contentEquals(that.areasIds)) return false
        if (this.staffId != that.staffId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = providerItem.hashCode()
        // Arrays.hashCode hashes by content to agree with equals; a null staffId adds 0.
        result = 31 * result + java.util.Arrays.hashCode(citiesIds)
        result = 31 * result + java.util.Arrays.hashCode(areasIds)
        result = 31 * result + (staffId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionTorvaDexFragmentToMultiProviderDetailsFragment(providerItem=${this.providerItem}, citiesIds=${java.util.Arrays.toString(this.citiesIds)}, areasIds=${java.util.Arrays.toString(this.areasIds)}, staffId=${this.staffId})"
    }
}
