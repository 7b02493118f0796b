/*
 * Typed holder for the arguments of the provider branch details screen. fromBundle reads them from
 * a navigation Bundle, checks each one and builds an immutable instance. providerItem, citiesIds
 * and areasIds are required and must not be null, while staffId is optional and may be null.
 * equals and hashCode compare the arrays by content and the item and staffId by value, so two
 * instances built from equal bundles match.
 */
package app.providers.branch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderBranchDetailsFragmentArgs implements NavArgs {
    public final ProviderResponseItem providerItem;

    public final int[] citiesIds;

    public final int[] areasIds;

    public final String staffId;

    /**
     * Nothing is checked here; the non-null rules are enforced only in fromBundle, and the arrays
     * are stored as passed.
     */
    public ProviderBranchDetailsFragmentArgs(ProviderResponseItem providerItem, int[] citiesIds, int[] areasIds, String staffId) {
        this.providerItem = providerItem;
        this.citiesIds = citiesIds;
        this.areasIds = areasIds;
        this.staffId = staffId;
    }

    public static final ProviderBranchDetailsFragmentArgs fromBundle(Bundle bundle) {
        String staffId;
        ProviderResponseItem providerItem;
        int[] citiesIds;
        int[] areasIds;
        // The class loader is set first so that the provider item can be unmarshalled with this
        // app's classes.
        bundle.setClassLoader(ProviderBranchDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("providerItem")) {
            // Guards the raw bundle.get cast: the type must be Parcelable or Serializable,
            // otherwise UnsupportedOperationException is thrown even when the key is present.
            if (Parcelable.class.isAssignableFrom(ProviderResponseItem.class) || Serializable.class.isAssignableFrom(ProviderResponseItem.class)) {
                providerItem = (ProviderResponseItem) bundle.get("providerItem");
                if (providerItem == null) {
                    throw new IllegalArgumentException("Argument \"providerItem\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ProviderResponseItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"providerItem\" is missing and does not have an android:defaultValue");
        }
        // A present key holding a null array is rejected just like a missing key, but with a
        // different message.
        if (bundle.containsKey("citiesIds")) {
            citiesIds = bundle.getIntArray("citiesIds");
            if (citiesIds == null) {
                throw new IllegalArgumentException("Argument \"citiesIds\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"citiesIds\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("areasIds")) {
            areasIds = bundle.getIntArray("areasIds");
        } else {
            throw new IllegalArgumentException("Required argument \"areasIds\" is missing and does not have an android:defaultValue");
        }

        // Only a present key can reach this null check, because a missing key has already thrown
        // in the else branch.
        if (areasIds == null) {
            throw new IllegalArgumentException("Argument \"areasIds\" is marked as non-null but was passed a null value.");
        }


        // A missing key and a stored null both leave staffId null.
        if (bundle.containsKey("staffId")) {
            staffId = bundle.getString("staffId");
        } else {
            staffId = null;
        }


        return new ProviderBranchDetailsFragmentArgs(providerItem, citiesIds, areasIds, staffId);
    }

    public int hashCode() {
        // Folds the parts as ((h(item) * 31 + h(cities)) * 31 + h(areas)) * 31 + h(staffId), with
        // a null staffId counting as 0; e.g. part hashes 1, 2, 3 and a null staffId give ((31 + 2)
        // * 31 + 3) * 31 = 31806.
        int result = this.providerItem.hashCode();
        int result2 = result * 31;
        int hashCode = Arrays.hashCode(this.citiesIds);
        int hashCode2 = (hashCode + result2) * 31;
        int hashCode3 = Arrays.hashCode(this.areasIds);
        int hashCode4 = (hashCode3 + hashCode2) * 31;

        String staffId = this.staffId;
        return hashCode4 + (staffId == null ? 0 : staffId.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ProviderBranchDetailsFragmentArgs(providerItem=");
        sb.append(this.providerItem);
        sb.append(", citiesIds=");

        // Arrays.toString prints the element values, e.g. [1, 2], rather than the array's
        // identity.
        sb.append(Arrays.toString(this.citiesIds));
        sb.append(", areasIds=");

        sb.append(Arrays.toString(this.areasIds));
        sb.append(", staffId=");
        sb.append(this.staffId);

        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ProviderBranchDetailsFragmentArgs)) {
            return false;
        }
        // Intrinsics.areEqual is an equals that tolerates null on either side.
        if (!Intrinsics.areEqual(this.providerItem, ((ProviderBranchDetailsFragmentArgs) other).providerItem)) {
            return false;
        }
        // Arrays are compared element by element, which matches the Arrays.hashCode calls in
        // hashCode.
        if (!Arrays.equals(this.citiesIds, ((ProviderBranchDetailsFragmentArgs) other).citiesIds)) {
                return false;
        }
        if (!Arrays.equals(this.areasIds, ((ProviderBranchDetailsFragmentArgs) other).areasIds)) {
                return false;
        }
        if (!Intrinsics.areEqual(this.staffId, ((ProviderBranchDetailsFragmentArgs) other).staffId)) {
            return false;
        }

        return true;
    }


}
