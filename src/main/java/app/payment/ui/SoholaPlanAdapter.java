/*
 * Shows Sohola installment plans in the same row layout as the other plan adapter. The list starts
 * empty and is replaced through setList. Each row shows the tenure in months, the admin fees and
 * the monthly amount, and hides the interest line. A row is highlighted when its amount and tenure
 * match selectedPlan. Clicking a row stores it as selected and passes it to
 * SoholaPlanClickListener; this adapter does not redraw rows on a click, so the highlight changes
 * only when the caller refreshes them.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevex.fawrypay.models.SoholaInstallmentPlans;

import java.util.ArrayList;

import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SoholaPlanAdapter extends RecyclerView.Adapter<SoholaPlanAdapter.SoholaPlanViewHolder> {

    private final SoholaPlanClickListener soholaPlansClick;
    private final Context context;
    private ArrayList<SoholaInstallmentPlans> list;
    /**
     * Null means no plan is selected, so every row gets the grey background.
     */
    private SoholaInstallmentPlans selectedPlan;

    public SoholaPlanAdapter(SoholaPlanClickListener soholaPlansClick, Context context) {
        Intrinsics.checkNotNullParameter(soholaPlansClick, "soholaPlansClick");
        Intrinsics.checkNotNullParameter(context, "context");
        this.soholaPlansClick = soholaPlansClick;
        this.context = context;
        // Starts empty, so getItemCount() returns 0 until setList supplies plans.
        this.list = new ArrayList<SoholaInstallmentPlans>();
    }

    @Override
    public SoholaPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_instalemnt, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026nstalemnt, parent, false)");
        return new SoholaPlanAdapter.SoholaPlanViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SoholaPlanAdapter.SoholaPlanViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SoholaInstallmentPlans currentItem  = list.get(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "list[position]");
        // For example, tenure 6 gives "6 " followed by the localized months string.
        String duration = currentItem.getTenureNo() + " " + context.getString(StringIds.months);
        holder.getTextViewDuration().setText(duration);
        // Values are joined through their plain string form, without the two-decimal formatting
        // the other adapter uses.
        String adminFees = context.getString(StringIds.admin_fees) + " " + currentItem.getAdminFees() + " " + context.getString(StringIds.currency_code);
        holder.getTextViewFees().setText(adminFees);
        String amount = currentItem.getInstallmentAmount() + " " + context.getString(StringIds.egp_month);
        holder.getTextViewAmount().setText(amount);
        // The interest line uses GONE, which frees its space. Both visibilities are set on every
        // bind because rows are reused.
        holder.getTextViewInterest().setVisibility(View.GONE);
        holder.getTextViewFees().setVisibility(View.VISIBLE);
        // Selection is matched by installment amount and tenure, not by identity, so only the
        // selected plan is drawn as selected.
        if (this.selectedPlan != null
                && Intrinsics.areEqual(this.selectedPlan.getInstallmentAmount(), list.get(position).getInstallmentAmount())
                && Intrinsics.areEqual(this.selectedPlan.getTenureNo(), list.get(position).getTenureNo())) {
            LinearLayout llRoot = holder.itemView.findViewById(ViewIds.llRoot);
            Intrinsics.checkNotNullExpressionValue(llRoot, "holder.itemView.llRoot");
            llRoot.setBackground(ResourcesCompat.getDrawable(context.getResources(), DrawableResources.blue_round_background, null));
        } else {
            LinearLayout llRoot2 = holder.itemView.findViewById(ViewIds.llRoot);
            Intrinsics.checkNotNullExpressionValue(llRoot2, "holder.itemView.llRoot");
            llRoot2.setBackground(ResourcesCompat.getDrawable(context.getResources(), DrawableResources.grey_round_background, null));
        }
        // The listener captures the final position parameter, and each bind replaces the previous
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            // The selection is stored before the listener runs, so getSelectedPlan() already
            // returns the clicked plan inside the callback.
            selectedPlan = list.get(position);
            SoholaInstallmentPlans currentItem  = list.get(position);
            Intrinsics.checkNotNullExpressionValue(currentItem, "list[position]");
            soholaPlansClick.onSoholaPlanClick(currentItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, otherwise its size.
        return list.isEmpty() ? 0 : list.size();
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter for the new plans
     * to show.
     */
    public final void setList(ArrayList<SoholaInstallmentPlans> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }


    public final SoholaPlanClickListener getSoholaPlansClick() {
        return soholaPlansClick;
    }

    public final Context getContext() {
        return context;
    }

    public final SoholaInstallmentPlans getSelectedPlan() {
        return selectedPlan;
    }

    /**
     * Lets the caller preselect a plan; it is highlighted only after the rows are rebound.
     */
    public final void setSelectedPlan(SoholaInstallmentPlans plan) {
        selectedPlan = plan;
    }


    /**
     * Looks up the four row views once, in the constructor, so binding doesn't search the layout
     * again. The upfront-fees view is reused here to show admin fees.
     */
    public final class SoholaPlanViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewInterest;
        private TextView textViewDuration;
        private TextView textViewFees;
        private final TextView textViewAmount;

        public SoholaPlanViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView tvInterest = itemView.findViewById(ViewIds.tvInterest);
            Intrinsics.checkNotNullExpressionValue(tvInterest, "itemView.tvInterest");
            this.textViewInterest = tvInterest;
            TextView tvDuration = itemView.findViewById(ViewIds.tvDuration);
            Intrinsics.checkNotNullExpressionValue(tvDuration, "itemView.tvDuration");
            this.textViewDuration = tvDuration;
            TextView tvUpfrontFees = itemView.findViewById(ViewIds.tvUpfrontFees);
            Intrinsics.checkNotNullExpressionValue(tvUpfrontFees, "itemView.tvUpfrontFees");
            this.textViewFees = tvUpfrontFees;
            TextView tvAmount = itemView.findViewById(ViewIds.tvAmount);
            Intrinsics.checkNotNullExpressionValue(tvAmount, "itemView.tvAmount");
            this.textViewAmount = tvAmount;
        }

        public final TextView getTextViewInterest() {
            return textViewInterest;
        }

        public final void setTextViewInterest(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewInterest = textView;
        }

        public final TextView getTextViewDuration() {
            return textViewDuration;
        }

        public final void setTextViewDuration(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewDuration = textView;
        }

        public final TextView getTextViewFees() {
            return textViewFees;
        }

        public final void setTextViewFees(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewFees = textView;
        }

        public final TextView getTextViewAmount() {
            return textViewAmount;
        }
    }

    /**
     * Receives the plan object from the clicked row after the adapter has recorded it as selected.
     */
    public interface SoholaPlanClickListener {
       void onSoholaPlanClick(SoholaInstallmentPlans soholaInstallmentPlans);
    }
}
