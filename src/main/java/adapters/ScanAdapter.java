/*
 * Lists scans as selectable cards, binding each ScanModel in scans by position to a
 * ScanListItemBinding row that shows a name and a short description in the app's current language.
 * A model's selected flag switches the card between an outlined state with a visible check icon
 * and a plain state with a muted description. Every card tap goes to an AdapterClickListener given
 * the item, this adapter and the holder. The adapter also keeps a selectedScans list and a
 * callback that takes a list of scans.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AdapterClickListener;

import app.adapter.CardViewHelper;
import app.common.LocalizationManager;
import app.ui.binding2.ScanListItemBinding;
import com.lorvonex.core.database.model.ScanModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import labtest.adapters.CardTextColors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanViewHolder> {

    public List<ScanModel> scans;
    public final Function1<List<ScanModel>,Unit> onItemClick;
    /**
     * Starts empty in the constructor; onBindViewHolder reads only each model's selected flag, not
     * this list.
     */
    public List<ScanModel> selectedScans;

    @NonNull
    @Override
    public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ScanListItemBinding binding = ScanListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ScanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ScanModel item = scans.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ScanListItemBinding binding = holder.binding;
        ScanAdapter adapter = ScanAdapter.this;

        // LocalizationManager.instance must be set before any row binds; while it is null the bind
        // fails with UninitializedPropertyAccessException, and the throw null after that call is
        // never reached because the call always throws.
        LocalizationManager localization = LocalizationManager.instance;
        if (localization == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // For language "ar" the Arabic name is shown, with an empty string when it is null; every
        // other language shows the default name.
        binding.nameText.setText(Intrinsics.areEqual(localization.getLanguage(), "ar") ?
                (item.arName != null ? item.arName : "") :
                item.name);
        LocalizationManager localizationForDescription = LocalizationManager.instance;
        if (localizationForDescription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // The description uses the same language test, but the Arabic value gets no fallback of
        // its own.
        binding.descriptionText.setText(Intrinsics.areEqual(localizationForDescription.getLanguage(), "ar") ?
                item.arShortDescription :
                item.shortDescription);

        if (item.selected) {

            // Selected cards get a 1-pixel primary_variant outline, title2 text on both lines and
            // a visible check icon.
            binding.secondCard.setStrokeWidth(1);
            MaterialCardView secondCard = binding.secondCard;
            CardViewHelper.setCardStrokeColor(binding.rootView, R.color.primary_variant, secondCard);

            AppCompatTextView nameText = binding.nameText;
            CardTextColors.applyTextColor(binding.rootView, R.color.title2, nameText);

            AppCompatTextView descriptionText = binding.descriptionText;
            CardTextColors.applyTextColor(binding.rootView, R.color.title2, descriptionText);

            View imageSelected = holder.binding.selectedIcon;
            Intrinsics.checkNotNullExpressionValue(imageSelected, "binding.imageSelected");
            imageSelected.setVisibility(View.VISIBLE);

        } else {

            // Each property set in the selected branch is reset here, so a recycled row loses its
            // outline and icon, and the description drops to the neutral color.
            binding.secondCard.setStrokeWidth(0);

            AppCompatTextView nameText = binding.nameText;
            CardTextColors.applyTextColor(binding.rootView, R.color.title2, nameText);

            AppCompatTextView descriptionText = binding.descriptionText;
            CardTextColors.applyTextColor(binding.rootView, R.color.netural_400, descriptionText);

            View imageSelected = holder.binding.selectedIcon;
            Intrinsics.checkNotNullExpressionValue(imageSelected, "binding.imageSelected");
            imageSelected.setVisibility(View.GONE);
        }

        binding.secondCard.setOnClickListener(new AdapterClickListener(item, adapter, holder));
    }

    public ScanAdapter(Function1<? super List<ScanModel>, Unit> onItemClick) {
        this.onItemClick = (Function1<List<ScanModel>, Unit>) onItemClick;
        this.scans = new ArrayList<>();
        this.selectedScans = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return scans.size();
    }

    public final class ScanViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ScanListItemBinding binding;

        public ScanViewHolder(ScanListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
