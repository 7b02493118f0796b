/*
 * One checked-change listener serving two owners, chosen by the constructor used: kind 0 drives a
 * bottom sheet's select-all toggle, and any other kind forwards a terms checkbox state to the
 * registration screen.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.adapters.SelectionListAdapter;

import com.lorvonex.core.ui.bottom_sheet.MultipleSelectItemsBottomSheet;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeHandler(MultipleSelectItemsBottomSheet sheet) {
        this.kind = 0;
        this.owner = sheet;
    }

    public CheckedChangeHandler(RegisterFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                MultipleSelectItemsBottomSheet sheet = (MultipleSelectItemsBottomSheet) this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                List list;
                // Checking selects every item unless all are already selected; unchecking clears
                // only when all were selected; otherwise the current selection is kept. Example:
                // unchecking after one item was deselected leaves the remaining items selected.
                if (isChecked && !sheet.isAllSelected()) {
                    // toList gives a separate list, so the selection does not share the sheet's
                    // item list.
                    list = CollectionsKt.toList(sheet.getItems());
                } else if (!isChecked && sheet.isAllSelected()) {
                    list = EmptyList.INSTANCE;
                } else {
                    list = sheet.getSelectedItems();
                }
                sheet.setSelectedItems(list);
                SelectionListAdapter adapter = sheet.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(list, "newList");
                // The adapter gets its own mutable copy, and every displayed row is refreshed so
                // each row shows the new selection.
                adapter.selectedItems = CollectionsKt.toMutableList(list);
                adapter.notifyItemRangeChanged(0, adapter.displayItems.size());
                // The callback receives the sheet's selection after it has been updated.
                sheet.getOnSelectionConfirmed().invoke(sheet.getSelectedItems());
                break;
            default:
                RegisterFragment fragment = (RegisterFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag is stored first so updateSubmitButton runs with the new state.
                fragment.setTermsAccepted(isChecked);
                fragment.updateSubmitButton();
                break;
        }
    }
}
