/*
 * RecyclerView adapter that shows each ProviderFilterCriteriaModel in items as a chip, colored by
 * its isSelected flag. onBindViewHolder sets the chip's text and state through setSelection. It
 * also attaches a ClickDispatcher carrying this adapter and the bound item, so clicks go through
 * that dispatcher. The items list starts empty and is a public field that callers can replace or
 * fill.
 */
package app.torvadex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaModel;

import java.util.ArrayList;
import java.util.List;
import app.adapters.ClickDispatcher;

import app.ui.binding2.ChipItemBinding;

public final class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder>{
    public final Context context;

    public final kotlin.jvm.functions.Function1<ProviderFilterCriteriaModel, kotlin.Unit> onItemClick;

    public List<ProviderFilterCriteriaModel> items;

    public ServiceTypeAdapter(Context context, kotlin.jvm.functions.Function1<? super ProviderFilterCriteriaModel, kotlin.Unit> onItemClick) {
        this.context = context;
        this.onItemClick = (kotlin.jvm.functions.Function1<ProviderFilterCriteriaModel, kotlin.Unit>) onItemClick;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position and each position shown gets its own holder.
        return position;
    }

    @Override
    public ServiceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChipItemBinding binding = ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServiceTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ServiceTypeViewHolder holder, int position) {
        ProviderFilterCriteriaModel serviceType = items.get(position);
        holder.binding.chipAlias.setText(serviceType.name);
        setSelection(holder, serviceType);
        CheckBox checkBox = holder.binding.chipAlias;
        // A new listener is set on each bind, replacing the one from any earlier bind of this
        // holder.
        checkBox.setOnClickListener(new ClickDispatcher(ServiceTypeAdapter.this, serviceType));
    }

    public void setSelection(final ServiceTypeViewHolder holder, ProviderFilterCriteriaModel item) {
        // Selected chips get the primary_variant background with white text, and others get
        // card_background with title2 text. Both branches set both colors, so a rebound holder
        // never keeps the previous item's look.
        holder.binding.chipAlias.setSelected(item.isSelected);
        if (item.isSelected) {
            holder.binding.chipAlias.setChipBackgroundColor(AppCompatResources.getColorStateList(this.context, R.color.primary_variant));
            holder.binding.chipAlias.setTextColor(AppCompatResources.getColorStateList(this.context, R.color.white));
        } else {
            holder.binding.chipAlias.setChipBackgroundColor(AppCompatResources.getColorStateList(this.context, R.color.card_background));
            holder.binding.chipAlias.setTextColor(AppCompatResources.getColorStateList(this.context, R.color.title2));
        }
    }

    public final class ServiceTypeViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VALUE = 0;

        public final ChipItemBinding binding;

        public ServiceTypeViewHolder(ChipItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
