/*
 * Shows RequestTypesResponse items as chips, styling each chip from the item's selected flag. Each
 * chip gets a ClickDispatcher built from this adapter and the item. Colors are resolved from the
 * context given at construction, and the list of types starts empty and is a public field that
 * callers can replace.
 */
package app.velnoria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.ClickDispatcher;

import app.ui.binding2.ChipItemBinding;

import com.lorvonex.core.RequestTypesResponse;
import com.lorvonex.se7etak.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.EmptyList;

public final class RequestTypesAdapter extends RecyclerView.Adapter<RequestTypesAdapter.RequestTypeViewHolder> {

    @Override
    public RequestTypesAdapter.RequestTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RequestTypesAdapter.RequestTypeViewHolder(ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RequestTypesAdapter.RequestTypeViewHolder holder, int position) {
        RequestTypesResponse serviceType = this.types.get(position);
        holder.binding.chipAlias.setText(serviceType.typeName);
        ChipItemBinding binding = holder.binding;
        RequestTypesAdapter owner = RequestTypesAdapter.this;
        boolean selected = serviceType.selected;
        binding.chipAlias.setSelected(selected);
        // Both branches set the background and text colors, so a reused chip does not keep the
        // other state's look; the selected branch sets the stroke width to 0 instead of setting a
        // stroke color.
        if (selected) {
            binding.chipAlias.setChipStrokeWidth(0.0F);
            binding.chipAlias.setChipBackgroundColor(AppCompatResources.getColorStateList(owner.context, R.color.primary_variant));
            binding.chipAlias.setTextColor(AppCompatResources.getColorStateList(owner.context, R.color.white));
        } else {
            binding.chipAlias.setChipStrokeWidth(1.0F);
            binding.chipAlias.setChipStrokeColor(AppCompatResources.getColorStateList(owner.context, R.color.primary_shade_500));
            binding.chipAlias.setChipBackgroundColor(AppCompatResources.getColorStateList(owner.context, R.color.card_background));
            binding.chipAlias.setTextColor(AppCompatResources.getColorStateList(owner.context, R.color.title2));
        }

        // A new ClickDispatcher is created on every bind, tying the click to the item bound at
        // this position.
        holder.binding.chipAlias.setOnClickListener(new ClickDispatcher(RequestTypesAdapter.this, serviceType));
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means holders are only reused for the same position.
        return position;
    }

    public final Context context;
    /**
     * Stored under a narrower generic type by an unchecked cast; at runtime it is the same
     * function the caller passed.
     */
    public final Function1<RequestTypesResponse, kotlin.Unit> onTypeSelectedListener;
    public List<RequestTypesResponse> types;

    public RequestTypesAdapter(Context context, Function1<? super RequestTypesResponse, kotlin.Unit> onTypeSelectedListener) {
        this.context = context;
        this.onTypeSelectedListener = (Function1<RequestTypesResponse, kotlin.Unit>) onTypeSelectedListener;
        // Kotlin's shared EmptyList, so getItemCount is 0 until types is reassigned.
        this.types = (List) EmptyList.INSTANCE;
    }

    public final class RequestTypeViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultViewType = 0;
        public final ChipItemBinding binding;

        public RequestTypeViewHolder(ChipItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}
