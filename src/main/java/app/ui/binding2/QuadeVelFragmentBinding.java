/*
 * Implements the data binding for the vital add/edit screen on top of AddEditVitalBinding and
 * tracks pending work in mDirtyFlags. Bit 1 marks a change on the included binding, bit 2 a new
 * view model, and bit 4 a full invalidate. Setters and invalidateAll set bits and request a
 * rebind. executeBindings later snapshots and clears the flags and copies the view model's current
 * details into headerBar. On a full invalidate it also attaches quadeVelListener, and it then runs
 * the included binding's own bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel;
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the vital add/edit screen. It pushes the view model's current details into the included
 * layout and writes edits back through quadeVelListener.
 */
public class QuadeVelFragmentBinding extends AddEditVitalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Remembers the listener last attached to headerBar, so setBindingInverseListener can be given
     * both the old and the new listener when it is replaced.
     */
    public InverseBindingListener headerBarandroidXdatabindingInverseBindingListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are six binding slots. Slots 0 and 1 are the two LinearLayouts, 2 is the header, 3
        // is the included layout_vital_adding placed inside slot 1, 4 is the save button and 5 is
        // the delete button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_vital_adding"}, new int[]{3}, new int[]{com.lorvonex.se7etak.R.layout.layout_vital_adding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorvonex.se7etak.R.id.header, 2);
        sViewsWithIds.put(com.lorvonex.se7etak.R.id.btn_save, 4);
        sViewsWithIds.put(com.lorvonex.se7etak.R.id.btn_delete, 5);
    }

    public QuadeVelFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of six entries, indexed as in the static
        // block, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuadeVelFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1 for the included binding, which is watched as local
        // field 0. The header is bound only if slot 2 was found; otherwise null is passed.
        super(bindingComponent, root, 1
                , (QuadeVelBinding) bindings[3]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[4]
                , (bindings[2]) != null ? TopAppBarBinding.bind((View) bindings[2]) : null
        );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registers headerBar as a contained binding before invalidateAll runs, since
        // invalidateAll calls straight into headerBar.
        setContainedBinding(this.headerBar);
        setRootTag(root);
        // Setting flag 4 makes the first executeBindings both push the details and attach
        // quadeVelListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because bit 4 alone already triggers every branch that bits 1
        // and 2 could.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any flag set or if the included binding reports
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is handled, matching the id sent by notifyPropertyChanged in setViewModel. Any
        // other id returns false, telling the caller the variable was not applied.
        if (5 == variableId) {
            setViewModel((AddEditVitalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddEditVitalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read getCurrentDetails. The listener is not
            // reattached, because that needs bit 4.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included QuadeVelBinding. Any other id returns false, so no
                // rebind is triggered.
                return onChangeHeaderBar(((QuadeVelBinding) object), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeaderBar(QuadeVelBinding HeaderBar, int fieldId) {
        // Only fieldId 0 marks this binding dirty, and other property ids reported by the include
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 on its own triggers no branch in executeBindings beyond the final
            // executeBindingsOn(headerBar).
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuadeVel viewModelCurrentDetails = null;
        AddEditVitalViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 2. 2 & 6 is non-zero, so the details are read
        // and pushed, while 2 & 4 is zero, so the listener branch is skipped. A null view model
        // pushes null into headerBar.
        if ((dirtyFlags & 6L) != 0) {
            // read viewModel.currentDetails
            if (viewModel != null) {
                viewModelCurrentDetails = viewModel.getCurrentDetails();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            this.headerBar.setQuadeVel(viewModelCurrentDetails);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Swaps headerBar's listener from the previously stored one to quadeVelListener. The
            // next statement then records the new one.
            setBindingInverseListener(this.headerBar, headerBarandroidXdatabindingInverseBindingListener, quadeVelListener);
        }
        if ((dirtyFlags & 4L) != 0) {
            headerBarandroidXdatabindingInverseBindingListener = quadeVelListener;
        }
        // Runs headerBar's pending bindings after its QuadeVel has been set, so it shows the new
        // value in the same pass.
        executeBindingsOn(headerBar);
    }

    // Writes the details edited in the included layout back to the view model
    public ViewDataBinding.PropertyChangedInverseListener quadeVelListener = new ViewDataBinding.PropertyChangedInverseListener(6) {
        @Override
        public void onChange() {
            AddEditVitalBinding feature = QuadeVelFragmentBinding.this;
            QuadeVel featureHeaderBarDetails = feature.headerBar.quadeVel;
            AddEditVitalViewModel featureViewModel = feature.mViewModel;
            if (featureViewModel != null) {
                featureViewModel.setCurrentDetails(featureHeaderBarDetails);
            }
        }
    };
}
