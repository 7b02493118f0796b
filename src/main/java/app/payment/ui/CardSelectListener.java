/*
 * Click handler for a card row that makes the tapped payment method the one selected item, redraws
 * the list and then notifies the adapter callbacks.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class CardSelectListener implements View.OnClickListener {
    public final YellowCardViewHolder holder;
    public final int position;

    public CardSelectListener(YellowCardViewHolder yellowCardViewHolder, int position) {
        this.holder = yellowCardViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing every flag first leaves exactly one selected item once the next line runs;
        // position must lie inside the list or get throws IndexOutOfBoundsException.
        for (PaymentMethod paymentMethod : this.holder.adapter.list) {
            paymentMethod.setSelected(false);
        }
        this.holder.adapter.list.get(this.position).setSelected(true);
        this.holder.adapter.notifyDataSetChanged();
        this.holder.adapter.adapterCallbacks.onCardSelected();
    }
}
