/*
 * RecyclerView adapter for payment methods with single selection. ListAdapter diffs submitted
 * lists with PaymentMethodDiffCallback. Each bind sets the method's icon, marks the row selected
 * when the holder's position equals selectedPosition, and colors the card to match. A
 * PaymentMethodClickListener attached on each bind moves selectedPosition, rebinds the old and new
 * rows, and reports the tapped model to onItemClick. Each model's selected flag is written during
 * bind, so it matches selectedPosition only for rows that have been bound.
 */
package app.payment3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemDetailBinding;
import app.ui.binding2.MedicalTestItemBinding;
import app.payment.model.PaymentMethodModel;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PaymentMethodAdapter extends ListAdapter<PaymentMethodModel, PaymentMethodAdapter.PaymentMethodViewHolder> {
    /**
     * Index of the selected row; it starts at 0, so the first method shows as selected before any
     * tap.
     */
    public int selectedPosition = 0;
    /**
     * Receives the tapped model from PaymentMethodClickListener, even when the tapped row was
     * already selected.
     */
    public final Function1<PaymentMethodModel, Unit> onItemClick;

    public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public final ItemDetailBinding binding;

        public PaymentMethodViewHolder(ItemDetailBinding itemDetailBinding) {
            super(itemDetailBinding.getRoot());
            this.binding = itemDetailBinding;
        }
    }

    public PaymentMethodAdapter(Function1<? super PaymentMethodModel, Unit> function1) {
        super(new PaymentMethodDiffCallback());
        this.onItemClick = (Function1<PaymentMethodModel, Unit>) function1;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The holder's binding is a MedicalTestItemBinding built over the inflated
        // item_payment_method view, with null as its first argument.
        ItemDetailBinding inflate = new MedicalTestItemBinding(null, layoutInflater.inflate(R.layout.item_payment_method, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new PaymentMethodViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder paymentMethodViewHolder, int position) {
        Intrinsics.checkNotNullParameter(paymentMethodViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        PaymentMethodModel paymentMethodModel = (PaymentMethodModel) item;
        Intrinsics.checkNotNullParameter(paymentMethodModel, "item");
        // With exactly one method in the list, that model is flagged selected; the position check
        // below then writes the flag again for the item being bound.
        if (getCurrentList().size() == 1) {
            ((PaymentMethodModel) getCurrentList().get(0)).selected = true;
        }
        paymentMethodViewHolder.binding.setItem(paymentMethodModel);
        ItemDetailBinding itemDetailBinding = paymentMethodViewHolder.binding;
        // When the model has no icon, a fixed drawable resource id is used instead.
        itemDetailBinding.imageView.setImageDrawable(itemDetailBinding.getRoot().getContext().getDrawable(paymentMethodModel.icon != null ? paymentMethodModel.icon.intValue() : 2131231088));
        // Example: with selectedPosition 0, the row at adapter position 0 binds with selected true
        // and every other row binds with false.
        boolean selected = true;
        // Compares the holder's binding adapter position, not the position argument, with selectedPosition.
        if (paymentMethodViewHolder.getBindingAdapterPosition() != this.selectedPosition) {
            selected = false;
        }
        paymentMethodModel.selected = selected;
        ItemDetailBinding itemDetailBinding2 = paymentMethodViewHolder.binding;
        MaterialCardView materialCardView = itemDetailBinding2.cardView;
        Context context = itemDetailBinding2.getRoot().getContext();
        // A selected row gets the selection_background fill and a primary_shade_500 stroke; any
        // other row uses card_background for both fill and stroke, so the stroke does not stand
        // out from the card.
        if (selected) {
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.selection_background));
            ItemDetailBinding itemDetailBinding3 = paymentMethodViewHolder.binding;
            itemDetailBinding3.cardView.setStrokeColor(ContextCompat.getColor(itemDetailBinding3.getRoot().getContext(), R.color.primary_shade_500));
        } else {
            materialCardView.setStrokeColor(ContextCompat.getColor(context, R.color.card_background));
            ItemDetailBinding itemDetailBinding4 = paymentMethodViewHolder.binding;
            itemDetailBinding4.cardView.setCardBackgroundColor(ContextCompat.getColor(itemDetailBinding4.getRoot().getContext(), R.color.card_background));
        }
        // A new listener is attached on every bind, so it carries this bind's position.
        paymentMethodViewHolder.binding.cardView.setOnClickListener(new PaymentMethodClickListener(this, position));
    }
}
