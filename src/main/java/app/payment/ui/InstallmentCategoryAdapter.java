/*
 * Drives a two-level list in which each row shows a category title and hosts a nested RecyclerView
 * of that category's plans, backed by a new PlanListAdapter on every bind. The adapter acts as the
 * listener for every child adapter it creates. On a click it records the chosen plan and its
 * category and row, asks for a full rebind, and forwards the click to the outer listener. During
 * that rebind each child adapter receives the selected plan, and the selected category's nested
 * list is scrolled to the clicked row.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.zaltevex.fawrypay.models.ForsaCreateTrxResponse;
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Parent adapter for installment categories
 */
public final class InstallmentCategoryAdapter extends RecyclerView.Adapter<InstallmentCategoryAdapter.CategoryViewHolder> implements PlanListAdapter.OnPlanClickListener {



    /**
     * Categories to show; a category's plan list may be null. Must not be null itself, since
     * getItemCount and binding dereference it.
     */
    private List<ForsaCreateTrxResponse> list;


    /**
     * Outer listener; it gets every plan click after the selection has been recorded, so it must
     * not be null.
     */
    private final PlanListAdapter.OnPlanClickListener onChildItemClick;
    /**
     * Copied into each child adapter at bind time; the setter does not rebind, so a new value
     * reaches only rows bound later.
     */
    private double zaltevexFees;
    private double downPayment;

    public final double getDownPayment() {
        return this.downPayment;
    }

    public final void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public final double getZaltevexFees() {
        return this.zaltevexFees;
    }

    public final void setZaltevexFees(double zaltevexFees) {
        this.zaltevexFees = zaltevexFees;
    }

    /**
     * Index of the category holding the last clicked plan; null until the first click, and no
     * category is scrolled while it is null.
     */
    private Integer selectedCategory;
    /**
     * Row inside the selected category used as the scroll target; when null the target falls back
     * to 0.
     */
    private Integer selectedPosition;
    /**
     * Passed to every child adapter so it can highlight the row whose id matches.
     */
    private ForsaInstallmentPlanModels installmentPlan;

    public InstallmentCategoryAdapter(List<ForsaCreateTrxResponse> list, PlanListAdapter.OnPlanClickListener onChildItemClick, double zaltevexFees, double downPayment) {

        super();
        this.list = list;
        this.onChildItemClick = onChildItemClick;
        this.zaltevexFees = zaltevexFees;
        this.downPayment = downPayment;
    }

    /**
     * Inflated without attaching to parent, because RecyclerView attaches item views itself.
     */
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_forsa_parent_recycler, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        ForsaCreateTrxResponse category = list.get(position);
        ArrayList<ForsaInstallmentPlanModels> plans = category.getForsaInstallmentPlanModels();
        // When a category has no plan list, the title and child adapter already on the holder are
        // left unchanged.
        if (plans != null) {
            holder.getTextViewCategory().setText(category.getTitle());
            // Passing this as the listener routes child clicks through onChildClick before they
            // reach the outer listener.
            PlanListAdapter orderRecyclerAdapter = new PlanListAdapter(position,
                    this.installmentPlan, plans, this, this.zaltevexFees, this.downPayment);
            RecyclerView childRecycler = holder.getChildRecycler();
            childRecycler.setAdapter(orderRecyclerAdapter);

        }
        // Only the selected category's nested list is scrolled; for example, after a click on row
        // 3 of category 2, binding position 2 scrolls its child list to 3.
        if (this.selectedCategory != null && position == this.selectedCategory.intValue()) {
            RecyclerView childRecycler = holder.getChildRecycler();
            Integer selected = this.selectedPosition;
            int scrollPosition = selected != null ? selected.intValue() : 0;
            childRecycler.scrollToPosition(scrollPosition);
        }

    }

    /**
     * Records the clicked plan, category index and row, and requests a rebind so each child
     * adapter is rebuilt with the new selection. It then passes the same three values on
     * unchanged.
     */
    public void onChildClick(ForsaInstallmentPlanModels plan, int categoryPosition, int position) {
        this.installmentPlan = plan;
        this.notifyDataSetChanged();
        this.selectedCategory = categoryPosition;
        this.selectedPosition = position;
        this.onChildItemClick.onChildClick(plan, categoryPosition, position);
    }

    /**
     * Holds the title view and the nested RecyclerView, each looked up once by id.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View itemView) {
            super(itemView);
            TextView titleView = (TextView) itemView.findViewById(ViewIds.tv_category_title);
            this.textViewCategory = titleView;
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.recycler_child);
            this.childRecycler = recyclerView;
        }


        private TextView textViewCategory;
        private RecyclerView childRecycler;

        public final RecyclerView getChildRecycler() {
            return this.childRecycler;
        }

        public final void setChildRecycler(RecyclerView childRecycler) {

            this.childRecycler = childRecycler;
        }

        public final TextView getTextViewCategory() {
            return textViewCategory;
        }

        public final void setTextViewCategory(TextView textViewCategory) {
            this.textViewCategory = textViewCategory;
        }
    }

    public final List<ForsaCreateTrxResponse> getList() {
        return this.list;
    }

    /**
     * Swaps the backing list without notifying RecyclerView; the caller must request a refresh.
     */
    public final void setList(List<ForsaCreateTrxResponse> list) {

        this.list = list;
    }

    public final ForsaInstallmentPlanModels getInstallmentPlan() {
        return this.installmentPlan;
    }

    /**
     * Sets the highlighted plan without notifying; it is applied on the next bind.
     */
    public final void setInstallmentPlan(ForsaInstallmentPlanModels installmentPlan) {
        this.installmentPlan = installmentPlan;
    }
}
