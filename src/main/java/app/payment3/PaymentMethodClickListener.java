/*
 * Tap handler for one payment method row, holding the adapter and the position captured when the
 * row was bound. onClick moves the adapter's selection to that position, asks the adapter to
 * rebind the previously selected row and the newly selected one, and then passes the model at that
 * position to onItemClick.
 */
package app.payment3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final PaymentMethodAdapter adapter;
    public final int position;

    public PaymentMethodClickListener(PaymentMethodAdapter paymentMethodAdapter, int position) {
        this.adapter = paymentMethodAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PaymentMethodAdapter paymentMethodAdapter = this.adapter;
        int position2 = this.position;
        Intrinsics.checkNotNullParameter(paymentMethodAdapter, "this$0");
        int i = paymentMethodAdapter.selectedPosition;
        // Example: with the selection at 0, tapping row 2 sets selectedPosition to 2 and rebinds
        // rows 0 and 2; tapping row 2 again skips the rebinds but still runs the callback.
        if (i != position2) {
            paymentMethodAdapter.selectedPosition = position2;
            paymentMethodAdapter.notifyItemChanged(i);
            paymentMethodAdapter.notifyItemChanged(paymentMethodAdapter.selectedPosition);
        }
        Function1 callback = paymentMethodAdapter.onItemClick;
        Object item2 = paymentMethodAdapter.getCurrentList().get(position2);
        Intrinsics.checkNotNullExpressionValue(item2, "getItem(position)");
        callback.invoke(item2);
    }
}
