/*
 * RecyclerView adapter that renders each vital type as a Chip on a card-colored background and
 * marks the selected one with a thicker primary-shade stroke. Clicks go to a ClickDispatcher
 * holding this adapter and the item. Items start as an empty list, and each position gets its own
 * view type.
 */
package app.vitals.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsChipsTypesModel;
import com.google.android.material.chip.Chip;

import java.util.List;
import app.adapters.ClickDispatcher;

import app.ui.binding2.ChipItemBinding;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the vital type chips; a click is handed to {@link ClickDispatcher}.
 */
public final class VitalsChipsAdapter extends RecyclerView.Adapter<VitalsChipsAdapter.VitalChipViewHolder> {

    public final Context context;
    public final Function1<VitalsChipsTypesModel, Unit> onItemSelected;
    /**
     * Replacing this list does not redraw on its own, because no notify call is made anywhere in
     * this class.
     */
    public List<VitalsChipsTypesModel> items = EmptyList.INSTANCE;

    public VitalsChipsAdapter(Context context, Function1<? super VitalsChipsTypesModel, Unit> onItemSelected) {
        this.context = context;
        this.onItemSelected = (Function1<VitalsChipsTypesModel, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(VitalChipViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VitalsChipsTypesModel vitalType = items.get(position);
        Chip chip = holder.binding.chipAlias;
        chip.setText(vitalType.typeName);
        chip.setSelected(vitalType.selected);
        // Selected chips get a thicker stroke in the primary shade
        if (vitalType.selected) {
            chip.setChipStrokeWidth(3f);
            chip.setChipStrokeColor(AppCompatResources.getColorStateList(context, R.color.primary_shade_500));
        } else {
            // Unselected chips use a 1-pixel stroke in the card color, which blends the border
            // into the chip background set below.
            chip.setChipStrokeWidth(1f);
            chip.setChipStrokeColor(AppCompatResources.getColorStateList(context, R.color.card_background));
        }
        // Background and text colors are the same in both states; only the stroke shows which chip
        // is selected.
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(context, R.color.card_background));
        chip.setTextColor(AppCompatResources.getColorStateList(context, R.color.title2));
        // Set on each bind so a reused view always dispatches for its current item.
        chip.setOnClickListener(new ClickDispatcher(this, vitalType));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are never shared between positions, so each
        // position costs its own inflation.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VitalChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ChipItemBinding binding = ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VitalChipViewHolder(binding);
    }

    public final class VitalChipViewHolder extends RecyclerView.ViewHolder {
        public final ChipItemBinding binding;

        public VitalChipViewHolder(ChipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
