package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources.LayoutIds;
import qk.c0_2;

/**
 * Row count always follows the size of the data list passed in. That list object is kept, so the
 * caller's later changes are reflected.
 */
public final class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder> {
    private final Context mContext;
    private final ArrayList<Object> data;

    /**
     * May be null. The constructor stores whatever is passed, and setSelectedPlan can replace it
     * at any time.
     */
    private Integer selectedPlan;

    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final void bind(int position) {
            }
        public  InstallmentViewHolder( View itemView) {
            c0_2.j(itemView, "itemView");
            super(itemView);
        }
    }

    public InstallmentAdapter(Context mContext, ArrayList<Object> data, Integer SelectedPlan) {
        c0_2.j(mContext, "mContext");
        c0_2.j(data, "data");
        this.mContext = mContext;
        this.data = data;
        selectedPlan = SelectedPlan;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public final Integer getSelectedPlan() {
        return selectedPlan;
    }

    @Override
    public void onBindViewHolder(InstallmentViewHolder InstallmentViewHolder, int position) {
        c0_2.j(InstallmentViewHolder, "holder");
        InstallmentViewHolder.bind(position);
    }

    @Override
    public InstallmentViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        c0_2.j(parent, "parent");
        // Uses the same row layout as PlanAdapter.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_instalemnt, parent, false);
        c0_2.i(inflate, "view");
        return new InstallmentAdapter.InstallmentViewHolder(inflate);
    }

    public final void setSelectedPlan(Integer num) {
        selectedPlan = num;
    }
}
