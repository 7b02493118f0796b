/*
 * Lists providers as cards in a RecyclerView. Each card has a logo, name, service type, and either
 * an area or a branch count. onBindViewHolder reads the provider at the row's position from the
 * public providers list. clearItems empties that list and refreshes every row. Taps on a card go
 * to a ClickDispatcher built with this adapter and the bound provider.
 */
package app.torvadex.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding2.ProviderItemBinding;
import app.common.LocalizationManager;
import app.adapters.ClickDispatcher;

public final class ProviderResponseAdapter extends RecyclerView.Adapter {

    public final kotlin.jvm.functions.Function1<ProviderResponseItem, kotlin.Unit> onItemClick;
    /**
     * getItemCount and onBindViewHolder read this list directly. Only clearItems notifies the
     * adapter after changing it, so any other edit needs its own notify call.
     */
    public List<ProviderResponseItem> providers;

    public final class ProviderViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final ProviderItemBinding binding;

        public ProviderViewHolder(ProviderItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public ProviderResponseAdapter(kotlin.jvm.functions.Function1<? super ProviderResponseItem, kotlin.Unit> onItemClick) {
        this.onItemClick = (kotlin.jvm.functions.Function1<ProviderResponseItem, kotlin.Unit>) onItemClick;
        this.providers = new ArrayList<>();
    }

    public final void clearItems() {
        if (!providers.isEmpty()) {
            providers.clear();
        }
        // Called even when the list was already empty, so the rows are refreshed either way.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same single layout, and viewType plays no part.
        return new ProviderViewHolder(ProviderItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ProviderResponseItem item = this.providers.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "torvaDexModel");
        com.bumptech.glide.RequestBuilder load = com.bumptech.glide.Glide.with(viewHolder.binding.rootView).load(item.photo);
        load.into(viewHolder.binding.logo);
        viewHolder.binding.providerNameText.setText(item.name);
        viewHolder.binding.serviceTypeText.setText(item.type);
        String area = item.area;
        // With no area, the branch line shows the number of branches instead, formatted through a
        // localized template.
        if (area == null) {
            TextView branchText = viewHolder.binding.branchText;
            LocalizationManager localizationManager = LocalizationManager.instance;
            if (localizationManager != null) {
                String template = localizationManager.getString(R.string.s_branches);
                // numberOfBranches is the only format argument, and the template's placeholder
                // takes it.
                String branches = String.format(template, Arrays.copyOf(new Object[] { item.numberOfBranches }, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(branches, "format(...)");
                branchText.setText(branches);
            }
            else {
                // With no LocalizationManager instance, this throws Kotlin's
                // UninitializedPropertyAccessException naming "instance". The throw null after it
                // is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        }
        else {
            viewHolder.binding.branchText.setText(area);
        }
        FrameLayout card = viewHolder.binding.card;
        // A fresh listener on each bind keeps a recycled card tied to the provider it now shows.
        card.setOnClickListener(new ClickDispatcher(ProviderResponseAdapter.this, item));
    }
}
