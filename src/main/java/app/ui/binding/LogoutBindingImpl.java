/*
 * Connects the logout button to the bound LogoutViewModel: each click posts a resource with
 * Status.SUCCESS and the text "logout" to the model's event. setVariable ORs bit 0 into dirtyFlags
 * and invalidateAll sets it to bit 1, each requesting a rebind. executeBindings attaches the click
 * listener on a full rebind; no model values are written into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltevex.fawrypay.utils.Status;

import logout.LogoutViewModel;
import listener.ClickHandler;
import app.checkout.Resource;
import androidx.databinding.DataBindingComponent;

public class LogoutBindingImpl extends LogoutBinding implements ClickHandler.ClickCallback {
    @Nullable
    public final View.OnClickListener clickCallback;
    /**
     * Bit 1 means full rebind and bit 0 a view-model change; -1 lasts only until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public LogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, the root layout at 0 and the logout button at 1, with no id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.logoutButton.setTag(null);
        ConstraintLayout clLogout = (ConstraintLayout) bindings[0];
        clLogout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickHandler(this);
        // Runs after clickCallback is assigned, so the scheduled rebind has a listener to attach.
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
        // Id 2 stores the view model and marks bit 0; executeBindings acts only on bit 1, so a new
        // model changes no views, but onClick reads it directly.
        if (2 == variableId) {
            this.viewModel = (LogoutViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on the full-rebind bit.
        if ((dirtyFlags & 2L) != 0) {

            this.logoutButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        LogoutViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            // Builds a Resource from Status.SUCCESS, 0, the text "logout" and null and posts it to
            // the model's event; a click with no model bound is ignored.
            viewModel.event.postValue(new Resource<>(Status.SUCCESS, 0, "logout", null));
        }
    }
}
