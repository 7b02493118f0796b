/*
 * RecyclerView adapter for a single-choice list. Each row shows a PickerModel name and a radio
 * icon drawn from its selected flag. Tapping a row clears every item's flag, marks the tapped one,
 * redraws all rows and then reports the position through PickerCallback. The list is held by
 * reference and changed in place, so the caller's list reflects the current selection.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.PickerViewHolder> {

    private final PickerCallback callback;

    private final android.content.Context context;

    /**
     * This is the caller's list, not a copy. Clicks change the selected flags of its items
     * directly.
     */
    private final java.util.ArrayList<com.zaltevex.fawrypay.models.PickerModel> list;

    public PickerAdapter(android.content.Context context, java.util.ArrayList<com.zaltevex.fawrypay.models.PickerModel> list, PickerCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    public final PickerCallback getCallback() {
        return callback;
    }

    public final android.content.Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final java.util.ArrayList<com.zaltevex.fawrypay.models.PickerModel> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(PickerViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        TextView tvName = (TextView) holder.itemView.findViewById(ViewIds.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "holder.itemView.tvName");
        tvName.setText(list.get(position).getName());
        ImageView ivRadio = (ImageView) holder.itemView.findViewById(ViewIds.ivRadio);
        // A checked or unchecked radio drawable is chosen from the item's selected flag each time
        // the row binds.
        ivRadio.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, list.get(position).getSelected() ? DrawableResources.ic_radio_btn_checked : DrawableResources.ic_radio_unchecked_black));
        ConstraintLayout clMain = (ConstraintLayout) holder.itemView.findViewById(ViewIds.clMain);
        clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Clearing every item first leaves exactly one selected item after the click.
                for (com.zaltevex.fawrypay.models.PickerModel item : getList()) {
                    item.setSelected(false);
                }
                getList().get(position).setSelected(true);
                // A full refresh is needed because the previously selected row, which may be
                // anywhere, must redraw as unchecked.
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so the receiver already sees the
                // new selection.
                getCallback().onItemSelected(position);
            }
        });
    }

    @Override
    public PickerViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_picker, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…em_picker, parent, false)");
        return new PickerViewHolder(view);
    }

    public static final class PickerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public PickerViewHolder(android.view.View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public static interface PickerCallback {
        void onItemSelected(int position);
    }
}
