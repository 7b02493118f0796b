/*
 * Lists radiology centers as selectable cards, binding each RadiologyCenterModel in items by
 * position to a BranchItemBinding row. A row shows the name, an optional price and a logo loaded
 * through Glide. The model's selected flag switches the card between an outlined state, which
 * reveals a divider and the shared address, and a plain state that hides them. Card taps go to an
 * AdapterClickListener built from this adapter, the item and the holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapter.AdapterClickListener;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardViewHelper;
import app.ui.binding2.BranchItemBinding;
import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.collections.EmptyList;

import labtest.adapters.CardTextColors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class RadiologyCenterAdapter extends RecyclerView.Adapter<RadiologyCenterAdapter.RadiologyCenterViewHolder> {

    public final Function2<RadiologyCenterModel, Integer, Unit> onItemClick;
    /**
     * One address string for the whole adapter, written into whichever card is selected;
     * unselected cards hide the address view instead of clearing it.
     */
    public String address;
    /**
     * Fixed at construction; when true, every price is blanked even if the model carries one.
     */
    public final boolean hidePrice;

    /**
     * Starts as Kotlin's shared empty list, so getItemCount is 0 until the host assigns a list.
     */
    public List<RadiologyCenterModel> items = EmptyList.INSTANCE;

    public RadiologyCenterAdapter(boolean hidePrice, Function2<? super RadiologyCenterModel, ? super Integer, Unit> onItemClick) {
        this.hidePrice = hidePrice;
        this.onItemClick = (Function2<RadiologyCenterModel, Integer, Unit>) onItemClick;
    }

    @NonNull
    @Override
    public RadiologyCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BranchItemBinding binding = BranchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RadiologyCenterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RadiologyCenterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RadiologyCenterModel item = items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");

        BranchItemBinding binding = holder.binding;
        RadiologyCenterAdapter adapter = RadiologyCenterAdapter.this;

        binding.labNameText.setText(item.name);
        // A null price clears priceText so that a recycled view shows no price from an earlier
        // bind.
        Number price = item.price;
        if (price != null) {
            double value = price.doubleValue();
            if (adapter.hidePrice) {
                binding.priceText.setText("");
            } else {
                // The price is printed as a double, so a price of 150 shows as "150.0", with no
                // currency and no rounding.
                binding.priceText.setText(String.valueOf(value));
            }
        } else {
            binding.priceText.setText("");
        }
        // Glide loads the logo into labLogo, tied to the row's root view, and falls back to the
        // default radiology logo when loading fails.
        Glide.with(holder.binding.rootView)
                .load(item.logo)
                .error(R.drawable.img_logo_radio_default)
                .into(binding.labLogo);

        // Both branches set the stroke, the text colors and the visibility of the divider and the
        // address, so a recycled row never keeps the previous item's look; background and text
        // colors match, and only the outline and the extra views differ.
        if (item.selected) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.binding.rootView.getContext(), R.color.card_background));
            // A 1-pixel outline in primary_variant marks the selected card.
            binding.cardView.setStrokeWidth(1);

            MaterialCardView cardView = binding.cardView;
            CardViewHelper.setCardStrokeColor(holder.binding.rootView, R.color.primary_variant, cardView);

            AppCompatTextView labNameText = binding.labNameText;
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.title2, labNameText);

            AppCompatTextView priceText = binding.priceText;
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.title2, priceText);

            View viewDivider = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(viewDivider, "viewDivider");
            viewDivider.setVisibility(View.VISIBLE);

            View addressView = binding.addressText;
            Intrinsics.checkNotNullExpressionValue(addressView, "textAddress");
            addressView.setVisibility(View.VISIBLE);
            binding.addressText.setText(adapter.address);

        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.binding.rootView.getContext(), R.color.card_background));
            // Width 0 removes any outline that the selected state left on this recycled card.
            binding.cardView.setStrokeWidth(0);

            AppCompatTextView labNameText = binding.labNameText;
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.title2, labNameText);

            AppCompatTextView priceText = binding.priceText;
            CardTextColors.applyTextColor(holder.binding.rootView, R.color.title2, priceText);

            View viewDivider = binding.dividerView;
            Intrinsics.checkNotNullExpressionValue(viewDivider, "viewDivider");
            viewDivider.setVisibility(View.GONE);

            View addressView = binding.addressText;
            Intrinsics.checkNotNullExpressionValue(addressView, "textAddress");
            addressView.setVisibility(View.GONE);
        }

        // A new listener is made on every bind, so it always carries the item and holder of the
        // current position.
        binding.cardView.setOnClickListener(new AdapterClickListener(adapter, item, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RadiologyCenterViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final BranchItemBinding binding;

        public RadiologyCenterViewHolder(BranchItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
