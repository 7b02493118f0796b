package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding that forwards the QuadeVel variable into the included prescriptionsBlock. Dirty
 * bits: 0x1 means the included binding reported a change, 0x2 means quadeVel was set, and 0x4
 * means invalidate-all.
 */
@SuppressWarnings("ALL")
public class PrescriptionSummaryBinding extends AbstractQuadeVelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

  static{
        // Eight binding slots. Slots 0 and 1 are tagged layouts, slot 3 is the vital_details
        // layout included inside slot 1, and slots 2 and 4 to 7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"vital_details"}, new int[] {3}, new int[] {R.layout.vital_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.prescription_summary_card_view, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.add_by_text, 6);
        sViewsWithIds.put(R.id.doctor_name, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public PrescriptionSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrescriptionSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (MaterialTextView) bindings[5]
            , (TextView) bindings[7]
            , bindings[2] != null ? TopAppBarBinding.bind((View) bindings[2]) : null
            , (MaterialCardView) bindings[4]
            , (QuadeVelBinding2) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Links the included binding to this one before the first rebind is requested.
        setContainedBinding(this.prescriptionsBlock);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings pushes quadeVel even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so 0x4 replaces any bits already set. The included
                // block is invalidated too.
                mDirtyFlags = 0x4L;
        }
        prescriptionsBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any bit is set here, or when the included block has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (prescriptionsBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the binding id of the quadeVel variable
        if (6 == variableId) {
            setQuadeVel((QuadeVel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuadeVel(@Nullable QuadeVel QuadeVel) {
        this.mQuadeVel = QuadeVel;
        synchronized(this) {
            // Sets only the quadeVel bit. Observers of id 6 are notified before a rebind is
            // scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        prescriptionsBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuadeVelInternal((QuadeVelBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuadeVelInternal(QuadeVelBinding2 QuadeVelInternal, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock. A setter running during the bind then re-dirties
            // the flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuadeVel quadeVel = mQuadeVel;

        // 0x6 covers the quadeVel bit and the invalidate-all bit. A change reported only by
        // the included block (0x1) skips the setter and just re-executes the block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.prescriptionsBlock.setQuadeVel(quadeVel);
        }
        // Always runs, so the included block applies its own pending changes even when nothing
        // here was dirty.
        executeBindingsOn(prescriptionsBlock);
    }
}
