package app.payment3;

import androidx.recyclerview.widget.DiffUtil;

import app.payment.model.PaymentMethodModel;

import qk.c0_2;

/**
 * Two rows are the same item when their ids match. Contents are compared with full model equality,
 * so any difference that equals reports triggers a rebind of that row.
 */
public final class PaymentMethodDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) obj;
        PaymentMethodModel paymentMethodModel2 = (PaymentMethodModel) obj2;
        c0_2.j(paymentMethodModel, "oldItem");
        c0_2.j(paymentMethodModel2, "newItem");
        return c0_2.e(paymentMethodModel, paymentMethodModel2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) obj;
        PaymentMethodModel paymentMethodModel2 = (PaymentMethodModel) obj2;
        c0_2.j(paymentMethodModel, "oldItem");
        c0_2.j(paymentMethodModel2, "newItem");
        return paymentMethodModel.id == paymentMethodModel2.id;
    }
}
