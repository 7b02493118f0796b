/*
 * Typed holder for the arguments of the provider details destination. fromBundle reads and checks
 * a provider item, two int arrays of city and area ids and an optional staff id, then builds an
 * immutable-field value object. Required keys fail with IllegalArgumentException when missing or
 * null. equals, hashCode and toString cover all four fields.
 */
package app.provider.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDetailsFragmentArgs implements NavArgs {
    public final ProviderResponseItem providerItem;
    public final int[] citiesIds;
    public final int[] areasIds;
    public final String staffId;

    /**
     * The arrays are stored as given, not copied, so later changes to the caller's arrays show
     * through this object.
     */
    public ProviderDetailsFragmentArgs(ProviderResponseItem providerItem,
                                       int[] citiesIds,
                                       int[] areasIds,
                                       String staffId) {
        this.providerItem = providerItem;
        this.citiesIds = citiesIds;
        this.areasIds = areasIds;
        this.staffId = staffId;
    }

    public static ProviderDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Unlike the other keys, the provider item's presence is checked through
        // BundleUtils.hasKey rather than bundle.containsKey.
        if (!BundleUtils.hasKey(bundle, "bundle", ProviderDetailsFragmentArgs.class, "providerItem")) {
            throw new IllegalArgumentException("Required argument \"providerItem\" is missing and does not have an android:defaultValue");
        }
        ProviderResponseItem providerItem;
        // Both tests look at the declared class, not the stored value, so the branch is fixed by
        // ProviderResponseItem's type. If that class were neither Parcelable nor Serializable,
        // every call would throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ProviderResponseItem.class) ||
                Serializable.class.isAssignableFrom(ProviderResponseItem.class)) {
            // bundle.get returns whatever was stored; a value of another type makes this cast
            // throw ClassCastException.
            providerItem = (ProviderResponseItem) bundle.get("providerItem");
        } else {
            throw new UnsupportedOperationException(ProviderResponseItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key present with a null value is rejected separately from a missing key, with its own
        // message.
        if (providerItem == null) {
            throw new IllegalArgumentException("Argument \"providerItem\" is marked as non-null " +
                    "but was passed a null value.");
        }
        // citiesIds and areasIds each get the same two checks: the key must exist and the array
        // must be non-null. An empty array passes both.
        if (!bundle.containsKey("citiesIds")) {
            throw new IllegalArgumentException("Required argument \"citiesIds\" is missing and does not have an android:defaultValue");
        }
        int[] citiesIds = bundle.getIntArray("citiesIds");
        if (citiesIds == null) {
            throw new IllegalArgumentException("Argument \"citiesIds\" is marked as non-null " +
                    "but was passed a null value.");
        }
        if (!bundle.containsKey("areasIds")) {
            throw new IllegalArgumentException("Required argument \"areasIds\" is missing and does not have an android:defaultValue");
        }
        int[] areasIds = bundle.getIntArray("areasIds");
        if (areasIds == null) {
            throw new IllegalArgumentException("Argument \"areasIds\" is marked as non-null " +
                    "but was passed a null value.");
        }
        // staffId is optional: a missing key and a stored null both yield null, and neither raises
        // an error.
        String staffId = bundle.containsKey("staffId") ? bundle.getString("staffId") : null;

        return new ProviderDetailsFragmentArgs(providerItem, citiesIds, areasIds, staffId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ProviderDetailsFragmentArgs)) return false;
        ProviderDetailsFragmentArgs that = (ProviderDetailsFragmentArgs) object;
        if (!Intrinsics.areEqual(providerItem, that.providerItem)) return false;
        if (!Intrinsics.areEqual(citiesIds, that.citiesIds)) return false;
        if (!Intrinsics.areEqual(areasIds, that.areasIds)) return false;
        return Intrinsics.areEqual(staffId, that.staffId);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiplier of 31; arrays hash by content and a null
        // staffId adds 0. For example, Arrays.hashCode of citiesIds {1, 2} is 31*(31*1+1)+2 = 994.
        int result = providerItem.hashCode();
        result = 31 * result + Arrays.hashCode(citiesIds);
        result = 31 * result + Arrays.hashCode(areasIds);
        result = 31 * result + (staffId != null ? staffId.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Arrays are printed element by element through Arrays.toString, for example citiesIds=[1,
        // 2], instead of as array references.
        return new StringBuilder("MultiProviderDetailsFragmentArgs(providerItem=")
                .append(providerItem).append(", citiesIds=").append(Arrays.toString(citiesIds)).append(", areasIds=")
                .append(Arrays.toString(areasIds)).append(", staffId=").append(staffId).append(')').toString();
    }
}
