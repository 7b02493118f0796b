/*
 * RecyclerView adapter for choosing at most one SelectModel, shown as cards with a title and
 * optional description. The chosen item, held in selectedItem, gets a tinted background, a
 * one-unit primary-colored stroke, a visible check image and primary-colored text. A click only
 * reports the item and its requested new state to onItemClick. The highlight moves after
 * selectedItem is set from outside and the rows are bound again.
 */
package selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardViewHelper;
import app.ui.binding2.CovidItemBinding;

import com.lorvonex.se7etak.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selection.SelectModel;

public final class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.TabsViewHolder> {
    public final List<SelectModel> items;
    public final Function2<SelectModel, Boolean, Unit> onItemClick;

    /**
     * Public and assigned from outside; null means nothing is selected, and assigning it does not
     * trigger a rebind here.
     */
    public SelectModel selectedItem;

    public SingleSelectAdapter(
            List<? extends SelectModel> items,
            Function2<? super SelectModel, ? super Boolean, Unit> onItemClick
    ) {
        // The unchecked casts only change how the list and callback are typed; items is only read
        // here.
        this.items = (List<SelectModel>) items;
        this.onItemClick = (Function2<SelectModel, Boolean, Unit>) onItemClick;
    }

    public final class TabsViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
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
    public void onBindViewHolder(
            TabsViewHolder holder,
            int position
    ) {
        SelectModel item = items.get(position);
        // Matched by comparing getId() of the two models rather than object identity, so a
        // separate object with the same id still shows as selected.
        holder.selected = selectedItem != null && selectedItem.getId() == item.getId();
        holder.binding.titleText.setText(item.getTitle());
        // Both branches set visibility because a recycled holder may still show the previous
        // item's description.
        if (item.getDescription() != null) {
            holder.binding.descriptionText.setText(item.getDescription());
            holder.binding.descriptionText.setVisibility(View.VISIBLE);
        } else
            holder.binding.descriptionText.setVisibility(View.GONE);

        if (holder.selected) {
            holder.binding.rootView.setCardBackgroundColor(
                    ContextCompat.getColorStateList(
                            holder.binding.rootView.getContext(),
                            R.color.card_background
                    )
            );
            // Stroke width and check image are set in each branch, so the unselected path hides
            // the stroke by width 0 and the stroke color left from an earlier bind does not show.
            holder.binding.rootView.setStrokeWidth(1);
            CardViewHelper.setCardStrokeColor(
                    holder.binding.rootView,
                    R.color.primary_color,
                    holder.binding.rootView
            );
            holder.binding.checkImage.setVisibility(View.VISIBLE);
            // Text is colored with a resolved color here but with a ColorStateList in the
            // unselected branch; both setTextColor overloads replace any earlier color.
            holder.binding.titleText.setTextColor(
                    ContextCompat.getColor(holder.binding.rootView.getContext(), R.color.primary_color)
            );
            holder.binding.descriptionText.setTextColor(
                    ContextCompat.getColor(holder.binding.rootView.getContext(), R.color.primary_color)
            );
        } else {
            holder.binding.rootView.setCardBackgroundColor(
                    ContextCompat.getColorStateList(
                            holder.binding.rootView.getContext(),
                            R.color.white
                    )
            );
            holder.binding.rootView.setStrokeWidth(0);
            holder.binding.checkImage.setVisibility(View.GONE);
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

        // Clicking the unselected card sends (item, true), the selected one (item, false).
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
