/*
 * Shows subscription renewal entries as cards in a RecyclerView, with ListAdapter using
 * SubscriptionRenewalDiffCallback to work out item changes. Each view holder looks up four child
 * views by id once, when it is created. onBindViewHolder then fills them from the item at that
 * position, building the fee line from a localized template. It also attaches an
 * AdapterClickListener built from this adapter and the item, while the click callback itself is
 * kept in onItemClick.
 */
package app.subscription.ui;

import app.common.LocalizationManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.subscriptionrenewalfragment.domain.model.SubscriptionRenewalData;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.navigation2.AdapterClickListener;


import app.ui.binding2.CardTextBinding2;


public final class SubscriptionRenewalAdapter extends ListAdapter<SubscriptionRenewalData, SubscriptionRenewalAdapter.SubscriptionViewHolder> {
    /**
     * Click callback supplied by the owner. It is stored in a public field and is not called
     * directly anywhere in this class.
     */
    public final Function1<SubscriptionRenewalData, Unit> onItemClick;

    public SubscriptionRenewalAdapter(Function1<? super SubscriptionRenewalData, Unit> function1) {
        super(new SubscriptionRenewalDiffCallback());
        // The cast narrows the wildcard to the field's exact type. A callback that accepts a
        // supertype still receives every SubscriptionRenewalData it is given.
        this.onItemClick = (Function1<SubscriptionRenewalData, Unit>) function1;
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds item views to itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscription_renewal, viewGroup, false);
        // Bind the item views by hand; a missing one is reported by its resource name
        int missingId = R.id.linear_title_desc;
        ConstraintLayout linearTitleDesc = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.linear_title_desc);
        // missingId is updated before each lookup, so a failure names the first view not found.
        // For example, if linear_title_desc and subscription_description exist but
        // subscription_fees does not, the exception names subscription_fees.
        if (linearTitleDesc != null) {
            missingId = R.id.subscription_description;
            TextView subscriptionDescription = (TextView) ViewBindings.findChildViewById(view, R.id.subscription_description);
            if (subscriptionDescription != null) {
                missingId = R.id.subscription_fees;
                TextView subscriptionFees = (TextView) ViewBindings.findChildViewById(view, R.id.subscription_fees);
                if (subscriptionFees != null) {
                    missingId = R.id.subscription_title;
                    TextView subscriptionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.subscription_title);
                    if (subscriptionTitle != null) {
                        // The layout's root must be a MaterialCardView, or this cast throws
                        // ClassCastException.
                        CardTextBinding2 binding = new CardTextBinding2((MaterialCardView) view, linearTitleDesc,
                                subscriptionDescription, subscriptionFees, subscriptionTitle);
                        return new SubscriptionViewHolder(binding, null);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Fails at creation time with the missing view's resource name instead of failing later
        // during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull SubscriptionViewHolder subscriptionViewHolder, int position) {
        Intrinsics.checkNotNullParameter(subscriptionViewHolder, "holder");
        SubscriptionRenewalData subscriptionRenewalData = getItem(position);
        // LocalizationManager.instance must be set before any item is bound. If it is null, the
        // call below throws UninitializedPropertyAccessException, so the following throw is never
        // reached.
        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String string2 = localizationManager.getString(R.string.subscriptions_fees);
        Integer fees = subscriptionRenewalData.fees;
        // The fee is turned into text before formatting. A null fee passes a null argument, which
        // a %s placeholder prints as "null".
        String feesText = String.format(string2, fees != null ? fees.toString() : null);
        subscriptionViewHolder.binding.subtitleText.setText(feesText);
        subscriptionViewHolder.binding.titleText.setText(subscriptionRenewalData.description);
        subscriptionViewHolder.binding.valueText.setText(subscriptionRenewalData.title);
        // A new listener is set on every bind, so a recycled holder always clicks through to the
        // item it now shows.
        subscriptionViewHolder.binding.rootView.setOnClickListener(new AdapterClickListener(this, subscriptionRenewalData));
    }
    
    /**
     * ViewHolder for subscription renewal items
     */
    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        
        /**
         * Holds the card root and its child views, found once in onCreateViewHolder so that
         * binding does not search the view tree again.
         */
        public final CardTextBinding2 binding;
        
        public SubscriptionViewHolder(CardTextBinding2 binding, DefaultConstructorMarker marker) {
            // The holder's itemView is the binding's root card.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
