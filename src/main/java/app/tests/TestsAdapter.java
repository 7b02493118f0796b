/*
 * RecyclerView adapter that shows LabModel items as selectable cards. items starts as an empty
 * list and selectedItems as a new mutable list. onCreateViewHolder inflates item_test_layout into
 * a CardIconBinding, onBindViewHolder styles each card by the item's selected flag, and each
 * card's click is handed to an AdapterClickListener holding the item, this adapter and the holder.
 */
package app.tests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.adapter.AdapterClickListener;

import app.adapter.CardViewHelper;
import app.adapter.ViewInflater;
import app.ui.binding2.CardIconBinding;

import com.lorvonex.core.database.model.LabModel;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TestsAdapter extends RecyclerView.Adapter {
    public List<LabModel> items;
    public final Function1<List<LabModel>, Unit> onItemClick;
    public List<LabModel> selectedItems;

    public TestsAdapter(Function1<? super List<LabModel>, Unit> onItemClick) {
        this.onItemClick = (Function1<List<LabModel>, Unit>) onItemClick;
        items = EmptyList.INSTANCE;
        selectedItems = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // The row count comes from items alone; selectedItems has no effect on it.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestViewHolder testViewHolder = (TestViewHolder) holder;

        Intrinsics.checkNotNullParameter(testViewHolder, "holder");
        LabModel item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        testViewHolder.binding.labelText.setText(item.getLocalizedName());
        // Selected cards get card_background fill, primary_color text, a 1-pixel primary_color
        // stroke and a visible icon; unselected cards get white fill, netural_400 text, no stroke
        // and a gone icon. Both branches set every one of these properties, because holders are
        // recycled and would otherwise keep the look of the row they showed before.
        if (item.selected) {
            MaterialCardView materialCardView = testViewHolder.binding.innerCard;
            Context context = testViewHolder.binding.rootView.getContext();
            materialCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background));
            TextView textView = testViewHolder.binding.labelText;
            Context context2 = testViewHolder.binding.rootView.getContext();
            textView.setTextColor(ContextCompat.getColor(context2, R.color.primary_color));
            testViewHolder.binding.innerCard.setStrokeWidth(1);
            MaterialCardView materialCardView2 = testViewHolder.binding.innerCard;
            CardViewHelper.setCardStrokeColor(testViewHolder.binding.rootView, R.color.primary_color, materialCardView2);
            testViewHolder.binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            MaterialCardView materialCardView3 = testViewHolder.binding.innerCard;
            Context context4 = testViewHolder.binding.rootView.getContext();
            materialCardView3.setCardBackgroundColor(ContextCompat.getColor(context4, R.color.white));
            TextView textView2 = testViewHolder.binding.labelText;
            Context context5 = testViewHolder.binding.rootView.getContext();
            textView2.setTextColor(ContextCompat.getColor(context5, R.color.netural_400));
            testViewHolder.binding.innerCard.setStrokeWidth(0);
            testViewHolder.binding.iconImage.setVisibility(View.GONE);
        }

        MaterialCardView materialCardView4 = testViewHolder.binding.innerCard;
        // A new listener is set on every bind, replacing the one left by the holder's previous
        // item.
        materialCardView4.setOnClickListener(new AdapterClickListener(
                item, this, testViewHolder)
        );

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflater.inflate(parent, R.layout.item_test_layout, parent, false);
        // The cast assumes the layout root is a MaterialCardView; the same view is passed to the
        // binding as both rootView and innerCard.
        MaterialCardView rootCard = (MaterialCardView) view;
        // missingId follows the lookup in progress, so the error names the first view not found:
        // imageView3 if it is missing, otherwise txt_testName.
        int missingId = R.id.imageView3;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView3);
        if (iconImage != null) {
            missingId = R.id.txt_testName;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.txt_testName);
            if (labelText != null) {
                CardIconBinding cardIconBinding = new CardIconBinding(rootCard, rootCard, iconImage, labelText);
                return new TestViewHolder(cardIconBinding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Throws a NullPointerException carrying the full resource name rather than returning a
        // holder with missing views.
        throw new NullPointerException(message);
    }

    /**
     * Inner, non-static holder; binding gives direct access to the card, label and icon views used
     * in onBindViewHolder.
     */
    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CardIconBinding binding;

        public TestViewHolder(CardIconBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

    }

}
