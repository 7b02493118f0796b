/*
 * Connects a confirm button to the bound SettingsViewModel2: a click posts a resource with
 * Status.SUCCESS and the text "settings" to the model's event. The constructor maps a 3-slot
 * array, keeps the button and creates a ClickHandler with this object as its callback.
 * invalidateAll then schedules a full rebind in which executeBindings attaches that listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltevex.fawrypay.utils.Status;

import settings.SettingsViewModel2;
import listener.ClickHandler;
import app.checkout.Resource;
import androidx.databinding.DataBindingComponent;
import app.resources.ViewIds;

public class SettingsBindingImpl extends SettingsBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener clickCallback;
    @NonNull
    public final Button confirmButton;
    /**
     * Bit 1 means full rebind and bit 0 a model change; -1 lasts only until the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.textView, 2);
    }

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views go to the base, so the bindings are mapped in the body after super.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        TextView textView = (TextView) bindings[2];
        ConstraintLayout clSettings = (ConstraintLayout) bindings[0];
        clSettings.setTag(null);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickHandler(this);
        // Comes after clickCallback is set, so the rebind attaches a non-null listener.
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
        // Marks only bit 0, which executeBindings ignores; the new model takes effect when onClick
        // reads the field.
        if (2 == variableId) {
            this.viewModel = (SettingsViewModel2) variable;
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
        // The click listener is attached only on the full-rebind bit.
        if ((dirtyFlags & 2L) != 0) {

            this.confirmButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        SettingsViewModel2 viewModel = this.viewModel;
        if ((viewModel != null)) {
            // Builds a Resource from Status.SUCCESS, 0, the text "settings" and null; a click with
            // no model bound is ignored.
            viewModel.event.postValue(new Resource<>(Status.SUCCESS, 0, "settings", null));
        }
    }
}
