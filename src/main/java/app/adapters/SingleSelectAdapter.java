/*
 * Shows SelectModel entries as rows with a trimmed title, an optional subtitle hidden when the
 * description is null, and a check icon. The check marks the rows whose id equals that of
 * selectedItem, so matching is by id rather than by object. Each row's click is handed to a
 * ClickDispatcher built from this adapter and the item. selectedItem is a public mutable field, so
 * a change to it needs a notify call before the icons redraw.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import selection.SelectModel;
import app.ui.include.SelectItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SingleSelectAdapter extends RecyclerView.Adapter {
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final SelectItemBinding binding;

        public ItemViewHolder(SelectItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public final Function1<SelectModel, Unit> onItemClick;

    public final List<SelectModel> items;
    public SelectModel selectedItem;
    public SingleSelectAdapter(SelectModel selectedItem, List<? extends SelectModel> list, Function1<? super SelectModel, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is cast, not copied, so later changes to the caller's list appear here and need
        // a notify call.
        this.items = (List<SelectModel>) list;
        this.onItemClick = (Function1<SelectModel, Unit>) onItemClick;
        this.selectedItem = selectedItem;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SelectItemBinding binding = SelectItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemHolder, "holder");
        SelectModel item = items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");


        itemHolder.binding.titleText.setText(StringsKt.trim(item.getTitle()).toString());
        if (item.getDescription() == null) {


            itemHolder.binding.subtitleText.setVisibility(View.GONE);
        } else {
            itemHolder.binding.subtitleText.setVisibility(View.VISIBLE);

            itemHolder.binding.subtitleText.setText(item.getDescription() != null ? StringsKt.trim(item.getDescription()).toString() : null);
        }


          // A null selectedItem leaves every row unchecked. Otherwise a different object with the
          // same id still counts as selected.
          itemHolder.binding.checkIcon.setVisibility(this.selectedItem!=null && this.selectedItem.getId()==item.getId() ? View.VISIBLE : View.INVISIBLE);
          // Rebinding installs a new dispatcher, so a recycled row reports its current item.
          itemHolder.binding.root.setOnClickListener(new ClickDispatcher (this, item));

    }




}
