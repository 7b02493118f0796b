/*
 * Lets ListAdapter compute list updates for subscription renewal entries. Entries are matched by
 * id, and a matched entry is redrawn only when the two objects are not equal as a whole.
 */
package app.subscription.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.lorvonex.se7etak.subscriptionrenewalfragment.domain.model.SubscriptionRenewalData;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback for SubscriptionRenewalData
 */
public final class SubscriptionRenewalDiffCallback extends DiffUtil.ItemCallback<SubscriptionRenewalData> {
    
    /**
     * Intrinsics.areEqual handles nulls, so two entries that both have a null id count as the same
     * item.
     */
    @Override
    public boolean areItemsTheSame(
            @NonNull SubscriptionRenewalData oldItem, 
            @NonNull SubscriptionRenewalData newItem) {
        // Compare by ID
        return Intrinsics.areEqual(oldItem.id, newItem.id);
    }
    
    /**
     * Relies on SubscriptionRenewalData.equals. If that class does not override equals, this falls
     * back to identity and every new instance is redrawn.
     */
    @Override
    public boolean areContentsTheSame(
            @NonNull SubscriptionRenewalData oldItem,
            @NonNull SubscriptionRenewalData newItem) {
        // Compare all fields
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
