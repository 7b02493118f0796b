/*
 * Diff rules for the payment method list: two models are the same item when their id fields are
 * equal, and their contents match when Intrinsics.areEqual, which calls the model's equals, says
 * they are equal. These rules decide which rows ListAdapter treats as moved and which it rebinds.
 */
package app.payment3;

import androidx.recyclerview.widget.DiffUtil;

import app.payment.model.PaymentMethodModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) oldItem;
        PaymentMethodModel paymentMethodModel2 = (PaymentMethodModel) newItem;
        Intrinsics.checkNotNullParameter(paymentMethodModel, "oldItem");
        Intrinsics.checkNotNullParameter(paymentMethodModel2, "newItem");
        // The adapter writes the selected flag into the models during bind, so whether selection
        // changes count as content changes here depends on PaymentMethodModel's equals.
        return Intrinsics.areEqual(paymentMethodModel, paymentMethodModel2);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) oldItem;
        PaymentMethodModel paymentMethodModel2 = (PaymentMethodModel) newItem;
        Intrinsics.checkNotNullParameter(paymentMethodModel, "oldItem");
        Intrinsics.checkNotNullParameter(paymentMethodModel2, "newItem");
        return paymentMethodModel.id == paymentMethodModel2.id;
    }
}
