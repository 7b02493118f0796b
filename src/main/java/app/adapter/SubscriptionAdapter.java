/*
 * Binds subscription rows. Each row shows the doctor's prefixed name, the title and specialty, a
 * circle-cropped avatar loaded by Glide, the remaining sessions and a formatted expiration date.
 * The item list and the click callback come from the caller; a row click goes through
 * AdapterClickListener to that callback with the model and the row binding. onCreateViewHolder
 * inflates the row and assembles its binding by hand, failing when a required child view is
 * absent. Each holder remembers its avatar target so that a rebind can cancel the earlier image
 * load.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.common.DateFormatter;
import app.common.LocalizationManager;
import app.ui.binding2.DoctorItemBinding;
import app.ui.binding2.ExpandableListBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel;
import com.lorvonex.se7etak.call.model.DoctorModel;

import kotlin.jvm.functions.Function2;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import kotlin.Unit;

import com.bumptech.glide.util.Executors;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Read directly for count and binding, so the list held here must not change without a
     * matching notify call.
     */
    public final List<MySubscriptionModel> items;
    public final Function2<MySubscriptionModel, ExpandableListBinding, Unit> onItemClick;

    public SubscriptionAdapter(List<MySubscriptionModel> items, Function2<? super MySubscriptionModel, ? super ExpandableListBinding, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = (Function2<MySubscriptionModel, ExpandableListBinding, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
        MySubscriptionModel item = this.items.get(position);
        StringBuilder sb = new StringBuilder();
        // The name line is the localized abbreviation, a space and the name, so a name "X" gives
        // "<abbreviation> X".
        ResourceTextAppender.appendResourceWithSeparator(LocalizationManager.instance, R.string.doctor_abbreviation, sb, ' ');
        DoctorModel doctor = item.doctor;
        // A missing doctor or name leaves only the prefix. Title and specialty below fall back to
        // "" too.
        String name = doctor != null && doctor.name != null ? doctor.name : "";
        sb.append(name);
        viewHolder.binding.includedBar.drTitle.tvDrName.setText(sb.toString());
        viewHolder.binding.includedBar.drTitle.cvView.setVisibility(View.VISIBLE);
        StringBuilder sb2 = new StringBuilder();
        DoctorModel doctor2 = item.doctor;
        String title = doctor2 != null ? doctor2.title : null;
        if (title == null) title = "";
        sb2.append(title);
        // Title and specialty are joined by one space; with both missing the text is a single
        // space.
        sb2.append(' ');
        DoctorModel doctor3 = item.doctor;
        String specialty = doctor3 != null ? doctor3.specialityName : null;
        if (specialty == null) specialty = "";
        sb2.append(specialty);
        viewHolder.binding.includedBar.drTitle.tvSpeciality.setText(sb2.toString());
        RequestBuilder<Drawable> requestBuilder = Glide.with(viewHolder.itemView).asDrawable();
        DoctorModel doctor4 = item.doctor;
        String imageUrl = doctor4 != null ? doctor4.imagePath : null;
        // The avatar is circle-cropped with a black border, and the default doctor drawable shows
        // while the image loads.
        RequestBuilder target = (RequestBuilder) ((RequestBuilder) GlideHelper.loadColor(Color.BLACK, requestBuilder.load(imageUrl), true)).placeholder(R.drawable.ic_doctor_default);
        // A recycled holder may still have a load pending from an earlier row. Clearing it keeps
        // that load from later replacing this row's avatar.
        if (viewHolder.avatarTarget != null) {
            Glide.with(viewHolder.itemView).clear(viewHolder.avatarTarget);
        }
        viewHolder.avatarTarget = new DrawableViewTarget(viewHolder);
        target.into(viewHolder.avatarTarget);
        viewHolder.binding.includedBar.drFees.feesPromotionLayout.setVisibility(View.GONE);
        viewHolder.binding.includedBar.drFees.subscriptionExpirationLayout.setVisibility(View.VISIBLE);
        TextView sessionsLabel = viewHolder.binding.includedBar.drFees.subscriptionText;
        sessionsLabel.setText(LocalizationManager.instance.getString(R.string.sessions));
        StringBuilder sb3 = new StringBuilder();
        // Remaining sessions, a space and the localized word, so 3 gives "3 <sessions>".
        sb3.append(item.remainingSessions);
        sb3.append(' ');
        viewHolder.binding.includedBar.drFees.subscriptionFeesText.setText(ResourceTextBuilder.appendResourceString(LocalizationManager.instance, R.string.sessions, sb3));
        TextView dateLabel = viewHolder.binding.includedBar.drFees.subscriptionExpirationText;
        dateLabel.setText(LocalizationManager.instance.getString(R.string.date));
        // Converts a timestamp in year-month-day-T-time form into day, full month name and year.
        viewHolder.binding.includedBar.drFees.subscriptionExpirationDateText.setText(DateFormatter.INSTANCE.formatDate("yyyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy", item.expirationDate));
        // Resets the subscription block to full width with no margins each time the row is bound.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        viewHolder.binding.includedBar.drFees.subscriptionLinearLayout.setLayoutParams(layoutParams);
        // The booking part of the shared doctor layout is hidden in subscription rows.
        viewHolder.binding.includedBar.bookingItem.rootView.setVisibility(View.GONE);
        // A new listener on each bind captures this row's current model and holder.
        viewHolder.binding.rootView.setOnClickListener(new AdapterClickListener(this, item, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_previous_subscription, parent, false);
        // Id reported when a required child view is missing.
        int i = R.id.el_subscription_appointments;
        ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(inflate, R.id.el_subscription_appointments);
        if (expandableLayout != null) {
            i = R.id.layout_doctor;
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.layout_doctor);
            if (findChildViewById != null) {
                DoctorItemBinding bind = DoctorItemBinding.bind(findChildViewById);
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_subscription_appointments);
                if (recyclerView != null) {
                    // The root of the inflated layout must be a LinearLayout for this cast to
                    // succeed.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    ExpandableListBinding expandableListBinding = new ExpandableListBinding(linearLayout, expandableLayout, bind, recyclerView);
                    return new SubscriptionViewHolder(expandableListBinding);
                }
                // Reached only when the recycler view is missing.
                i = R.id.rv_subscription_appointments;
            }
        }
        // Thrown when any required child view is missing, for example "Missing required view with
        // ID: " followed by the resource name of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final ExpandableListBinding binding;
        /**
         * Last Glide target used for this holder, or null before its first bind; the next bind
         * clears it.
         */
        DrawableViewTarget avatarTarget;

        public SubscriptionViewHolder(ExpandableListBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
