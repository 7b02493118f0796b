package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

/**
 * Formats the card number as it is typed. It then shows or hides the installment plan list for
 * that number.
 */
public final class CardNumberFormatWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.CardViewHolder holder;

    public CardNumberFormatWatcher(PaymentMethodsAdapter.CardViewHolder cardViewHolder) {
        this.holder = cardViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reformats the entered digits with space separators
        String str = kotlin.collections.CollectionsKt.C(kotlin.text.StringsKt.chunked(kotlin.text.StringsKt.replace(String.valueOf(editable), " ", "", false), 4), " ", null, null, 0, null, null, 62);
        // Empty input leaves the plan list's visibility unchanged.
        if (str.length() > 0) {
            // If any plan matches, the list is refreshed and set VISIBLE (0). If none matches, it
            // is set GONE (8).
            if (this.holder.adapter.adapterCallbacks.validInstallmentPlans(kotlin.text.StringsKt.replace(str, " ", "", false)).size() > 0) {
                RecyclerView recyclerView = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                RecyclerView recyclerView2 = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                recyclerView2.setVisibility(0);
            } else {
                RecyclerView recyclerView3 = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                recyclerView3.setVisibility(8);
            }
        }
        // setText runs this watcher again. That second pass stops here once the text already
        // matches.
        if (!str.equals(String.valueOf(editable))) {
            ((EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber)).setText(str);
            EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
            EditText editText2 = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
            // Replacing the text resets the cursor, so it is moved back after the last character.
            editText.setSelection(editText2.getText().toString().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
