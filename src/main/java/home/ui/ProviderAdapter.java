/*
 * RecyclerView adapter that shows provider items held in an AsyncListDiffer, which diffs list
 * updates with ProviderDiffCallback and dispatches the changes to this adapter. onCreateViewHolder
 * inflates the item layout and builds a UserCardBinding by looking up each required child view.
 * onBindViewHolder fills a card from the item at the given position and attaches a ClickDispatcher
 * for that holder and item. The click listener given at construction goes to every view holder,
 * and it is null when the no-argument constructor is used.
 */
package home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapters.ClickDispatcher;

import app.common.LocalizationManager;
import app.ui.binding2.UserCardBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of truth for both the item count and binding; each reads this differ's current list.
     */
    public final AsyncListDiffer<ProviderResponseItem> differ;
    public final OnProviderClickListener onItemClickListener;

    public interface OnProviderClickListener {
        void onItemClick(int position, ProviderResponseItem providerResponseItem);
    }

    /**
     * Builds an adapter without a click listener; the null is passed on to every view holder.
     */
    public ProviderAdapter() {
        this(null);
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof ProviderViewHolder) {
            ProviderViewHolder providerHolder = (ProviderViewHolder) holder;
            // Reads from the same current list as getItemCount, so position is in range.
            ProviderResponseItem providerResponseItem = this.differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(providerResponseItem, "differ.currentList[position]");
            ProviderResponseItem item = providerResponseItem;
            // The listener is replaced on every bind, so a recycled view dispatches clicks for the
            // item it was most recently bound to.
            providerHolder.itemView.setOnClickListener(new ClickDispatcher(providerHolder, item));
            UserCardBinding binding = providerHolder.binding;
            // Glide loads item.photo asynchronously into imgIcon.
            com.bumptech.glide.Glide.with(providerHolder.itemView).load(item.photo).into(providerHolder.binding.imgIcon);
            binding.tvSubTitle.setText(item.name.toString());
            binding.tvSubTitleDate.setText(item.type);
            String area = item.area;
            // With no area, the title shows the s_branches string formatted with numberOfBranches;
            // otherwise it shows the area text as is.
            if (area == null) {
                TextView textView = binding.tvTitle;
                LocalizationManager manager = LocalizationManager.instance;
                // If LocalizationManager.instance has not been set, binding throws an
                // uninitialized-property exception instead of setting the title.
                if (manager != null) {
                    textView.setText(String.format(manager.getString(R.string.s_branches), Arrays.copyOf(new Object[]{item.numberOfBranches}, 1)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            binding.tvTitle.setText(area);
        }
    }

    public ProviderAdapter(OnProviderClickListener onProviderClickListener) {
        this.onItemClickListener = onProviderClickListener;
        // The differ is bound to this adapter, so each list it applies produces the matching
        // insert, remove, move and change notifications.
        this.differ = new AsyncListDiffer<>(this, new ProviderDiffCallback());
    }

    /**
     * Inner holder that keeps one card's binding and the adapter's click listener, so each bound
     * view keeps its references.
     */
    public final class ProviderViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final UserCardBinding binding;
        public final OnProviderClickListener clickListener;

        public ProviderViewHolder(UserCardBinding userCardBinding, OnProviderClickListener onProviderClickListener) {
            super(userCardBinding.rootView);
            this.binding = userCardBinding;
            this.clickListener = onProviderClickListener;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot set to false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_provider, parent, false);
        // id always holds the id being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.constraint;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.constraint);
        if (constraintLayout != null) {
            id = R.id.iv_recent_provider;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(itemView, R.id.iv_recent_provider);
            if (circleImageView != null) {
                id = R.id.tv_area;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_area);
                if (textView != null) {
                    id = R.id.tv_divder;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_divder);
                    if (textView2 != null) {
                        id = R.id.tvServiceTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvServiceTitle);
                        if (textView3 != null) {
                            id = R.id.tv_spec;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_spec);
                            if (textView4 != null) {
                                // The root is cast to MaterialCardView and passed as both the root
                                // and the card view, so the layout's root must be a
                                // MaterialCardView.
                                return new ProviderViewHolder(new UserCardBinding((MaterialCardView) itemView, (MaterialCardView) itemView, constraintLayout, circleImageView, textView, textView2, textView3, textView4), this.onItemClickListener);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
