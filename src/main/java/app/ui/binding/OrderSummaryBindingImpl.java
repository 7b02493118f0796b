/*
 * Binding for an order-summary layout that maps its views but binds no data. The constructor
 * builds a 12-slot array with mapBindings and casts each slot to the view type it expects.
 * setVariable reports id 2 as handled after casting the value to AppViewModel, and executeBindings
 * only clears dirtyFlags. It extends AbstractBinding, whose extra constructor argument is ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevex.fawrypay.ui.custom_views.BackImageView;

import app.state2.AppViewModel;
import androidx.databinding.DataBindingComponent;
import app.resources.ViewIds;

public class OrderSummaryBindingImpl extends AbstractBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read by hasPendingBindings; only invalidateAll and executeBindings change it after
     * construction.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.rlHeader, 1);
        sViewsWithIds.put(ViewIds.ivBack, 2);
        sViewsWithIds.put(ViewIds.tvOrderCount, 3);
        sViewsWithIds.put(ViewIds.rvItems, 4);
        sViewsWithIds.put(ViewIds.txtSubTotal, 5);
        sViewsWithIds.put(ViewIds.tvSubTotal, 6);
        sViewsWithIds.put(ViewIds.txtTax, 7);
        sViewsWithIds.put(ViewIds.tvTax, 8);
        sViewsWithIds.put(ViewIds.txtTotal, 9);
        sViewsWithIds.put(ViewIds.tvTotal, 10);
        sViewsWithIds.put(ViewIds.btnConfirm, 11);
    }

    public OrderSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are passed to the base, so mapping can happen in the body after super instead
        // of through a delegating constructor.
        super(bindingComponent, root, 0, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        TextView btnConfirm = (TextView) bindings[11];
        BackImageView ivBack = (BackImageView) bindings[2];
        RelativeLayout rlHeader = (RelativeLayout) bindings[1];
        RecyclerView rvItems = (RecyclerView) bindings[4];
        TextView tvOrderCount = (TextView) bindings[3];
        TextView tvSubTotal = (TextView) bindings[6];
        TextView tvTax = (TextView) bindings[8];
        TextView tvTotal = (TextView) bindings[10];
        TextView txtSubTotal = (TextView) bindings[5];
        TextView txtTax = (TextView) bindings[7];
        TextView txtTotal = (TextView) bindings[9];
        ConstraintLayout rlScreenContainer = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, then links the root back to this binding.
        rlScreenContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is reported as handled after the cast, which throws ClassCastException for a value
        // of another type; every other id returns false.
        if (2 == variableId) {
            AppViewModel adapter = (AppViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A rebind here only clears the flags, so hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
