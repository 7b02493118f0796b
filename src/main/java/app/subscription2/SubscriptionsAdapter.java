/*
 * RecyclerView adapter that shows each MySubscriptionModel as a doctor card. Binding fills the
 * doctor name and subtitle and starts a Glide image load into a SubscriptionImageTarget stored on
 * the holder. It then switches the card's fee area to show remaining sessions and expiry date,
 * hides the booking section, and attaches a click dispatcher for the item. All localized text
 * comes from LocalizationManager.instance, which must be set before any row is bound.
 */
package app.subscription2;

import app.adapter.GlideHelper;
import app.adapter.ResourceTextAppender;
import app.adapter.ResourceTextBuilder;
import app.adapters.ClickDispatcher;
import app.common.DateFormatter;
import app.common.LocalizationManager;
import app.ui.binding2.DoctorItemBinding;
import app.ui.list.TextViewHelper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel;
import com.lorvonex.se7etak.call.model.DoctorModel;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.util.Executors;

import kotlin.Unit;

public final class SubscriptionsAdapter extends RecyclerView.Adapter {
    public final Function1<MySubscriptionModel, Unit> onItemClick;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes to the list only show up after the adapter is notified.
     */
    public final List<MySubscriptionModel> subscriptions;

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final DoctorItemBinding binding;
        /**
         * The target of the latest image load for this holder, kept so the next bind can cancel
         * it.
         */
        private SubscriptionImageTarget imageTarget;

        public SubscriptionViewHolder(DoctorItemBinding doctorItemBinding) {
            super(doctorItemBinding.rootView);
            binding = doctorItemBinding;
        }

    }

    public SubscriptionsAdapter(List<MySubscriptionModel> list, Function1<? super MySubscriptionModel, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "list");
        subscriptions = list;
        onItemClick = (Function1<MySubscriptionModel, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubscriptionsAdapter.SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(subscriptionViewHolder, "holder");
        MySubscriptionModel mySubscriptionModel = subscriptions.get(position);
        Intrinsics.checkNotNullParameter(mySubscriptionModel, "item");
        StringBuilder sb = new StringBuilder();
        LocalizationManager localizationManager = LocalizationManager.instance;
        // throwUninitializedPropertyAccessException always throws, so the following throw null is
        // never reached.
        if (localizationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        ResourceTextAppender.appendResourceWithSeparator(localizationManager, R.string.doctor_abbreviation, sb, ' ');
        DoctorModel doctorModel = mySubscriptionModel.doctor;
        // The name line is the localized doctor abbreviation, a space, then the doctor's name, or
        // an empty name when the item has no doctor.
        StringBuilder subtitleBuilder = TextViewHelper.setTextAndCreateBuilder(subscriptionViewHolder.binding.drTitle.tvDrName, sb.append(doctorModel != null ? doctorModel.name : "").toString());
        DoctorModel doctorModel2 = mySubscriptionModel.doctor;
        String degree = "";
        String specialty;
        if (doctorModel2 == null || (specialty = doctorModel2.title) == null) {
            specialty = "";
        }
        StringBuilder subtitleWithSpecialty = subtitleBuilder.append(specialty).append(' ');
        DoctorModel doctorModel3 = mySubscriptionModel.doctor;
        if (doctorModel3 != null) {
            String doctorDegree = doctorModel3.specialityName;
            if (doctorDegree != null) {
                degree = doctorDegree;
            }
        }
        // The subtitle is the builder returned above, then title, a space, then specialityName;
        // e.g. title Consultant and specialityName Cardiology append "Consultant Cardiology", and
        // with no doctor only the space is appended.
        String subtitle = subtitleWithSpecialty.append(degree).toString();
        subscriptionViewHolder.binding.drTitle.tvSpeciality.setText(subtitle);
        // RecyclerView reuses holders, so the previous row's pending load is cleared first;
        // otherwise a slow earlier image could land on this row.
        if (subscriptionViewHolder.imageTarget != null) {
            com.bumptech.glide.Glide.with(subscriptionViewHolder.itemView).clear(subscriptionViewHolder.imageTarget);
        }
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(subscriptionViewHolder.itemView).asDrawable();
        DoctorModel doctorModel4 = mySubscriptionModel.doctor;
        // When the item has no doctor, Glide is given a null model; ic_doctor_default is shown
        // while an image loads.
        com.bumptech.glide.RequestBuilder imageRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) GlideHelper.loadColor(Color.BLACK,
                requestBuilder.load(doctorModel4 != null ? doctorModel4.imagePath : null), true)).placeholder(R.drawable.ic_doctor_default);
        SubscriptionImageTarget imageTarget = new SubscriptionImageTarget(subscriptionViewHolder);
        // Stored before the load starts so the next bind of this holder can clear it.
        subscriptionViewHolder.imageTarget = imageTarget;
        imageRequest.into(imageTarget);
        // Fees are hidden and sessions shown.
        subscriptionViewHolder.binding.drFees.feesPromotionLayout.setVisibility(View.GONE);
        subscriptionViewHolder.binding.drFees.subscriptionExpirationLayout.setVisibility(View.VISIBLE);
        TextView textView = subscriptionViewHolder.binding.drFees.subscriptionText;
        LocalizationManager localizationManager2 = LocalizationManager.instance;
        if (localizationManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        textView.setText(localizationManager2.getString(R.string.remaining_sessions));
        StringBuilder sb2 = new StringBuilder();
        // e.g. remainingSessions 3 puts "3 " in the builder, which is then passed with the
        // localized sessions resource to ResourceTextBuilder.appendResourceString.
        sb2.append(mySubscriptionModel.remainingSessions);
        sb2.append(' ');
        LocalizationManager localizationManager3 = LocalizationManager.instance;
        if (localizationManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        subscriptionViewHolder.binding.drFees.subscriptionFeesText.setText(ResourceTextBuilder.appendResourceString(localizationManager3, R.string.sessions, sb2));
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        // Converts the stored expiration timestamp from the pattern yyyy-MM-dd'T'HH:mm:ss to day,
        // full month name and year.
        subscriptionViewHolder.binding.drFees.subscriptionExpirationDateText.setText(dateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy", mySubscriptionModel.expirationDate));
        // The zeroed margins replace any params from the layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        subscriptionViewHolder.binding.drFees.subscriptionLinearLayout.setLayoutParams(layoutParams);
        // The booking part of the shared doctor item layout is not used in this list.
        subscriptionViewHolder.binding.bookingItem.rootView.setVisibility(View.GONE);
        FrameLayout frameLayout = subscriptionViewHolder.binding.rootView;
        // A new dispatcher per bind ties the click to the item at this position, since the holder
        // may have shown another item before.
        frameLayout.setOnClickListener(new ClickDispatcher(this, mySubscriptionModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the view itself; viewType is ignored
        // because there is a single row type.
        return new SubscriptionViewHolder(DoctorItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
