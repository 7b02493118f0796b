package app.ui.listener;

import android.widget.CompoundButton;

import app.adapters.SelectionListAdapter;

import com.lorvonex.core.ui.bottom_sheet.MultipleSelectItemsBottomSheet;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

import java.util.List;

import kotlin.collections.EmptyList;

import qk.c0_2;

import xj.n_2;

/**
 * A checkbox listener for two owners. kind 0 serves the bottom sheet, and any other kind serves
 * the register form.
 */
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
                c0_2.j(sheet, "this$0");
                List list;
                // A check that already matches the selection keeps the list as is. Setting the box
                // to mirror the current state therefore neither clears nor refills it.
                if (isChecked && !sheet.isAllSelected()) {
                    list = n_2.K(sheet.items);
                } else if (!isChecked && sheet.isAllSelected()) {
                    list = EmptyList.INSTANCE;
                } else {
                    list = sheet.selectedItems;
                }
                sheet.selectedItems = list;
                SelectionListAdapter adapter = sheet.adapter;
                // The adapter must be set before the box can be toggled.
                if (adapter == null) {
                    c0_2.v("adapter");
                    throw null;
                }
                c0_2.j(list, "newList");
                adapter.selectedItems = n_2.M(list);
                // Every row is refreshed so all checkmarks follow the new list.
                adapter.notifyItemRangeChanged(0, adapter.displayItems.size());
                // The callback runs after the adapter update, with the list just stored.
                sheet.onSelectionConfirmed.invoke(sheet.selectedItems);
                break;
            default:
                RegisterFragment fragment = (RegisterFragment) this.owner;
                int flag = RegisterFragment.defaultFlag;
                c0_2.j(fragment, "this$0");
                // Stores the terms checkbox state, then re-evaluates the submit button.
                fragment.termsAccepted = isChecked;
                fragment.updateSubmitButton();
                break;
        }
    }
}
