/*
 * Click handler for a ValuViewHolder row. It makes the bound item the only selected entry in the
 * adapter's shared list and redraws all rows.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class ProviderSelectClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.ValuViewHolder holder;
    public final int position;

    public ProviderSelectClickListener(PaymentMethodsAdapter.ValuViewHolder valuViewHolder, int i) {
        this.holder = valuViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A click on the row that is already selected changes nothing and skips the redraw.
        if (!this.holder.adapter.list.get(this.position).isSelected()) {
            for (PaymentMethod selected : this.holder.adapter.list) {
                selected.setSelected(false);
            }
            this.holder.adapter.list.get(this.position).setSelected(true);
            this.holder.adapter.notifyDataSetChanged();
        }
    }
}
