/*
 * RecyclerView adapter that shows each period option as a Chip and styles it by its selected flag:
 * filled when selected, blending into the background when not. A click on a chip goes to a
 * ClickDispatcher built from this adapter and the bound item. The list starts empty and is
 * replaced by assigning items, and every position has its own view type.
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
 * Adapter for the period chips; a click is handed to {@link ClickDispatcher}.
 */
public final class PeriodChipsAdapter extends RecyclerView.Adapter<PeriodChipsAdapter.PeriodChipViewHolder> {

    public final Context context;
    public final Function1<VitalsChipsTypesModel, Unit> onItemSelected;
    /**
     * Assigning a new list does not redraw anything by itself; nothing in this class calls a
     * notify method, so the caller must.
     */
    public List<VitalsChipsTypesModel> items = EmptyList.INSTANCE;

    public PeriodChipsAdapter(Context context, Function1<? super VitalsChipsTypesModel, Unit> onItemSelected) {
        this.context = context;
        this.onItemSelected = (Function1<VitalsChipsTypesModel, Unit>) onItemSelected;
    }

    @Override
    public void onBindViewHolder(PeriodChipViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be below items.size(), which is what getItemCount reports.
        VitalsChipsTypesModel vitalType = items.get(position);
        Chip chip = holder.binding.chipAlias;
        chip.setText(vitalType.typeName);
        chip.setSelected(vitalType.selected);
        // Selected chips are drawn filled with a black stroke
        if (vitalType.selected) {
            chip.setChipStrokeWidth(1f);
            chip.setChipStrokeColor(AppCompatResources.getColorStateList(context, R.color.black));
            chip.setChipBackgroundColor(AppCompatResources.getColorStateList(context, R.color.period_chips_background));
            chip.setTextColor(AppCompatResources.getColorStateList(context, R.color.white));
        } else {
            // Unselected chips keep a 1-pixel stroke in the background color, so the border is
            // invisible and the chip's size does not change on selection.
            chip.setChipStrokeWidth(1f);
            chip.setChipStrokeColor(AppCompatResources.getColorStateList(context, R.color.background));
            chip.setChipBackgroundColor(AppCompatResources.getColorStateList(context, R.color.background));
            chip.setTextColor(AppCompatResources.getColorStateList(context, R.color.period_chips_text));
        }
        // A new listener is set on every bind, so a rebound chip never dispatches for its previous
        // item.
        chip.setOnClickListener(new ClickDispatcher(this, vitalType));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder is only reused
        // for that same position; onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PeriodChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ChipItemBinding binding = ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PeriodChipViewHolder(binding);
    }

    public final class PeriodChipViewHolder extends RecyclerView.ViewHolder {
        public final ChipItemBinding binding;

        public PeriodChipViewHolder(ChipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
