/*
 * DiffUtil callback for provider items. Two items count as the same entry when their id fields
 * compare equal with ==, and their contents match when the objects are equal.
 */
package home.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDiffCallback extends DiffUtil.ItemCallback {
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        ProviderResponseItem oldProvider = (ProviderResponseItem) oldItem;
        ProviderResponseItem newProvider = (ProviderResponseItem) newItem;
        Intrinsics.checkNotNullParameter(oldProvider, "oldItem");
        Intrinsics.checkNotNullParameter(newProvider, "newItem");
        return oldProvider.id == newProvider.id;
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ProviderResponseItem oldProvider = (ProviderResponseItem) oldItem;
        ProviderResponseItem newProvider = (ProviderResponseItem) newItem;
        Intrinsics.checkNotNullParameter(oldProvider, "oldItem");
        Intrinsics.checkNotNullParameter(newProvider, "newItem");
        // DiffUtil asks this only for pairs already matched by areItemsTheSame. A false result
        // sends a change notification, so that row is bound again.
        return Intrinsics.areEqual(oldProvider, newProvider);
    }
}
