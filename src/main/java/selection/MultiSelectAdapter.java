/*
 * RecyclerView adapter that shows each SelectModel as a card with a title and optional
 * description, filled with the primary color when the item is in selectedItems. The adapter never
 * changes the selection itself: a click hands the item and its requested new state to onItemClick.
 * The highlight therefore changes only after selectedItems is updated and the item is bound again.
 */
package selection;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.CovidItemBinding;

import com.lorvonex.se7etak.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selection.SelectModel;

public final class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.TabsViewHolder> {
    /**
     * Not final, so the list can be swapped; membership is tested with contains, which relies on
     * the elements' equals.
     */
    public List<SelectModel> selectedItems;
    public final List<SelectModel> items;
    public final Function2<SelectModel, Boolean, Unit> onItemClick;

    public MultiSelectAdapter(
            List<SelectModel> selectedItems,
            List<? extends SelectModel> items,
            Function2<? super SelectModel, ? super Boolean, Unit> onItemClick
    ) {
        this.selectedItems = selectedItems;
        // The unchecked casts only change how the list and callback are typed; items is only read
        // here.
        this.items = (List<SelectModel>) items;
        this.onItemClick = (Function2<SelectModel, Boolean, Unit>) onItemClick;
    }

    public final class TabsViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Recorded at bind time so the click listener sends the opposite of the state actually
         * shown.
         */
        public boolean selected;
        public final CovidItemBinding binding;

        public TabsViewHolder(CovidItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TabsViewHolder holder, int position) {
        SelectModel item = items.get(position);
        holder.selected = selectedItems.contains(item);
        holder.binding.titleText.setText(item.getTitle());
        // Both branches set visibility because a recycled holder may still show the previous
        // item's description.
        if (item.getDescription() != null) {
            holder.binding.descriptionText.setText(item.getDescription());
            holder.binding.descriptionText.setVisibility(View.VISIBLE);
        } else
            holder.binding.descriptionText.setVisibility(View.GONE);
        // Background and both text colors are set in each branch, so no color carries over from an
        // earlier bind of a recycled holder.
        if (holder.selected) {
            holder.binding.rootView.setCardBackgroundColor(
                    ContextCompat.getColorStateList(
                            holder.binding.rootView.getContext(),
                            R.color.primary_color
                    )
            );
            holder.binding.titleText.setTextColor(
                    Color.WHITE
            );
            holder.binding.descriptionText.setTextColor(
                    Color.WHITE
            );
        } else {
            holder.binding.rootView.setCardBackgroundColor(
                    ContextCompat.getColorStateList(
                            holder.binding.rootView.getContext(),
                            R.color.white
                    )
            );
            holder.binding.titleText.setTextColor(
                    ContextCompat.getColorStateList(
                            holder.binding.titleText.getContext(),
                            R.color.title2
                    )
            );
            holder.binding.descriptionText.setTextColor(
                    ContextCompat.getColorStateList(
                            holder.binding.descriptionText.getContext(),
                            R.color.netural_400
                    )
            );
        }

        // Clicking an unselected card sends (item, true), a selected one (item, false).
        holder.binding.rootView.setOnClickListener(v ->
                onItemClick.invoke(item, !holder.selected)
        );
    }

    @Override
    public TabsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        CovidItemBinding binding = CovidItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TabsViewHolder(binding);
    }
}
