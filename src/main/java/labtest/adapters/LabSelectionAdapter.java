/*
 * Binds core database LabModels in labs to ScanListItemBinding rows showing the localized name.
 * Each row is styled from the item's own selected flag, not from selectedLabs. The adapter sets
 * selectedLabs to an empty list and never reads or changes it afterwards, so nothing here keeps it
 * in step with the items' flags. Clicks go to an AdapterClickListener that receives the item, this
 * adapter and the holder, in that order.
 */
package labtest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AdapterClickListener;

import app.adapter.CardViewHelper;
import app.ui.binding2.ScanListItemBinding;

import com.lorvonex.core.database.model.LabModel;
import com.lorvonex.se7etak.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Lists labs; a selected lab is drawn with a colored stroke, colored texts
 * and a visible selection mark. Clicks are handed to an {@link AdapterClickListener}.
 */
public final class LabSelectionAdapter extends RecyclerView.Adapter<LabSelectionAdapter.LabSelectionViewHolder> {

    /**
     * Unlike the other adapters here, both lists start as mutable ArrayLists, so callers may add
     * to them in place. They still have to notify the adapter afterwards.
     */
    public List<LabModel> labs;
    public List<LabModel> selectedLabs;

    public final Function1<List<LabModel>, Unit> selectionListener;

    public LabSelectionAdapter(Function1<? super List<LabModel>, Unit> selectionListener) {
        // Unchecked cast; generics are erased, so no runtime check happens
        // here.
        this.selectionListener = (Function1<List<LabModel>, Unit>) selectionListener;
        labs = new ArrayList<>();
        selectedLabs = new ArrayList<>();
    }

    @NonNull
    @Override
    public LabSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScanListItemBinding binding = ScanListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabSelectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LabSelectionViewHolder holder, int position) {
        LabModel item = labs.get(position);
        // descriptionText is recolored below but never given text in this method.
        holder.binding.nameText.setText(item.getLocalizedName());

        // Each branch sets the stroke, both text colors and the icon. This is needed because
        // holders are recycled: a row rebound from a selected lab would otherwise keep the 2 px
        // primary_shade_500 stroke and colored text.
        if (item.selected) {
            holder.binding.secondCard.setStrokeWidth(2);
            CardViewHelper.setCardStrokeColor(holder.binding.rootView, R.color.primary_shade_500, holder.binding.secondCard);
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.primary_shade_500, holder.binding.nameText);
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.primary_shade_500, holder.binding.descriptionText);
            holder.binding.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            // Only the width is reset. A stroke color left from an earlier selected binding stays
            // but is invisible at 0 px.
            holder.binding.secondCard.setStrokeWidth(0);
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.title2, holder.binding.nameText);
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.netural_400, holder.binding.descriptionText);
            holder.binding.selectedIcon.setVisibility(View.GONE);
        }

        // The argument order here is item first, unlike LabListAdapter, which passes the adapter
        // first.
        holder.binding.secondCard.setOnClickListener(new AdapterClickListener(
                item,
                this,
                holder
        ));
    }

    @Override
    public int getItemCount() {
        return labs.size();
    }

    public final class LabSelectionViewHolder extends RecyclerView.ViewHolder {
        public final ScanListItemBinding binding;

        public LabSelectionViewHolder(ScanListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
