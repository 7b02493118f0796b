/*
 * Binds each LabModel in labs to a BranchItemBinding row with name, price, logo and an optional
 * fees line, then styles its stroke from selectedLab. Selection compares whole models with
 * Objects.equals, so it relies on LabModel's equals rather than on an id. The address and divider
 * are hidden on every row, and all three texts get title2 on every bind. Clicks go to an
 * AdapterClickListener that receives the adapter, the model and the holder.
 */
package labtest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AdapterClickListener;

import app.adapter.CardViewHelper;
import app.ui.binding2.BranchItemBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service.model.LabModel;

import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import kotlin.Unit;

/**
 * Lists labs with logo, name and price; the selected lab gets a colored stroke.
 * The "fees not included" text is shown when {@code feesIncluded} is true.
 */
public final class LabListAdapter extends RecyclerView.Adapter<LabListAdapter.LabListViewHolder> {

    public final boolean hidePrice;
    /**
     * Only Boolean.TRUE shows feesNotIncludedText. Null and false both hide it.
     */
    public final Boolean feesIncluded;
    public final Function4<LabModel, Integer, List<LabModel>, LabListAdapter, Unit> clickListener;

    /**
     * This starts as Kotlin's read-only empty list, so rows appear only after a new list is
     * assigned and the adapter is notified.
     */
    public List<LabModel> labs = EmptyList.INSTANCE;
    /**
     * Compared with Objects.equals against each row's model. When null, it matches no non-null
     * model, so no row gets a stroke.
     */
    public LabModel selectedLab;

    public LabListAdapter(
            Boolean feesIncluded,
            boolean hidePrice,
            Function4<? super LabModel, ? super Integer, ? super List<LabModel>, ? super LabListAdapter, Unit> clickListener
    ) {
        this.feesIncluded = feesIncluded;
        this.hidePrice = hidePrice;
        // Unchecked cast; erased generics mean no runtime check happens here.
        this.clickListener = (Function4<LabModel, Integer, List<LabModel>, LabListAdapter, Unit>) clickListener;
    }

    @NonNull
    @Override
    public LabListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent.
        BranchItemBinding binding = BranchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LabListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LabListViewHolder holder, int position) {
        LabModel labModel = labs.get(position);

        // This is set on every bind, so a recycled row never keeps the visibility of its earlier
        // lab.
        holder.binding.feesNotIncludedText.setVisibility(Objects.equals(feesIncluded, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        holder.binding.labNameText.setText(labModel.name);

        // A null totalPrice clears priceText; otherwise 120 renders as "120.0", or as empty text
        // when hidePrice is set.
        if (labModel.totalPrice != null) {
            double priceValue = labModel.totalPrice.doubleValue();
            if (hidePrice) {
                holder.binding.priceText.setText("");
            } else {
                holder.binding.priceText.setText(String.valueOf(priceValue));
            }
        } else {
            holder.binding.priceText.setText("");
        }
        // Glide is tied to the row's root view. If the load fails, the broken-image drawable
        // replaces the logo.
        Glide.with(holder.binding.getRoot())
                .load(labModel.logo)
                .error(R.drawable.round_broken_image_24)
                .into(holder.binding.labLogo);

        // Both branches hide the divider and address. They differ only in stroke: the selected lab
        // gets 1 px in primary_variant, and every other row gets 0 px.
        if (Objects.equals(selectedLab, labModel)) {
            holder.binding.dividerView.setVisibility(View.GONE);
            holder.binding.addressText.setVisibility(View.GONE);
            holder.binding.cardView.setStrokeWidth(1);
            CardViewHelper.setCardStrokeColor(
                    holder.binding.rootView,
                    R.color.primary_variant,
                    holder.binding.cardView
            );
        } else {
            holder.binding.dividerView.setVisibility(View.GONE);
            holder.binding.addressText.setVisibility(View.GONE);
            holder.binding.addressText.setText("");
            holder.binding.cardView.setStrokeWidth(0);
        }

        // Colors are reapplied on every bind with the same title2 value, so selected and
        // unselected rows share text colors.
        CardTextColors.applyTextColor(
                holder.binding.rootView,
                R.color.title2,
                holder.binding.labNameText
        );
        CardTextColors.applyTextColor(
                holder.binding.rootView,
                R.color.title2,
                holder.binding.priceText
        );
        CardTextColors.applyTextColor(
                holder.binding.rootView,
                R.color.title2,
                holder.binding.feesNotIncludedText
        );

        // A new listener is built per bind so that it captures the current model and holder, not
        // those from an earlier binding of a recycled row.
        holder.binding.cardView.setOnClickListener(new AdapterClickListener(
                this,
                labModel,
                holder
        ));
    }

    @Override
    public int getItemCount() {
        return labs.size();
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a holder created for position 3 is reused
        // only for position 3. Every distinct position inflates its own row.
        return position;
    }

    public final class LabListViewHolder extends RecyclerView.ViewHolder {
        public final BranchItemBinding binding;

        public LabListViewHolder(BranchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
