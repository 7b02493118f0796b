/*
 * Shows appointments in a RecyclerView, one card per item with a formatted start time and up to
 * two action areas. onCreateViewHolder inflates the card and gathers its children into a
 * MaterialCardGridBinding. onBindViewHolder then sets which parts are visible from the item's
 * prescription flag and the adapter-wide showActions switch. Clicks on the middle and right areas
 * go through AppointmentClickListener to the two constructor callbacks.
 */
package ui.subscriptions;

import app.common.DateFormatter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.call.model.AppointmentModel;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding2.MaterialCardGridBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AppointmentAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentViewHolder appointmentViewHolder = (AppointmentViewHolder) holder;
        // These Kotlin checks fail fast if the holder or the list element at position is null.
        Intrinsics.checkNotNullParameter(appointmentViewHolder, "holder");
        AppointmentModel appointmentModel = (AppointmentModel) this.appointments.get(position);
        Intrinsics.checkNotNullParameter(appointmentModel, "item");
        Boolean bool = Boolean.TRUE;
        // Every part is hidden first because holders are recycled; without this, visibility left
        // from an earlier item would carry over. With the flag not true and showActions false, all
        // four stay gone.
        appointmentViewHolder.binding.leftCard.setVisibility(View.GONE);
        appointmentViewHolder.binding.divider.setVisibility(View.GONE);
        appointmentViewHolder.binding.rightLayout.setVisibility(View.GONE);
        appointmentViewHolder.binding.middleLayout.setVisibility(View.GONE);
        // Intrinsics.areEqual treats a null flag as not true, so null behaves like false here.
        if (Intrinsics.areEqual(appointmentModel.prescriptionAvailable, bool) || this.showActions) {
            appointmentViewHolder.binding.leftCard.setVisibility(View.VISIBLE);
            // Visibility by (prescriptionAvailable, showActions): (true,true) shows divider, right
            // and middle; (true,false) shows right only; (false,true) and a null flag with
            // showActions show middle only.
            Pair pair = new Pair(appointmentModel.prescriptionAvailable, Boolean.valueOf(this.showActions));
            // Pair equality compares both components, so this matches only when the flag is
            // exactly Boolean.TRUE and showActions is true.
            if (Intrinsics.areEqual(pair, new Pair(bool, bool))) {
                appointmentViewHolder.binding.divider.setVisibility(View.VISIBLE);
                appointmentViewHolder.binding.rightLayout.setVisibility(View.VISIBLE);
                appointmentViewHolder.binding.middleLayout.setVisibility(View.VISIBLE);
            } else {
                Boolean bool2 = Boolean.FALSE;
                if (Intrinsics.areEqual(pair, new Pair(bool, bool2))) {
                    appointmentViewHolder.binding.rightLayout.setVisibility(View.VISIBLE);
                } else if (this.showActions) {
                    appointmentViewHolder.binding.middleLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // A null appointmentSlot passes null as the time instead of reading fromTime.
        appointmentViewHolder.binding.titleText.setText(DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy '|' hh:mm a", appointmentModel.appointmentSlot != null ? appointmentModel.appointmentSlot.fromTime : null));
        // Listeners are reset on every bind, even for hidden layouts, so a click acts on the
        // current item rather than on a holder's earlier one. Action 0 reaches onSecondaryAction;
        // action 1 reaches onPrimaryAction.
        appointmentViewHolder.binding.middleLayout.setOnClickListener(new AppointmentClickListener(this, appointmentModel, 0));
        appointmentViewHolder.binding.rightLayout.setOnClickListener(new AppointmentClickListener(this, appointmentModel, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // resolves layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_subscription, parent, false);
        // The cast throws ClassCastException if the layout root is not a MaterialCardView.
        MaterialCardView materialCardView = (MaterialCardView) itemView;
        // id always holds the ID being looked up, so the exception names the first missing view.
        int id = R.id.ll_appointment_actions;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
        if (linearLayout != null) {
            id = R.id.ll_chat_history;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
            if (linearLayout2 != null) {
                id = R.id.ll_prescription;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
                if (linearLayout3 != null) {
                    id = R.id.tv_appointment_date;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (textView != null) {
                        id = R.id.tv_appointment_date_time;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (textView2 != null) {
                            id = R.id.v_divider;
                            View divider = ViewBindings.findChildViewById(itemView, id);
                            if (divider != null) {
                                MaterialCardGridBinding materialCardGridBinding = new MaterialCardGridBinding(materialCardView, materialCardView, linearLayout, linearLayout2, linearLayout3, textView, textView2, divider);
                                return new AppointmentAdapter.AppointmentViewHolder(materialCardGridBinding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }


    @Override
    public int getItemCount() {
        return this.appointments.size();
    }

    /**
     * The list is kept by reference, not copied. Only the list is null-checked, so a null callback
     * fails only when its action area is clicked.
     */
    public AppointmentAdapter(List<AppointmentModel> list, boolean showActions, Function1<? super AppointmentModel, Unit> onPrimaryAction, Function1<? super AppointmentModel, Unit> onSecondaryAction) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.appointments = list;
        this.showActions = showActions;
        this.onPrimaryAction = (Function1<AppointmentModel, Unit>) onPrimaryAction;
        this.onSecondaryAction = (Function1<AppointmentModel, Unit>) onSecondaryAction;
    }

    public final class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardGridBinding binding;

        public AppointmentViewHolder(MaterialCardGridBinding materialCardGridBinding) {
            super(materialCardGridBinding.rootView);
            this.binding = materialCardGridBinding;
        }
    }


    public final List<AppointmentModel> appointments;


    /**
     * When true, every item shows its left card and middle area, whatever its prescription flag.
     */
    public final boolean showActions;


    public final Function1<AppointmentModel, Unit> onPrimaryAction;

    public final Function1<AppointmentModel, Unit> onSecondaryAction;
}
