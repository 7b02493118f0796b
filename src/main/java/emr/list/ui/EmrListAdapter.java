/*
 * RecyclerView adapter that shows each EmrListItem as a card holding one text label, with the
 * item's icon and title. onCreateViewHolder inflates the card layout and wraps it in a
 * CardTextBinding. onBindViewHolder looks up the item by position and lets the holder fill the
 * label and attach a ClickDispatcher built from this adapter and the item. The item list is kept
 * by reference, so changes made to it elsewhere show up in getItemCount and binding.
 */
package emr.list.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapters.ClickDispatcher;

import app.ui.binding2.CardTextBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListItem;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.adapter.ViewInflater;

import kotlin.Unit;

public final class EmrListAdapter extends RecyclerView.Adapter<EmrListAdapter.EmrItemViewHolder> {

    public final Function1<Integer, Unit> onItemClick;
    public final List<EmrListItem> items;

    public EmrListAdapter(@NonNull List<EmrListItem> listItems, @NonNull Function1<? super Integer, Unit> onItemClick) {
        // A function that accepts any supertype of Integer also accepts Integer, so the wildcard
        // can be narrowed to store it in a field.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.items = listItems;
    }

    @NonNull
    @Override
    public EmrItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.layout_my_emr, parent, false);
        // The lookup searches the inflated tree by ID; if the layout lacks the label, creation
        // fails with a NullPointerException that names the missing resource.
        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_emr_item);
        if (label == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.text_emr_item));
            throw new NullPointerException(message);
        }
        // The cast expects the layout's root view to be the card itself.
        MaterialCardView card = (MaterialCardView) view;
        CardTextBinding binding = new CardTextBinding(card, label);
        return new EmrItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EmrItemViewHolder holder, int position) {
        // The position must lie within the list size reported by getItemCount, or get throws.
        final EmrListItem item = this.items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder made for position 3 is reused only
        // for position 3.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class EmrItemViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final CardTextBinding binding;

        public EmrItemViewHolder(CardTextBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Binding is repeated every time a holder is reused, so each step overwrites whatever the
         * previous item left.
         */
        void bind(EmrListItem item) {
            final int icon = item.icon;
            final MaterialTextView label = binding.label;

            // The icon goes in the start slot; zeros leave the top, end and bottom slots empty.
            label.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            label.setText(item.title);
            // A new listener is attached on each bind, so a reused label refers to the item it
            // currently shows.
            label.setOnClickListener(new ClickDispatcher(EmrListAdapter.this, item));
        }
    }
}
