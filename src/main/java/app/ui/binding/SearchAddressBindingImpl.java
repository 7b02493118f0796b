/*
 * Binding for an address-search layout that maps views but binds no data. The constructor gets an
 * 8-slot array from mapBindings, hands the cancel text view to TitleBinding as titleView, and
 * casts the search, cancel and result-list views. setVariable reports id 2 as handled after
 * casting it to AddressSearchViewModel, and executeBindings just clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import search.AddressSearchViewModel;
import androidx.databinding.DataBindingComponent;
import app.resources.ViewIds;

public class SearchAddressBindingImpl extends TitleBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll sets it to 2 and only executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.clSearch, 1);
        sViewsWithIds.put(ViewIds.ivSearch, 2);
        sViewsWithIds.put(ViewIds.edSearch, 3);
        sViewsWithIds.put(ViewIds.ivCancel, 4);
        sViewsWithIds.put(ViewIds.tvCancel, 5);
        sViewsWithIds.put(ViewIds.llRecycler, 6);
        sViewsWithIds.put(ViewIds.rvGoogleAddresses, 7);
    }

    public SearchAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the cancel text at slot 5 as the title view TitleBinding requires.
        super(bindingComponent, root, 0, (TextView) bindings[5]);
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        ConstraintLayout clSearch = (ConstraintLayout) bindings[1];
        EditText edSearch = (EditText) bindings[3];
        ImageView ivCancel = (ImageView) bindings[4];
        ImageView ivSearch = (ImageView) bindings[2];
        LinearLayout llRecycler = (LinearLayout) bindings[6];
        RecyclerView rvGoogleAddresses = (RecyclerView) bindings[7];
        // The root here is a LinearLayout; its lookup tag is cleared before it is linked to this
        // binding.
        LinearLayout rlScreenContainer = (LinearLayout) bindings[0];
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
        // A value of another type under id 2 makes the cast throw; other ids return false.
        if (2 == variableId) {
            AddressSearchViewModel adapter = (AddressSearchViewModel) variable;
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
            // With nothing bound, a rebind only resets the flags so hasPendingBindings turns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
