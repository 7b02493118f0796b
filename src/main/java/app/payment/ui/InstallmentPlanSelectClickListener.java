/*
 * Click handler for a ForsaViewHolder row. Unless its item is already selected, it clears every
 * selection in the adapter's list, selects the item at the bound position and redraws the list.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class InstallmentPlanSelectClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.ForsaViewHolder holder;
    public final int position;

    public InstallmentPlanSelectClickListener(PaymentMethodsAdapter.ForsaViewHolder forsaViewHolder, int i) {
        this.holder = forsaViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (!this.holder.adapter.list.get(this.position).isSelected()) {
            for (PaymentMethod selected : this.holder.adapter.list) {
                selected.setSelected(false);
            }
            this.holder.adapter.list.get(this.position).setSelected(true);
            // notifyDataSetChanged redraws all rows, so the previously selected one shows as
            // cleared.
            this.holder.adapter.notifyDataSetChanged();
        }
    }
}
