/*
 * Lists the installment plans of one category, one row per plan. Each row shows the interest rate,
 * admin fees, monthly amount and month count, and its background is blue when the plan's id equals
 * the selected plan's id, grey otherwise. A row click sends the plan, this adapter's
 * categoryPosition and the row's layout position to the listener. The selection is fixed at
 * construction, so changing the highlight requires a new adapter, which InstallmentCategoryAdapter
 * creates on every bind.
 */
package app.payment.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.zaltevex.fawrypay.models.AdminFees;
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels;
import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Child adapter for forsa installment plans
 */

public final class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanViewHolder> {

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list yields zero rows.
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(PlanViewHolder holder, int position) {

        ForsaInstallmentPlanModels plan = list.get(position);
        Integer months_ = plan.getMonths();
        if (months_ != null) {
            months_.intValue();
        }
        Double interest_ = plan.getInterestRate();
        if (interest_ != null) {
            interest_.doubleValue();
        }

        ZaltevexUtils.INSTANCE.getTotalOfChargeItems();

        AdminFees adminFees_ = plan.getAdminFees();
        Double fees_ = null;
        if (adminFees_ != null) {
            fees_ = adminFees_.getValue();
            if (fees_ != null) {
                fees_.doubleValue();
            }
        }

        // Text is built by string concatenation, so a rate of 2.5 renders as "2.5% " plus the
        // localized interest label, and a null value renders as "null".
        holder.getTextViewInterest().
                setText(plan.getCalcInterestRate() + "% " + holder.itemView.getContext().getText(StringIds.interest));

        holder.getTextViewFees().
                setText(holder.itemView.getContext().getText(StringIds.admin_fees) + " " + plan.getCalcAdminFees() + " " + holder.itemView.getContext().getText(StringIds.egp));

        // The fees view is only ever made visible here; when the value is null its visibility
        // stays as the layout or the recycled holder left it.
        if (plan.getCalcAdminFees() != null) {
            holder.getTextViewFees().setVisibility(View.VISIBLE);
        }

        // Monthly amount followed by the localized per-month currency label.
        holder.getTextViewAmount().
                setText(plan.getMonthAmount() + " " + holder.itemView.getContext().getText(StringIds.egp_month));

        holder.getTextViewDuration().setText(plan.getMonths() + " " +
                holder.itemView.getContext().getText(StringIds.months));


        // Grey when there is no selection or the ids differ, blue otherwise. Objects.equals treats
        // two null ids as equal. For example, with a selected id of 7, row id 7 is blue and row id
        // 8 is grey.
        if (list.isEmpty() || selectedPlan == null || !Objects.equals(selectedPlan.getId(), list.get(position).getId())) {
            holder.itemView.<LinearLayout>findViewById(ViewIds.llRoot).setBackground(ResourcesCompat.getDrawable(holder.itemView.getContext().getResources(), DrawableResources.grey_round_background, null));

        } else {
            holder.itemView.<LinearLayout>findViewById(ViewIds.llRoot).setBackground(ResourcesCompat.getDrawable(holder.itemView.getContext().getResources(), DrawableResources.blue_round_background, null));

        }

    }

    /**
     * This category's index in the parent list; echoed back in every click so the parent knows
     * which category the row belongs to.
     */
    private final int categoryPosition;
    /**
     * Compared with each row by id only, not by reference.
     */
    private final ForsaInstallmentPlanModels selectedPlan;
    /**
     * Package-private so the holder's click handler can read the plan at the clicked row.
     */
    final java.util.ArrayList<com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels> list;
    private final app.payment.ui.PlanListAdapter.OnPlanClickListener onChildItemClick;
    private double zaltevexFees;
    private double downPayment;

    public final int getCategoryPosition() {
        return this.categoryPosition;
    }

    public final double getZaltevexFees() {
        return this.zaltevexFees;
    }

    public final void setZaltevexFees(double zaltevexFees) {
        this.zaltevexFees = zaltevexFees;
    }

    public final double getDownPayment() {
        return downPayment;
    }

    public final void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public final app.payment.ui.PlanListAdapter.OnPlanClickListener getOnChildItemClick() {
        return this.onChildItemClick;
    }


    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_instalemnt, parent, false);

        return new PlanViewHolder(itemView);
    }

    /**
     * Stores the given references as they are; list must not be null.
     */
    public PlanListAdapter(
            int categoryPosition,
            ForsaInstallmentPlanModels selectedPlan,
            ArrayList<ForsaInstallmentPlanModels> list,
            OnPlanClickListener onChildItemClick,
            double zaltevexFees,
            double downPayment
                           ) {
        this.categoryPosition = categoryPosition;
        this.selectedPlan = selectedPlan;
        this.list = list;
        this.onChildItemClick = onChildItemClick;
        this.zaltevexFees = zaltevexFees;
        this.downPayment = downPayment;
    }

    /**
     * Caches the four text views per holder, so binding does no repeated id lookups for them.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewInterest;

        public final TextView getTextViewInterest() {
            return textViewInterest;
        }

        public final void setTextViewInterest(TextView textViewInterest) {
            this.textViewInterest = textViewInterest;
        }

        private TextView textViewDuration;

        public final TextView getTextViewDuration() {
            return textViewDuration;
        }

        public final void setTextViewDuration(TextView textViewDuration) {
            this.textViewDuration = textViewDuration;
        }

        private TextView textViewFees;

        public final TextView getTextViewFees() {
            return textViewFees;
        }

        public final void setTextViewFees(TextView textViewFees) {
            this.textViewFees = textViewFees;
        }

        private final TextView textViewAmount;

        public final TextView getTextViewAmount() {
            return textViewAmount;
        }

        public PlanViewHolder(View itemView) {
            super(itemView);
            // Reads the row's layout position at click time, so the plan reported matches the row
            // as currently drawn. The same position is used as the list index and as the position
            // argument.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnPlanClickListener listener = PlanListAdapter.this.getOnChildItemClick();
                    ForsaInstallmentPlanModels clickedPlan = PlanListAdapter.this.list.get(getLayoutPosition());
                    int layoutPosition = getLayoutPosition();
                    int categoryPosition = PlanListAdapter.this.getCategoryPosition();
                    listener.onChildClick(clickedPlan, categoryPosition, layoutPosition);
                }


            });

            TextView textView = (TextView) itemView.findViewById(ViewIds.tvInterest);
            this.textViewInterest = textView;
            textView = (TextView) itemView.findViewById(ViewIds.tvDuration);
            this.textViewDuration = textView;
            textView = (TextView) itemView.findViewById(ViewIds.tvUpfrontFees);
            this.textViewFees = textView;
            TextView amountView = (TextView) itemView.findViewById(ViewIds.tvAmount);
            this.textViewAmount = amountView;
        }


    }

    /**
     * Receives a clicked plan with categoryPosition, the parent list index, and position, the row
     * within that category. InstallmentCategoryAdapter implements it to record the selection
     * before forwarding.
     */
    public interface OnPlanClickListener {

        void onChildClick(ForsaInstallmentPlanModels plan, int categoryPosition, int position);


    }
}
