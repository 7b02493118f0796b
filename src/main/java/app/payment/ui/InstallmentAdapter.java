/*
 * RecyclerView adapter that shows one row per element of the given list. It inflates
 * item_instalemnt for each row and leaves each row's content to the view holder's bind for that
 * position. It also keeps a nullable selected plan that callers can read and replace.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources.LayoutIds;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder> {
    private final Context mContext;
    /**
     * Only its size is used here, to set the row count; it is held by reference, so a caller that
     * changes it must notify the adapter.
     */
    private final ArrayList<Object> data;

    /**
     * May be null; in this class only the getter reads it, and setting it does not redraw any row.
     */
    private Integer selectedPlan;

    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final void bind(int position) {
            }
        public  InstallmentViewHolder( View itemView) {
            super(itemView);
            // Throws at once if itemView is null rather than failing later.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public InstallmentAdapter(Context mContext, ArrayList<Object> data, Integer SelectedPlan) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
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
        Intrinsics.checkNotNullParameter(InstallmentViewHolder, "holder");
        // All per-row binding goes through the holder, keyed only by position.
        InstallmentViewHolder.bind(position);
    }

    @Override
    public InstallmentViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets layout params from it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_instalemnt, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new InstallmentAdapter.InstallmentViewHolder(inflate);
    }

    public final void setSelectedPlan(Integer num) {
        selectedPlan = num;
    }
}
