package home.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Assumes every item is a ProviderResponseItem; any other type fails at the cast.
 */
public final class ProviderDiffCallback extends DiffUtil.ItemCallback {
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        ProviderResponseItem providerResponseItem = (ProviderResponseItem) oldItem;
        ProviderResponseItem providerResponseItem2 = (ProviderResponseItem) newItem;
        Intrinsics.checkNotNullParameter(providerResponseItem, "oldItem");
        Intrinsics.checkNotNullParameter(providerResponseItem2, "newItem");
        // Same row when ids match, so an edited provider is updated in place rather than removed
        // and reinserted.
        return providerResponseItem.id == providerResponseItem2.id;
    }

    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ProviderResponseItem providerResponseItem = (ProviderResponseItem) oldItem;
        ProviderResponseItem providerResponseItem2 = (ProviderResponseItem) newItem;
        Intrinsics.checkNotNullParameter(providerResponseItem, "oldItem");
        Intrinsics.checkNotNullParameter(providerResponseItem2, "newItem");
        // Contents match only when the whole item is equal; any field change causes a rebind.
        return Intrinsics.areEqual(providerResponseItem, providerResponseItem2);
    }
}
