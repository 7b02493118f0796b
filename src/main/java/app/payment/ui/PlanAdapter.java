/*
 * Lists payment plans held as TenureList items, one row each, showing tenor in months, admin fees
 * with currency, and the monthly amount. The row whose plan matches selectedPlan is highlighted. A
 * tap stores that row's plan as selectedPlan and then hands it to OnPlanClickListener. setList and
 * setSelectedPlan only replace fields, so rows change on screen only after the caller notifies the
 * adapter.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevex.fawrypay.models.TenureList;

import java.util.ArrayList;

import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    /**
     * Receives the tapped plan; checked non-null in the constructor, so each click can call it
     * directly.
     */
    private final OnPlanClickListener valuPlansClick;
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setList; setList swaps in the caller's list by
     * reference.
     */
    private ArrayList<TenureList> list = new ArrayList<TenureList>();
    /**
     * Null means no row is highlighted; a match is decided by monthly amount and tenor, not by
     * object identity.
     */
    private TenureList selectedPlan=null;
    public PlanAdapter(OnPlanClickListener valuPlansClick, Context context) {
        super();
        Intrinsics.checkNotNullParameter(valuPlansClick, "valuPlansClick");
        Intrinsics.checkNotNullParameter(context, "context");
        this.valuPlansClick = valuPlansClick;
        this.context = context;
    }
    public final Context getContext() {
        return this.context;
    }
    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return this.list.isEmpty() ? 0 : this.list.size();
    }
    public final TenureList getSelectedPlan() {
        return selectedPlan;
    }
    public final OnPlanClickListener getValuPlansClick() {
        return this.valuPlansClick;
    }
    @Override
    public void onBindViewHolder(PlanViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TenureList plan = list.get(position);
        Intrinsics.checkNotNullExpressionValue(plan, "list[position]");
        // Tenor then the months string, e.g. tenor 12 gives "12 " followed by the months text.
        holder.getTextViewDuration().setText(plan.getTenorMonth() + " " + context.getString(StringIds.months));

        // Reads as admin-fees label, fee value, currency code, each joined by one space.
        holder.getTextViewFees().setText(context.getString(StringIds.admin_fees) + " " +
                plan.getAdminFees() + " " +  context.getString(StringIds.currency_code));
        holder.getTextViewAmount().setText(plan.getEmi() + " " + context.getString(StringIds.egp_month));
        // Interest is always hidden and fees always shown, set on every bind because holders are
        // reused between rows.
        holder.getTextViewInterest().setVisibility(View.GONE);
        holder.getTextViewFees().setVisibility(View.VISIBLE);

        // The plan with the selected monthly amount and tenor gets the highlighted background
        if (selectedPlan != null && Intrinsics.areEqual(selectedPlan.getEmi(), list.get(position).getEmi())
                && Intrinsics.areEqual(selectedPlan.getTenorMonth(), list.get(position).getTenorMonth())) {
            LinearLayout llRoot = holder.itemView.findViewById(ViewIds.llRoot);
            Intrinsics.checkNotNullExpressionValue(llRoot, "holder.itemView.llRoot");
            llRoot.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), DrawableResources.blue_round_background, null));

        } else {
            // The else branch resets a recycled row to grey; without it a row that was once blue
            // would keep that background.
            LinearLayout llRoot2 = holder.itemView.findViewById(ViewIds.llRoot);
            Intrinsics.checkNotNullExpressionValue(llRoot2, "holder.itemView.llRoot");
            llRoot2.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), DrawableResources.grey_round_background, null));

        }
        // The listener keeps the position given at bind time and looks the plan up in the current
        // list when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Selection is stored before the callback, so the listener can already read it
                // through getSelectedPlan; this alone does not repaint the backgrounds.
                PlanAdapter.this.setSelectedPlan(PlanAdapter.this.list.get(position));
                OnPlanClickListener valuPlansClick = PlanAdapter.this.getValuPlansClick();
                TenureList clickedPlan = PlanAdapter.this.list.get(position);
                Intrinsics.checkNotNullExpressionValue(clickedPlan, "list[position]");
                valuPlansClick.onValuPlanClick(clickedPlan);
            }
        });
    }

    @Override
    public PlanViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the same item_instalemnt layout as InstallmentAdapter; attachToRoot is false
        // because RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_instalemnt,parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…nstalemnt, parent, false)");
        return new PlanViewHolder(view);
    }

    /**
     * Rejects null, then replaces the list without notifying, so call a notify method afterwards.
     */
    public final void setList(ArrayList<TenureList> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.list = arrayList;
    }

    /**
     * Null clears the highlight on the next bind; any non-null plan is compared only by monthly
     * amount and tenor.
     */
    public final void setSelectedPlan(TenureList tenureList) {
        this.selectedPlan = tenureList;
    }
    /**
     * Looks up the four text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewAmount;
        private  TextView textViewDuration;
        private  TextView textViewFees;
        private  TextView textViewInterest;
        public PlanViewHolder( View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each check throws if the layout lacks the id, so a missing view fails when the
            // holder is made rather than on bind.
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
        public final TextView getTextViewAmount() {
            return this.textViewAmount;
        }
        public final TextView getTextViewDuration() {
            return this.textViewDuration;
        }
        public final TextView getTextViewFees() {
            return this.textViewFees;
        }
        public final TextView getTextViewInterest() {
            return this.textViewInterest;
        }
        public final void setTextViewDuration(TextView textView) {
            // The setters reject null, so the getters never return null to onBindViewHolder.
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewDuration = textView;
        }
        public final void setTextViewFees(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewFees = textView;
        }
        public final void setTextViewInterest(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewInterest = textView;
        }
    }

    /**
     * Called once per tap with that row's plan, after the adapter has stored it as the selection.
     */
    public interface OnPlanClickListener {
        void onValuPlanClick(TenureList tenureList);
    }
}
