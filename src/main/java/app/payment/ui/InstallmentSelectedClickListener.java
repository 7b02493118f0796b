/*
 * Click handler for an installments row. It makes the bound position the only selected item in the
 * adapter's list, redraws the list, then calls adapterCallbacks.onInstallmentSelected.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class InstallmentSelectedClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.InstallmentsViewHolder holder;
    public final int position;

    public InstallmentSelectedClickListener(PaymentMethodsAdapter.InstallmentsViewHolder installmentsViewHolder, int i) {
        this.holder = installmentsViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // This runs on every click, even on the row that is already selected, so the callback can
        // fire repeatedly.
        for (PaymentMethod selected : this.holder.adapter.list) {
            selected.setSelected(false);
        }
        this.holder.adapter.list.get(this.position).setSelected(true);
        this.holder.adapter.notifyDataSetChanged();
        this.holder.adapter.adapterCallbacks.onInstallmentSelected();
    }
}
