/*
 * Turns a tap on a reserved-test row into a call to the owning ReservedTestAdapter. Action 0, used
 * by the results button, passes the item's resultPaths to onViewResultsClicked; any other code,
 * used by the whole card, passes the item to onItemClicked.
 */
package app.ui.list;

import android.view.View;

import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReservedTestClickListener implements View.OnClickListener {
    // 0: view results, otherwise: item click
    public final int action;
    public final ReservedTestAdapter owner;
    public final ReservedTestModel item;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ReservedTestAdapter owner = this.owner;
                ReservedTestModel item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // No null check is needed because the adapter constructor requires this callback;
                // resultPaths itself may be null.
                owner.onViewResultsClicked.invoke(item.resultPaths);
                return;
            }
            default: {
                ReservedTestAdapter owner = this.owner;
                ReservedTestModel item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                owner.onItemClicked.invoke(item);
                return;
            }
        }
    }

    public ReservedTestClickListener(ReservedTestAdapter reservedTestAdapter, ReservedTestModel reservedTestModel, int action) {
        this.action = action;
        this.owner = reservedTestAdapter;
        this.item = reservedTestModel;
    }
}
