/*
 * Binds SelectModel entries to one inflated row each, showing a trimmed title, an optional trimmed
 * subtitle and a check icon for entries found in selectedItems. displayItems supplies the rows and
 * selectedItems decides the check state. Both lists are held by reference, not copied. Each row's
 * click goes to an AdapterClickListener built from this adapter, the item and its holder, and the
 * selection callback is kept in a public field alongside them.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AdapterClickListener;

import selection.SelectModel;
import app.ui.include.SelectItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SelectionListAdapter extends RecyclerView.Adapter {
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final SelectItemBinding binding;

        public ItemViewHolder(SelectItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final Function1<List<? extends SelectModel>, Unit> onSelectionChanged;
    /**
     * Checked with contains, so membership follows SelectModel equality rather than position.
     */
    public List<SelectModel> selectedItems;
    public List<? extends SelectModel> displayItems;

    /////////////////////////////////////////////////////////////////////////
//   Constructor
/////////////////////////////////////////////////////////////////////////
    public SelectionListAdapter(List<SelectModel> selectedItems, List<? extends SelectModel> list,
                                Function1<? super List<? extends SelectModel>, Unit> onSelectionChanged) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.selectedItems = selectedItems;
        this.displayItems = list;
        // The double cast only changes the callback's declared parameter type; the same function
        // object is stored.
        this.onSelectionChanged = (Function1<List<? extends SelectModel>, Unit>) (Function1) onSelectionChanged;


    }

    /////////////////////////////////////////////////////////////////////////
    //   Override  methods
    /////////////////////////////////////////////////////////////////////////
    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SelectItemBinding binding = SelectItemBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemHolder, "holder");
        SelectModel item = displayItems.get(position);
        Intrinsics.checkNotNullParameter(item, "item");


        itemHolder.binding.titleText.setText(StringsKt.trim(item.getTitle()).toString());
        // A null description hides the subtitle with GONE so it takes no layout space. Non-null
        // text is trimmed, so "  Room 4 " shows as "Room 4".
        if (item.getDescription() == null) {


            itemHolder.binding.subtitleText.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE explicitly because a recycled row may have been hidden for an
            // earlier item without a description.
            itemHolder.binding.subtitleText.setVisibility(View.VISIBLE);

            itemHolder.binding.subtitleText.setText(item.getDescription() != null ? StringsKt.trim(item.getDescription()).toString() : null);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not a
        // row is checked.
        itemHolder.binding.checkIcon.setVisibility(this.selectedItems.contains(item) ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener on each bind keeps a recycled row from reporting the item it showed
        // before.
        itemHolder.binding.root.setOnClickListener(new AdapterClickListener(this, item, itemHolder));
    }

}
