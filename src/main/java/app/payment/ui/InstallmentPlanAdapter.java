/*
 * Binds a list of installment plan holders into rows of one shared layout and tracks which plan is
 * selected, by comparing each holder's id with selectedPlan. A plan whose id is -1 is the
 * full-payment row and shows totalAmnt. Every other row works out a monthly amount: it takes the
 * charge-item total from ZaltevexUtils, adds the fees, subtracts the discount, applies the rate
 * once and divides by the months. Fees, discount, totalAmnt and the selection are read at bind
 * time, so setter changes show only after the rows are rebound. Clicking an unselected row stores
 * its id, reports its plan to the listener and redraws every row.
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

import com.zaltevex.fawrypay.models.InstallmentPlan;
import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import payment.model.InstallmentPlanHolder;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentPlanAdapter extends RecyclerView.Adapter<InstallmentPlanAdapter.PlanViewHolder> {

    private final Context mContext;
    private ArrayList<InstallmentPlanHolder> data;
    /**
     * Id of the selected holder, compared with InstallmentPlanHolder.getId(). When it is null no
     * row matches, so every row gets the grey background.
     */
    private Integer selectedPlan;
    /**
     * Fees and discount only change the price used by installment rows. The full-payment row never
     * reads them.
     */
    private double zaltevexFees;
    private double discount;
    /**
     * Shown unchanged on the full-payment row only, through String.valueOf, so 1500 appears as
     * "1500.0 EGP".
     */
    private double totalAmnt;
    private InstallmentPlanSelectionListener callBacks;

    /**
     * The context, list and listener must be non-null or Intrinsics throws; selectedPlan may be
     * null. The list is kept by reference, so later changes to it by the caller show on the next
     * bind.
     */
    public InstallmentPlanAdapter(Context mContext, ArrayList<InstallmentPlanHolder> data, Integer selectedPlan, double zaltevexFees, double discount, double totalAmnt, InstallmentPlanSelectionListener callBacks) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callBacks, "callBacks");
        this.mContext = mContext;
        this.data = data;
        this.selectedPlan = selectedPlan;
        this.zaltevexFees = zaltevexFees;
        this.discount = discount;
        this.totalAmnt = totalAmnt;
        this.callBacks = callBacks;
    }


    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_instalemnt, parent, false);
        return new PlanViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        // Binding lives in the inner holder so that the holder and its click listener can reach
        // the adapter's state through the getters.
        holder.bind(position);
    }

    /**
     * This is an inner class, so it reads the adapter's fields. It looks its views up by id on
     * every bind instead of caching them.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {

        public PlanViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bind(int position) {
            // The row is drawn blue only when a selection exists and it equals this holder's id;
            // otherwise it is set back to grey, because recycled rows keep their old background.
            if (getSelectedPlan() != null && Objects.requireNonNull(getSelectedPlan()).equals(getData().get(position).getId())) {
                ((LinearLayout) itemView.findViewById(ViewIds.llRoot)).setBackground(ResourcesCompat.getDrawable(mContext.getResources(), DrawableResources.blue_round_background, null));
            } else {
                ((LinearLayout) itemView.findViewById(ViewIds.llRoot)).setBackground(ResourcesCompat.getDrawable(mContext.getResources(), DrawableResources.grey_round_background, null));
            }
            InstallmentPlan installmentPlan = getData().get(position).getInstallmentPlan();
            // A holder without a plan fails here with an exception before anything is drawn.
            Intrinsics.checkNotNull(installmentPlan);
            // Id -1 marks the full-payment row. Interest and upfront views are made INVISIBLE, not
            // GONE, so the row keeps its height, and the upfront text is cleared for recycled
            // rows.
            if (installmentPlan.getId() == -1) {
                // when pay full payment
                ((TextView) itemView.findViewById(ViewIds.tvInterest)).setVisibility(View.INVISIBLE);
                ((TextView) itemView.findViewById(ViewIds.tvUpfrontFees)).setVisibility(View.INVISIBLE);
                ((TextView) itemView.findViewById(ViewIds.tvUpfrontFees)).setText("");
                ((TextView) itemView.findViewById(ViewIds.tvDuration)).setText(mContext.getString(StringIds.pay_the_full_amount));
                ((TextView) itemView.findViewById(ViewIds.tvAmount)).setText((new StringBuilder(String.valueOf(getTotalAmnt()))).append(" EGP").toString());
            } else {
                ((TextView) itemView.findViewById(ViewIds.tvInterest)).setVisibility(View.VISIBLE);
                // A missing rate counts as 0%, so the row shows the plain price split over the
                // months.
                double rate = 0.0D;
                if (getData().get(position).getInstallmentPlan() != null) {
                    Double rateValue = getData().get(position).getInstallmentPlan().getRate();
                    rate = rateValue != null ? rateValue : 0.0D;
                }
                // A missing upfront fee counts as 0, which later hides the upfront line.
                double upfrontFees = 0.0D;
                if (getData().get(position).getInstallmentPlan() != null) {
                    Double upFrontFeesValue = getData().get(position).getInstallmentPlan().getUpFrontFees();
                    upfrontFees = upFrontFeesValue != null ? upFrontFeesValue : 0.0D;
                }
                int duration = 0;
                if (getData().get(position).getInstallmentPlan() != null) {
                    duration = getData().get(position).getInstallmentPlan().getNoOfMonths();
                } else {
                    duration = 1;
                }

                // The price comes from the charge-item total in ZaltevexUtils, not from totalAmnt,
                // then has this adapter's fees added and discount taken off.
                double totalOfChargeItems = ZaltevexUtils.INSTANCE.getTotalOfChargeItems();
                // Example: a charge total of 1000, fees of 20 and a discount of 20 give a
                // totalPrice of 1000.
                double totalPrice = totalOfChargeItems + getZaltevexFees() - getDiscount();
                // The upfront fee is a percentage of totalPrice, without interest; for example, 5
                // on 1000 gives 50, shown as "50.00 EGP" with the up-front-fees label.
                double upfrontAmnt = upfrontFees * totalPrice / 100;


                // The rate is applied once to the whole price, not per month: a rate of 10 on 1000
                // gives 1100.
                double rateFees = (totalPrice * rate / 100) + totalPrice;
                // With 12 months, 1100 / 12 is about 91.67 before the truncate helper and the
                // English-locale "%.2f" format, which always uses '.' as the decimal separator.
                double installmentAmnt = rateFees / duration;

                ((TextView) itemView.findViewById(ViewIds.tvDuration)).setText((new StringBuilder()).append((String.valueOf(getData().get(position).getInstallmentPlan().getNoOfMonths()))).append(" ").append((mContext.getString(StringIds.months))).toString());
                ((TextView) itemView.findViewById(ViewIds.tvAmount)).setText((new StringBuilder()).append(String.format(Locale.ENGLISH, "%.2f", ZaltevexUtils.INSTANCE.truncateDoubleTwoDecimal(installmentAmnt))).append(" ").append(("EGP")).toString());
                ((TextView) itemView.findViewById(ViewIds.tvInterest)).setText((new StringBuilder()).append(String.valueOf(rate)).append(mContext.getString(StringIds.percent_interest)).toString());
                // The upfront line shows only for a positive amount; otherwise it is hidden and
                // cleared so a reused row doesn't show the last plan's fee.
                if (upfrontAmnt > 0) {
                    ((TextView) itemView.findViewById(ViewIds.tvUpfrontFees)).setVisibility(View.VISIBLE);
                    ((TextView) itemView.findViewById(ViewIds.tvUpfrontFees)).setText((new StringBuilder()).append(String.format(Locale.ENGLISH, "%.2f", ZaltevexUtils.INSTANCE.roundDoubleTwoDecimal(upfrontAmnt))).append(" ").append("EGP").append(" ").append(mContext.getString(StringIds.up_front_fees)).toString());
                } else {
                    ((TextView) itemView.findViewById(ViewIds.tvUpfrontFees)).setVisibility(View.INVISIBLE);
                    ((TextView) itemView.findViewById(ViewIds.tvUpfrontFees)).setText("");
                }

            }

            ((LinearLayout) this.itemView.findViewById(ViewIds.llRoot)).setOnClickListener(new PlanViewHolder.PlanClickListener(position));
        }

        /**
         * Captures the position bound at this time; each bind sets a new listener, which replaces
         * the row's previous one.
         */
        public final class PlanClickListener implements View.OnClickListener {
            private final int position;

            public PlanClickListener(int position) {
                this.position = position;
            }

            @Override
            public final void onClick(View it) {


                // Clicking the row that is already selected does nothing: no callback and no
                // redraw.
                if (getSelectedPlan() != null && Intrinsics.areEqual(getSelectedPlan(), getData().get(this.position).getId())) {
                } else {
                    // The new id is stored before the callback, so a listener that reads
                    // getSelectedPlan() already sees this choice.
                    setSelectedPlan(getData().get(this.position).getId());
                    InstallmentPlan installmentPlan = getData().get(this.position).getInstallmentPlan();
                    // A holder without a plan still becomes selected but sends no callback.
                    if (installmentPlan != null) {
                        getCallBacks().onInstallmentPlanSelected(installmentPlan);
                    }

                    // Every row is redrawn so the old selection turns grey and the new one blue.
                    InstallmentPlanAdapter.this.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list. setData does not notify, so the caller must call a
        // notify method for the rows to refresh.
        return getData().size();
    }

    public final ArrayList<InstallmentPlanHolder> getData() {
        return data;
    }

    public final void setData(ArrayList<InstallmentPlanHolder> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final Integer getSelectedPlan() {
        return selectedPlan;
    }

    /**
     * Changing the selection does not redraw rows; the highlight moves on the next bind.
     */
    public final void setSelectedPlan(Integer selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public final double getZaltevexFees() {
        return zaltevexFees;
    }

    public final void setZaltevexFees(double zaltevexFees) {
        this.zaltevexFees = zaltevexFees;
    }

    public final double getDiscount() {
        return discount;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final double getTotalAmnt() {
        return totalAmnt;
    }

    public final void setTotalAmnt(double totalAmnt) {
        this.totalAmnt = totalAmnt;
    }

    public final InstallmentPlanSelectionListener getCallBacks() {
        return callBacks;
    }

    public final void setCallBacks(InstallmentPlanSelectionListener callBacks) {
        Intrinsics.checkNotNullParameter(callBacks, "<set-?>");
        this.callBacks = callBacks;
    }
}
