/*
 * Click handler for a ChoosePaymentViewHolder row. It makes the method at the bound position the
 * only selected entry in the adapter's shared list, then redraws every row.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class BrandSelectClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.ChoosePaymentViewHolder holder;
    public final int position;

    public BrandSelectClickListener(PaymentMethodsAdapter.ChoosePaymentViewHolder choosePaymentViewHolder, int i) {
        this.holder = choosePaymentViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // A click on a row that is already selected does nothing, so no redraw happens.
        if (!this.holder.adapter.list.get(this.position).isSelected()) {
            for (PaymentMethod selected : this.holder.adapter.list) {
                selected.setSelected(false);
            }
            this.holder.adapter.list.get(this.position).setSelected(true);
            this.holder.adapter.notifyDataSetChanged();
        }
    }
}
