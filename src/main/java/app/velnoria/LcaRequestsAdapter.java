/*
 * RecyclerView adapter for VelnoRia requests shown as chip cards. onCreateViewHolder inflates the
 * row layout and resolves its child views into a ChipCardBinding. onBindViewHolder fills the
 * texts, status chip colors and visibility from one request, then attaches two ChatClickListener
 * instances that call onJoinCallListener or onChatListener. The requests list starts empty and is
 * a public field that callers can replace.
 */
package app.velnoria;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ViewInflater;
import app.common.LocalizationManager;
import app.ui.binding2.ChipCardBinding;

import com.lorvonex.core.AppointmentModel;
import com.lorvonex.core.VelnoRia;
import com.lorvonex.core.model.DoctorModel;
import com.lorvonex.core.model.VideoChatModel;
import com.lorvonex.se7etak.ApplicationClass;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

public final class LcaRequestsAdapter extends RecyclerView.Adapter<LcaRequestsAdapter.VelnoRiaViewHolder> {

    @Override
    public LcaRequestsAdapter.VelnoRiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.lca_request_layout, parent, false);
        // id is updated before each lookup, so when the chain stops it names the first missing
        // view for the error below.
        int id = R.id.chip_status;
        Chip chip = (Chip)ViewBindings.findChildViewById(view, id);
        if (chip != null) {
            // The layout root must be a MaterialCardView; it is passed to the binding twice.
            MaterialCardView card = (MaterialCardView)view;
            id = R.id.text_dash;
            AppCompatTextView dashText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (dashText != null) {
                id = R.id.text_date;
                AppCompatTextView dateText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (dateText != null) {
                    id = R.id.text_join_the_call;
                    AppCompatTextView joinText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                    if (joinText != null) {
                        id = R.id.text_request_id;
                        AppCompatTextView requestIdText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                        if (requestIdText != null) {
                            id = R.id.text_type;
                            AppCompatTextView typeText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                            if (typeText != null) {
                                ChipCardBinding binding = new ChipCardBinding(card, chip, card, dashText, dateText, joinText, requestIdText, typeText);
                                return new LcaRequestsAdapter.VelnoRiaViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required child is missing; getResourceName turns the failing id into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(LcaRequestsAdapter.VelnoRiaViewHolder holder, int position) {
        VelnoRia model = this.requests.get(position);
        String date = model.creationDate;
        // A null field clears the view's text.
        if (date != null) {
            holder.binding.tvDetails1.setText(date);
        } else {
            holder.binding.tvDetails1.setText(null);
        }

        String type = model.typeName;
        if (type != null) {
            holder.binding.tvDetails4.setText(type);
        } else {
            holder.binding.tvDetails4.setText(null);
        }

        TextView titleText = holder.binding.tvDetails3;
        AppointmentModel appointmentData = model.appointment;
        kotlin.Unit result = null;
        DoctorModel doctorData;
        String doctorName;
        String title;
        // Uses the dr_s format with the doctor's name only when appointment, doctor and name are
        // all non-null. Otherwise it uses the request format with requestId, so a request with an
        // appointment but no doctor name still gets a request title.
        if (appointmentData != null && (doctorData = appointmentData.doctor) != null && (doctorName = doctorData.name) != null) {
            title = String.format(LocalizationManager.instance.getString(R.string.dr_s), Arrays.copyOf(new Object[]{doctorName}, 1));
        } else {
            title = String.format(LocalizationManager.instance.getString(R.string.request), Arrays.copyOf(new Object[]{model.requestId}, 1));
        }
        titleText.setText(title);

        String status = model.statusName;
        if (status != null) {
            holder.binding.chip.setText(status);
        } else {
            holder.binding.chip.setText(null);
        }

        String color;
        // ApplicationClass.darkMode picks which color string is used. A null color leaves the
        // chip's current text color as it is, and a string that Color.parseColor rejects throws
        // IllegalArgumentException.
        if (ApplicationClass.darkMode) {
            color = model.statusColorDarkMode;
            if (color != null) {
                holder.binding.chip.setTextColor(Color.parseColor(color));
            }
        } else {
            color = model.statusColor;
            if (color != null) {
                holder.binding.chip.setTextColor(Color.parseColor(color));
            }
        }

        Chip statusChip = holder.binding.chip;
        // The background reuses the chip's text color with alpha 51, so it follows whichever color
        // was just set.
        statusChip.setChipBackgroundColor(statusChip.getTextColors().withAlpha(51));
        AppointmentModel appointment = model.appointment;
        if (appointment != null) {
            Number statusId = appointment.statusId;
            if (statusId != null) {
                int statusValue = statusId.intValue();
                // Statuses 7 and 8 show the join-call action instead of the status chip.
                boolean joinable = statusValue == 7 || statusValue == 8;
                // Exactly one of the join text and the chip is shown.
                holder.binding.tvDetails2.setVisibility(joinable ? View.VISIBLE : View.GONE);
                holder.binding.chip.setVisibility(joinable ? View.GONE : View.VISIBLE);
                result = kotlin.Unit.INSTANCE;
            }
        }

        // result stays null when there is no appointment or no statusId; then the chip is shown
        // and the join text hidden, as for any non-joinable status.
        if (result == null) {
            holder.binding.tvDetails2.setVisibility(View.GONE);
            holder.binding.chip.setVisibility(View.VISIBLE);
        }

        TextView joinText = holder.binding.tvDetails2;
        // The join text gets the (adapter, model) constructor and the card gets the (model,
        // adapter) one; the argument order decides which callback a click reaches.
        joinText.setOnClickListener(new ChatClickListener(this, model));
        FrameLayout card = holder.binding.container;
        card.setOnClickListener(new ChatClickListener(model, this));
    }

    @Override
    public int getItemCount() {
        return this.requests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    /**
     * ChatClickListener invokes these with a VideoChatModel; both are public and mutable, so they
     * can be swapped after construction.
     */
    public Function1<? super VideoChatModel, kotlin.Unit> onJoinCallListener;
    public Function1<? super VideoChatModel, kotlin.Unit> onChatListener;
    /**
     * Starts as Kotlin's shared EmptyList, so getItemCount is 0 until a caller assigns a new list.
     */
    public List<VelnoRia> requests;

    public LcaRequestsAdapter(Function1<? super VideoChatModel, kotlin.Unit> onJoinCallListener, Function1<? super VideoChatModel, kotlin.Unit> onChatListener) {
        this.onJoinCallListener = onJoinCallListener;
        this.onChatListener = onChatListener;
        this.requests = (List) EmptyList.INSTANCE;
    }

    public final class VelnoRiaViewHolder extends RecyclerView.ViewHolder {

        public final ChipCardBinding binding;

        public VelnoRiaViewHolder(ChipCardBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

}
