/*
 * Shows speciality cards in a RecyclerView. Each card is bound by hand from an inflated layout,
 * filled from a SpecialityModel with a name, a doctor count label and an image loaded by Glide,
 * and wired to a ClickDispatcher. The dispatcher carries the adapter and the bound model, so a
 * click can reach onItemClick. The list starts empty and getItemCount follows it.
 */
package app.booking.speciality;

import app.common.LocalizationManager;
import app.adapters.ClickDispatcher;

import app.ui.binding2.CardItemBinding2;

import booking.ui.LabelUpdater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class SpecialityAdapter extends RecyclerView.Adapter<SpecialityAdapter.SpecialityViewHolder> {
    /**
     * Callback given the model of a clicked card; the adapter keeps it for ClickDispatcher to use.
     */
    public @NotNull Function1<? super SpecialityModel, Unit> onItemClick;
    /**
     * Starts as Kotlin's empty list, so getItemCount is 0 until a list is assigned.
     */
    public List<SpecialityModel> specialities = EmptyList.INSTANCE;

    public SpecialityAdapter(@NotNull Function1<? super SpecialityModel, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static final class SpecialityViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding2 binding;

        public SpecialityViewHolder(CardItemBinding2 binding) {
            super(binding.cardRoot);
            this.binding = binding;
        }
    }
    @NonNull
    @Override
    public SpecialityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_speciality, parent, false);
        // The cast requires the layout's root to be a MaterialCardView.
        MaterialCardView cardRoot = (MaterialCardView) view;
        // Tracks the view whose absence is reported
        int missingId = R.id.iv_featured_spec;
        ImageView imageIcon = ViewBindings.findChildViewById(view, R.id.iv_featured_spec);
        if (imageIcon != null) {
            // Each lookup first moves missingId to the next view. If the icon is found but the
            // title is not, the exception names tv_feature_spec_title.
            missingId = R.id.tv_feature_spec_title;
            TextView labelText = ViewBindings.findChildViewById(view, R.id.tv_feature_spec_title);
            if (labelText != null) {
                missingId = R.id.tv_featured_dr_number;
                TextView detailText = ViewBindings.findChildViewById(view, R.id.tv_featured_dr_number);
                if (detailText != null) {
                    // The card root is passed twice, as the binding's root and as its cardRoot
                    // field.
                    CardItemBinding2 binding = new CardItemBinding2(cardRoot, cardRoot, imageIcon, labelText, detailText);
                    return new SpecialityViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialityViewHolder holder, int position) {
        SpecialityModel specialityModel = specialities.get(position);
        holder.binding.labelText.setText(specialityModel.name);

        TextView detailText = holder.binding.detailText;
        // With doctorsCount 12 the builder holds "12 " before LabelUpdater gets it together with
        // the doctors string resource and the detail TextView.
        StringBuilder builder = new StringBuilder().append(specialityModel.doctorsCount).append(' ');
        LocalizationManager localizationManager = LocalizationManager.instance;
        if (localizationManager == null) {
            // This call throws when the manager has not been set, so the throw below is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        LabelUpdater.updateLabel(localizationManager, R.string.doctors, builder, detailText);
        Glide.with(holder.itemView).load(specialityModel.featuredImage)
                .into(holder.binding.imageIcon);


        // A new dispatcher is made on every bind, so a recycled card reports the model it is
        // showing now.
        holder.binding.cardRoot.setOnClickListener(new ClickDispatcher(this, specialityModel));
    }

    @Override
    public int getItemCount() {
        return specialities.size();
    }

}
