/*
 * Binds each LabModel in labs to a card built by hand from area_item_layout, showing name, price
 * and a logo loaded through Glide. The look of a card depends on three public mutable fields
 * (address, selectedLab, selectedBranch). A card gets the address row and a stroke only when four
 * things hold: its lab id matches selectedLab, selectedLab.selected is true, one of its branches
 * has selectedBranch's id, and address is non-null. Nothing in the adapter calls a notify method
 * after these fields or labs change, so whoever sets them has to refresh the list. Clicks go to a
 * ClickDispatcher that receives the adapter and the bound item.
 */
package labtest.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.CardViewHelper;
import app.adapter.ViewInflater;
import app.adapters.ClickDispatcher;
import app.ui.binding2.VitalCardBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaData;
import com.lorvonex.se7etak.prilania.domain.model.BranchModel;
import com.lorvonex.se7etak.service.model.LabModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import kotlin.Unit;

/**
 * Lists labs of an area with logo, name and price. When the selected lab has
 * the selected branch among its branches and an address is set, the card shows
 * that address and a colored stroke.
 */
public final class LabAreaAdapter extends RecyclerView.Adapter<LabAreaAdapter.LabAreaViewHolder> {

    /**
     * Text for the address row. When null, a lab and branch that otherwise match still get the
     * plain, unstroked look.
     */
    public String address;
    /**
     * Matched by id, not by equals. Its selected flag must be exactly Boolean true, so a null or
     * false flag leaves every card unselected.
     */
    public LabModel selectedLab;
    /**
     * Matched by id against the bound item's branches. When it is null, the id compared is null,
     * which matches only a branch whose own id is null.
     */
    public BranchModel selectedBranch;

    /**
     * When true, the price text is blanked even if totalPrice is set.
     */
    public final boolean hidePrice;
    /**
     * Neither area nor clickListener is read in the bind path. They are public, and the
     * ClickDispatcher built in onBindViewHolder receives this adapter.
     */
    public final AreaData area;
    public final Function2<LabModel, AreaData, Unit> clickListener;

    public List<LabModel> labs;

    public LabAreaAdapter(
            boolean hidePrice,
            AreaData area,
            Function2<? super LabModel, ? super AreaData, Unit> clickListener
    ) {
        this.hidePrice = hidePrice;
        this.area = area;
        // The cast only narrows the wildcard type. Generics are erased, so it cannot fail at this
        // point.
        this.clickListener = (Function2<LabModel, AreaData, Unit>) clickListener;
        // labs starts as Kotlin's read-only empty singleton, so getItemCount is 0 and mutating it
        // from Java throws. Assign a new list instead of adding to this one.
        labs = EmptyList.INSTANCE;
    }

