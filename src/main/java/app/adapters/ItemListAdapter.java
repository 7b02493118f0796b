/*
 * Base RecyclerView adapter that holds a replaceable item list and reports its size as the row
 * count. setItems swaps the reference without notifying observers.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items = new ArrayList<>();

    public final void setItems(List<T> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
