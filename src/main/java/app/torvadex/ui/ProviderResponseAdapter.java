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

/**
 * Each row uses item_provider. A card click passes the bound item to ClickDispatcher along with
 * this adapter.
 */
public final class ProviderResponseAdapter extends RecyclerView.Adapter {

    public final fk.l_2<ProviderResponseItem, wj.f_2> onItemClick;
    public List<ProviderResponseItem> providers;

    public final class ProviderViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final ProviderItemBinding binding;

        public ProviderViewHolder(ProviderItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public ProviderResponseAdapter(fk.l_2<? super ProviderResponseItem, wj.f_2> onItemClick) {
        this.onItemClick = (fk.l_2<ProviderResponseItem, wj.f_2>) onItemClick;
        this.providers = new ArrayList<>();
    }

    /**
     * The adapter notifies even when the list was already empty, so every call triggers a full
     * rebind.
     */
    public final void clearItems() {
        if (!providers.isEmpty()) {
            providers.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        qk.c0_2.j(parent, "parent");
        return new ProviderViewHolder(ProviderItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_provider, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderViewHolder viewHolder = (ProviderViewHolder) holder;
        qk.c0_2.j(viewHolder, "holder");
        ProviderResponseItem item = this.providers.get(position);
        qk.c0_2.j(item, "torvaDexModel");
        com.bumptech.glide.f_2 load = ((com.bumptech.glide.f_2) com.bumptech.glide.b_2.f(viewHolder.binding.rootLayout).l(item.photo).j(2131231068));
        load.A(viewHolder.binding.logo);
        viewHolder.binding.providerNameText.setText(item.name);
        viewHolder.binding.serviceTypeText.setText(item.type);
        String area = item.area;
        // With no area, the row shows the branch count formatted into s_branches. For example, a
        // template "%s branches" with numberOfBranches 3 gives "3 branches".
        if (area == null) {
            TextView branchText = viewHolder.binding.branchText;
            LocalizationManager localizationManager = LocalizationManager.instance;
            // LocalizationManager.instance must be set before any row without an area is bound.
            // Otherwise binding ends in an exception.
            if (localizationManager != null) {
                String template = localizationManager.getString2(R.string.s_branches);
                String branches = String.format(template, Arrays.copyOf(new Object[] { item.numberOfBranches }, 1));
                qk.c0_2.i(branches, "format(...)");
                branchText.setText(branches);
            }
            else {
                qk.c0_2.v("instance");
                throw null;
            }
        }
        else {
            viewHolder.binding.branchText.setText(area);
        }
        FrameLayout card = viewHolder.binding.card;
        // Each bind creates a new listener for this item, so a recycled holder clicks through to
        // the row it currently shows.
        card.setOnClickListener(new ClickDispatcher(ProviderResponseAdapter.this, item));
    }
}
