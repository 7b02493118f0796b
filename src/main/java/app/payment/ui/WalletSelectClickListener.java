/*
 * Click handler for a BeanosCardViewHolder row. It makes the bound item the only selected entry in
 * the adapter's list and redraws all rows.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class WalletSelectClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.BeanosCardViewHolder holder;
    public final int position;

    public WalletSelectClickListener(PaymentMethodsAdapter.BeanosCardViewHolder beanosCardViewHolder, int i) {
        this.holder = beanosCardViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A row that is already selected is left alone; otherwise every item is cleared first, so
        // only this item is selected afterwards.
        if (!this.holder.adapter.list.get(this.position).isSelected()) {
            for (PaymentMethod selected : this.holder.adapter.list) {
                selected.setSelected(false);
            }
            this.holder.adapter.list.get(this.position).setSelected(true);
            this.holder.adapter.notifyDataSetChanged();
        }
    }
}
