/*
 * Renders appointment slots as tappable cards, each showing the slot's start time. The row view is
 * inflated by hand and wrapped in a CardPairBinding whose two card references both point at the
 * root card. slots starts as an empty list and is replaced wholesale. selectedPosition and
 * onSlotSelected are public state kept beside the click path, which runs through an
 * AdapterClickListener built from this adapter, the holder and the slot.
 */
package app.booking.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapter.AdapterClickListener;

import app.common.DateFormatter;
import app.ui.binding2.CardPairBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.AppointmentSlotModel;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentSlotAdapter extends RecyclerView.Adapter {
    public Function1<? super AppointmentSlotModel, Unit> onSlotSelected;

    public final class SlotViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final CardPairBinding binding;

        public SlotViewHolder(CardPairBinding b) {
            super(b.leftCard);
            this.binding = b;
        }
    }

    // ====== Adapter ===========
    public List<AppointmentSlotModel> slots = (List) EmptyList.INSTANCE;
      /**
       * NO_POSITION (-1) means no slot is selected.
       */
      public int selectedPosition  = RecyclerView.NO_POSITION;

    public AppointmentSlotAdapter(Function1<? super AppointmentSlotModel, Unit> onSlotSelected) {
        this.onSlotSelected = onSlotSelected;
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_slot, parent, false);
            MaterialCardView rootView = ( MaterialCardView) view;
            int id;
            id = R.id.tv_time;
            // findChildViewById searches below the root card. A layout without tv_time fails right
            // away, naming the resource, instead of failing later during bind.
            TextView tvTime = ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }

            // The root card fills both card slots of the binding, so leftCard below is the whole
            // row.
            CardPairBinding binding = new CardPairBinding(rootView, rootView, tvTime);
        return new SlotViewHolder (binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        SlotViewHolder holder = (SlotViewHolder) vh;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppointmentSlotModel appointmentSlotModel = slots.get(position);
        Intrinsics.checkNotNullParameter(appointmentSlotModel, "appointmentSlotModel");
        // The pattern yields a 12-hour time with a marker, so a 14:30 start reads as 02:30 PM.
        String date = DateFormatter.INSTANCE.formatDate("hh:mm a", appointmentSlotModel.startDate);

        // A null result clears the time text and the click listener for this row.
        if (date != null ) {
           holder.binding.captionText.setText(date);

            // The background, text color and zero stroke are reset on every bind, so a recycled
            // card never keeps styling set for another slot.
            holder.binding.leftCard.setCardBackgroundColor(ContextCompat.getColor(holder.binding.leftCard.getContext(), R.color.card_background));
            holder.binding.captionText.setTextColor(ContextCompat.getColor(holder.binding.leftCard.getContext(), R.color.title2));

            holder.binding.leftCard.setStrokeWidth(0);

            // A new listener per bind ties the click to this slot and this holder.
            holder.binding.leftCard.setOnClickListener(new AdapterClickListener(this, holder, appointmentSlotModel));

        } else {
            holder.binding.captionText.setText(null);
            holder.binding.leftCard.setOnClickListener(null);
        }

    }
}