    @NonNull
    @Override
    public LabAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false, so RecyclerView attaches the card
        // itself. The root is cast to MaterialCardView and used as both card arguments of the
        // binding.
        View view = ViewInflater.inflate(parent, R.layout.area_item_layout, parent, false);
        MaterialCardView card = (MaterialCardView) view;
        // Resolved child ids are reported if a required view is missing
        int missingId = R.id.image_lab_logo;
        // The lookups are nested, so missingId always names the first view not found. For example,
        // if the logo and linear_layout exist but text_address does not, the fall-through reports
        // text_address.
        AppCompatImageView logoImage = ViewBindings.findChildViewById(view, R.id.image_lab_logo);
        if (logoImage != null) {
            missingId = R.id.linear_layout;
            LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(view, R.id.linear_layout);
            if (linearLayout != null) {
                missingId = R.id.text_address;
                AppCompatTextView addressText = ViewBindings.findChildViewById(view, R.id.text_address);
                if (addressText != null) {
                    missingId = R.id.text_lab_name;
                    AppCompatTextView nameText = ViewBindings.findChildViewById(view, R.id.text_lab_name);
                    if (nameText != null) {
                        missingId = R.id.text_price;
                        AppCompatTextView priceText = ViewBindings.findChildViewById(view, R.id.text_price);
                        if (priceText != null) {
                            missingId = R.id.view_divider;
                            View divider = ViewBindings.findChildViewById(view, R.id.view_divider);
                            if (divider != null) {
                                // The same card is passed twice. The stroke set later on
                                // secondaryCard therefore lands on the item's root view.
                                VitalCardBinding binding = new VitalCardBinding(card, card, logoImage, linearLayout,
                                        addressText, nameText, priceText, divider);
                                return new LabAreaViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name, making the exception say
        // which view the layout lacks.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull LabAreaViewHolder holder, int position) {
        // position must be inside labs. If labs is replaced without notifying, get can throw
        // IndexOutOfBoundsException.
        LabModel item = labs.get(position);

        holder.binding.valueText.setText(item.name);

        // With a null totalPrice the price text is cleared. String.valueOf(double) always shows a
        // decimal, e.g. 250 becomes "250.0"; hidePrice blanks it instead.
        if (item.totalPrice != null) {
            double priceValue = item.totalPrice.doubleValue();
            if (hidePrice) {
                holder.binding.unitText.setText("");
            } else {
                holder.binding.unitText.setText(String.valueOf(priceValue));
            }
        } else {
            holder.binding.unitText.setText("");
        }

        // Glide is scoped to the card view. If the load fails, the broken-image drawable replaces
        // the logo.
        Glide.with(holder.binding.rootCard)
                .load(item.logo)
                .error(R.drawable.round_broken_image_24)
                .into(holder.binding.icon);

        // Objects.equals with a boxed true treats a null selected flag as not selected, instead of
        // throwing as unboxing would.
        boolean isItemSelected = selectedLab != null
                && Objects.equals(item.id, selectedLab.id)
                && Objects.equals(selectedLab.selected, true);

        boolean isBranchSelected = false;
        if (isItemSelected && selectedLab != null) {
            Object branchItem = null;
            // A linear scan stops at the first branch whose id equals the selected branch id.
            // item.branches must not be null, or iterator() throws.
            Iterator<BranchModel> iterator = item.branches.iterator();
            while (iterator.hasNext()) {
                Object nextBranch = iterator.next();
                BranchModel currentBranch = (BranchModel) nextBranch;
                BranchModel selected = selectedBranch;
                Object selectedId = selected != null ? selected.id : null;
                if (Objects.equals(selectedId, currentBranch.id)) {
                    branchItem = nextBranch;
                    break;
                }
            }
            // Example: selectedLab id 7 with selected true, item id 7, branches with ids 3 and 5,
            // selectedBranch id 5, address set. The loop stops at 5 and the card shows the
            // address. With address null, the reset below runs instead.
            if (branchItem != null && address != null) {
                isBranchSelected = true;
                holder.binding.divider.setVisibility(View.VISIBLE);
                holder.binding.titleText.setVisibility(View.VISIBLE);
                holder.binding.titleText.setText(address);
                // setStrokeWidth takes pixels, so this draws a 1 px outline.
                holder.binding.secondaryCard.setStrokeWidth(1);
                CardViewHelper.setCardStrokeColor(
                        holder.binding.rootCard,
                        R.color.primary_variant,
                        holder.binding.secondaryCard
                );

            }
        }
        // Holders are recycled, so this reset is needed. Without it, a card that once showed an
        // address and stroke would keep them when rebound to another lab.
        if (!isBranchSelected) {
            holder.binding.divider.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.GONE);
            holder.binding.titleText.setText("");
            holder.binding.secondaryCard.setStrokeWidth(0);
        }

        // A new dispatcher is made on every bind so that it holds the current item rather than
        // whatever the recycled holder showed before.
        holder.binding.secondaryCard.setOnClickListener(new ClickDispatcher(
                this,
                item
        ));
    }

    @Override
    public int getItemCount() {
        return labs.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter. The card is its
     * item view.
     */
    public final class LabAreaViewHolder extends RecyclerView.ViewHolder {
        public final VitalCardBinding binding;

        public LabAreaViewHolder(VitalCardBinding binding) {
            super(binding.rootCard);
            this.binding = binding;
        }
    }
}
