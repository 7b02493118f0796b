/*
 * Click handler for a mobile wallet provider row. It first passes the item's code, as a string, to
 * the adapter's updateLocalVariables, then makes that item the only selected entry in the list and
 * redraws.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class MobileProviderClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.MobileWalletViewHolder holder;
    public final int position;

    public MobileProviderClickListener(PaymentMethodsAdapter.MobileWalletViewHolder mobileWalletViewHolder, int i) {
        this.holder = mobileWalletViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodsAdapter paymentMethodsAdapter = this.holder.adapter;
        // This runs before the selection check, so even a click on the provider that is already
        // selected updates the adapter's local values.
        paymentMethodsAdapter.updateLocalVariables(String.valueOf(paymentMethodsAdapter.list.get(this.position).getCode()));
        if (!this.holder.adapter.list.get(this.position).isSelected()) {
            for (PaymentMethod selected : this.holder.adapter.list) {
                selected.setSelected(false);
            }
            this.holder.adapter.list.get(this.position).setSelected(true);
            this.holder.adapter.notifyDataSetChanged();
        }
    }
}
