/*
 * Adds an optional trailing footer row to the item list adapter, its presence and view type both
 * held in footerType. The footer always sits at position items.size(), one past the last item.
 * getItemCount adds one row for it, and getItemViewType reports footerType there and 0 for every
 * other row.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FooterListAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemListAdapter<T, VH> {
    // 0 means no footer; any other value is the footer's view type
    public int footerType;

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public final void setFooterType(int type) {
        if (this.footerType == type) return;
        int oldType = this.footerType;
        this.footerType = type;
        // The footer slot is items.size(). Going from 0 inserts a row there, going to 0 removes
        // it, and a change between two nonzero types rebinds it.
        if (oldType == 0) notifyItemInserted(items.size());
        else if (type == 0) notifyItemRemoved(items.size());
        else notifyItemChanged(items.size());

    }

    public void replaceItems(List<? extends T> newItems) {
        // The footer is dropped first so its removal is announced against the old list's size
        // before the list reference changes.
        setFooterType(0);
        items = CollectionsKt.toMutableList(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return footerType == 0 ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? footerType : 0;
    }
}
