/*
 * Regroups an installments row's card number into blocks of four digits as the user types, and
 * toggles the plan list against the unsupported-card warning. If plans are found, the list shows
 * and the warning hides; if none are found, the list hides and the warning shows. Empty input
 * leaves the list and the callbacks alone and only hides the warning when payment is not by card
 * token.
 */
package app.payment.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.resources.ViewIds;

import payment.model.ZaltevexLaunchModel;

public final class InstallmentCardNumberFormatWatcher implements TextWatcher {
    public final PaymentMethodsAdapter.InstallmentsViewHolder holder;

    public InstallmentCardNumberFormatWatcher(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder) {
        this.holder = installmentsViewHolder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reformats the entered digits with space separators
        String str = kotlin.collections.CollectionsKt.joinToString$default(kotlin.text.StringsKt.chunked(kotlin.text.StringsKt.replace(String.valueOf(editable), " ", "", false), 4), " ", null, null, 0, null, null, 62);
        if (str.length() > 0) {
            // Example: typing 5 gives "5"; if validInstallmentPlans("5") is empty, the warning
            // appears at once, since there is no minimum digit count here.
            if (this.holder.adapter.adapterCallbacks.validInstallmentPlans(kotlin.text.StringsKt.replace(str, " ", "", false)).size() > 0) {
                RecyclerView recyclerView = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Tells the plan list's adapter, when one is set, to redraw before the list is
                // shown.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                RecyclerView recyclerView2 = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                recyclerView2.setVisibility(0);
                TextView warning = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                warning.setVisibility(8);
            } else {
                RecyclerView recyclerView3 = (RecyclerView) this.holder.itemView.findViewById(ViewIds.recyclerView);
                recyclerView3.setVisibility(8);
                TextView warning = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                warning.setVisibility(0);
            }
        } else {
            // Reached when the field is cleared, so a warning left from earlier input is removed.
            ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            if (!zaltevexLaunchModel.getPayWithCardToken()) {
                TextView warning = (TextView) this.holder.itemView.findViewById(ViewIds.tv_unsupported_installment_card_warning);
                warning.setVisibility(8);
            }
        }
        // Writing the regrouped text back fires this watcher again; the second pass finds the text
        // already grouped and stops here. The cursor is then moved to the end.
        if (!str.equals(String.valueOf(editable))) {
            ((EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber)).setText(str);
            EditText editText = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
            EditText editText2 = (EditText) this.holder.itemView.findViewById(ViewIds.etCardNumber);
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
