/*
 * RecyclerView adapter that shows one card per LabModel. onCreateViewHolder inflates the row and
 * binds its child views, and onBindViewHolder styles the card by the lab's selected flag, shows a
 * price when it is set and nonzero, loads the logo with Glide into a per-holder LabImageTarget and
 * attaches a click listener built from the adapter and the lab. The list is kept by reference, not
 * copied, so the caller's later changes to it are what getItemCount and binding see.
 */
package labs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.GlideHelper;
import app.adapter.ViewInflater;
import app.common.LocalizationManager;
import app.navigation2.AdapterClickListener;
import app.ui.binding2.ItemLabsLayoutBinding;

import booking.ui.LabelUpdater;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service.model.LabModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.util.Executors;

import kotlin.Unit;

public final class LabsAdapter extends RecyclerView.Adapter<LabsAdapter.LabViewHolder> {
    public final boolean showBadge;
    /**
     * Stored through an unchecked cast from Function1<? super LabModel, Unit>; this holds because
     * a function accepting any supertype of LabModel also accepts a LabModel.
     */
    public final Function1<LabModel, Unit> onItemClick;
    public LabModel selectedLab;
    public final List<LabModel> labs;

    public LabsAdapter(List<LabModel> list, boolean showBadge, Function1<? super LabModel, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.labs = list;
        this.showBadge = showBadge;
        this.onItemClick = (Function1<LabModel, Unit>) onItemClick;
    }

    public int getItemCount() {
        return this.labs.size();
    }

    public void onBindViewHolder(LabViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LabModel labModel = this.labs.get(position);
        Intrinsics.checkNotNullParameter(labModel, "item");
        // Selected cards get a one-pixel stroke in the primary color on the card background;
        // unselected ones get a white background with stroke width 0, which hides whatever stroke
        // color is left from an earlier bind.
        if (labModel.selected) {
            holder.binding.root.setCardBackgroundColor(holder.binding.root.getContext().getColor(R.color.card_background));
            holder.binding.root.setStrokeWidth(1);
            holder.binding.root.setStrokeColor(holder.binding.root.getContext().getColor(R.color.primary_color));
        } else {
            holder.binding.root.setCardBackgroundColor(holder.binding.root.getContext().getColor(R.color.white));
            holder.binding.root.setStrokeWidth(0);
        }
        holder.binding.textLabName.setText(labModel.name);
        // Null and a price equal to 0.0 both hide the price. For 150.0 the builder holds "150.0",
        // which updateLabel receives together with the currency string resource and the price
        // view.
        if (labModel.totalPrice != null && !Intrinsics.areEqual(labModel.totalPrice, 0.0)) {
            TextView textView = holder.binding.price;
            int currencyRes = R.string.egp;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(labModel.totalPrice);
            LocalizationManager localizationManager = LocalizationManager.instance;
            if (localizationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            LabelUpdater.updateLabel(localizationManager, currencyRes, stringBuilder, textView);
            textView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the price's space, so rows keep the same layout
            // with or without a price.
            holder.binding.price.setVisibility(View.INVISIBLE);
        }
        // The logo loads into a LabImageTarget tied to this holder, which sets the drawable on its
        // image view when it arrives. A rebound row drops its earlier request first.
        if (holder.imageTarget != null) {
            com.bumptech.glide.Glide.with(holder.binding.root).clear(holder.imageTarget);
        }
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) GlideHelper.loadColor(0, com.bumptech.glide.Glide.with(holder.binding.root).load(labModel.logo), true);
        // A fresh target per bind, stored on the holder, is what the clear call above finds on the
        // next bind of this holder.
        holder.imageTarget = new LabImageTarget(holder);
        requestBuilder.into(holder.imageTarget);
        if (this.showBadge) {
            holder.binding.homeVisitFees.setVisibility(View.VISIBLE);
        }
        FrameLayout frameLayout = holder.binding.root;
        // The listener is rebuilt on every bind, so a recycled row reports the lab it now shows.
        frameLayout.setOnClickListener(new AdapterClickListener(this, labModel));
    }

    public LabViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewInflater.inflate(viewGroup, R.layout.item_labs_layout, viewGroup, false);
        // The row's root must be a MaterialCardView, or this cast throws ClassCastException.
        MaterialCardView materialCardView = (MaterialCardView) view;
        // missingId is set to each view's ID just before looking it up, so at the throw it names
        // the first view not found; if the image view is absent, the message ends with the
        // imageView resource name.
        int missingId = R.id.homeVisitFees;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.homeVisitFees);
        if (textView != null) {
            missingId = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                missingId = R.id.linear_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout);
                if (linearLayout != null) {
                    missingId = R.id.price;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                    if (textView2 != null) {
                        missingId = R.id.text_lab_name;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_lab_name);
                        if (textView3 != null) {
                            ItemLabsLayoutBinding binding = new ItemLabsLayoutBinding(materialCardView, materialCardView, textView, imageView, linearLayout, textView2, textView3);
                            return new LabViewHolder(binding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class LabViewHolder extends RecyclerView.ViewHolder {

        public LabViewHolder(ItemLabsLayoutBinding labsBinding) {
            super(labsBinding.root);
            this.binding = labsBinding;
        }
        public static final int ITEM_TYPE = 0;

        public final ItemLabsLayoutBinding binding;
        private LabImageTarget imageTarget;
    }
}
