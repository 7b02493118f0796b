/*
 * Click handler for a card row. It makes the item at the bound position the only selected entry in
 * the adapter's list, redraws the list, then calls adapterCallbacks.onCardSelected.
 */
package app.payment.ui;

import android.view.View;

import payment.model.PaymentMethod;

public final class CardSelectClickListener implements View.OnClickListener {
    public final PaymentMethodsAdapter.CardViewHolder holder;
    public final int position;

    public CardSelectClickListener(PaymentMethodsAdapter.CardViewHolder cardViewHolder, int i) {
        this.holder = cardViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // There is no already-selected check, so every click, even a repeat, redraws the list and
        // fires the callback.
        for (PaymentMethod selected : this.holder.adapter.list) {
            selected.setSelected(false);
        }
        this.holder.adapter.list.get(this.position).setSelected(true);
        this.holder.adapter.notifyDataSetChanged();
        this.holder.adapter.adapterCallbacks.onCardSelected();
    }
}
