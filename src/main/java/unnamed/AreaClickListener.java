/*
 * Handles a click on an area card by flipping that area's expanded flag and asking the adapter to
 * redraw the card's row, which binds it again with the new state. The area, the flag value seen at
 * bind time, the adapter and the row's holder are all fixed in the constructor.
 */
package unnamed;

import android.view.View;

import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData;

import kotlin.jvm.internal.Intrinsics;

public final class AreaClickListener implements View.OnClickListener {
    public final AreaData item;
    public final boolean expanded;
    public final AreasAndProvidersAdapter adapter;
    public final AreasAndProvidersAdapter.AreasAndProvidersViewHolder holder;

    public AreaClickListener(
            AreaData item,
            boolean expanded,
            AreasAndProvidersAdapter adapter,
            AreasAndProvidersAdapter.AreasAndProvidersViewHolder holder) {
        this.item = item;
        this.expanded = expanded;
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        AreaData item = this.item;
        // The flag is the value captured at bind time, not the live item.isExpanded; since each
        // bind writes the flag and makes a new listener, the two agree after every bind.
        boolean isExpanded = this.expanded;
        AreasAndProvidersAdapter adapter = this.adapter;
        AreasAndProvidersAdapter.AreasAndProvidersViewHolder holder = this.holder;

        // Each check throws if its field is null, so a click never runs on partial data.
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");

        // Toggle the expanded state and redraw only this row
        item.isExpanded = !isExpanded;
        // getLayoutPosition gives the row's place in the list as last laid out, so the redraw hits
        // the row that was tapped.
        adapter.notifyItemChanged(holder.getLayoutPosition());
    }
}
