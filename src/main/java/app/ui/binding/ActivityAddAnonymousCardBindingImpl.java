/*
 * Two-way binds four EditText inputs to the cardNumber, expiry, cvv and name fields of the bound
 * AddAnonymousCardActivity. setActivity ORs bit 0 into dirtyFlags and invalidateAll sets it to the
 * full-rebind bit 1; each then requests a rebind. executeBindings takes and clears the flags under
 * the lock, copies the activity's fields into the inputs, and on a full rebind also attaches text
 * watchers whose inverse listeners write edited text back into the activity. The constructor takes
 * views out of the array built by mapBindings, using sViewsWithIds for views that have an id but
 * no binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltevex.fawrypay.ui.activities.add_anonymous_card_activity.AddAnonymousCardActivity;
import com.zaltevex.fawrypay.ui.custom_views.BackImageView;

import androidx.databinding.DataBindingComponent;
import app.resources.ViewIds;

public class ActivityAddAnonymousCardBindingImpl extends ActivityAddAnonymousCardBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L; // bit 0: activity changed, bit 1: full rebind pending
    /**
     * Run by the watcher attached in executeBindings: copies the card number text into the
     * activity, and does nothing while no activity is bound.
     */
    public InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(cardNumberInput);
            AddAnonymousCardActivity activity = ActivityAddAnonymousCardBindingImpl.this.activity;
            if ((activity != null)) {
                activity.cardNumber = value;
            }
        }
    };
    /**
     * The expiry, cvv and name listeners follow the same pattern, each writing its own activity
     * field.
     */
    public InverseBindingListener expiryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(expiryInput);
            AddAnonymousCardActivity activity = ActivityAddAnonymousCardBindingImpl.this.activity;
            if ((activity != null)) {
                activity.expiry = value;
            }
        }
    };
    public InverseBindingListener cvvListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(cvvInput);
            AddAnonymousCardActivity activity = ActivityAddAnonymousCardBindingImpl.this.activity;
            if ((activity != null)) {
                activity.cvv = value;
            }
        }
    };
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(nameInput);
            AddAnonymousCardActivity activity = ActivityAddAnonymousCardBindingImpl.this.activity;
            if ((activity != null)) {
                activity.name = value;
            }
        }
    };

    static {
        // Slots 5 to 8 follow slots 0 to 4, which hold the root and the four bound inputs; the
        // constructor reads slots 6 and 7 for the back button and title.
        sViewsWithIds.put(ViewIds.rlHeader, 5);
        sViewsWithIds.put(ViewIds.ivBack, 6);
        sViewsWithIds.put(ViewIds.textView16, 7);
        sViewsWithIds.put(ViewIds.btnConfirm, 8);
    }

    public ActivityAddAnonymousCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 9-slot array; null for the includes
        // argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAddAnonymousCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the base: card number 1, name 2, cvv 3, expiry 4, back button 6, title
        // 7. The local field count is 0 because no observable fields are tracked, matching
        // onFieldChange returning false.
        super(bindingComponent, root, 0, (TextView) bindings[7], (EditText) bindings[1], (EditText) bindings[4], (EditText) bindings[3], (EditText) bindings[2], (BackImageView) bindings[6]);
        RelativeLayout rlHeader = (RelativeLayout) bindings[5];
        TextView textView16 = (TextView) bindings[7];
        // Clears the lookup tags from the bound views once they have been found.
        this.cardNumberInput.setTag(null);
        this.expiryInput.setTag(null);
        this.cvvInput.setTag(null);
        this.nameInput.setTag(null);
        ConstraintLayout rlScreenContainer = (ConstraintLayout) bindings[0];
        rlScreenContainer.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full rebind, which fills the inputs and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means executeBindings still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 1 already triggers everything bit 0 would, since
            // executeBindings tests both with mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is routed to setActivity; any other id is reported as unhandled with false.
        if (1 == variableId) {
            setActivity((AddAnonymousCardActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable AddAnonymousCardActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0 refreshes only the input texts; the watchers stay as the full rebind attached
            // them.
            dirtyFlags |= 1L;
        }
        // Notifies property-change callbacks registered on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means changes arriving during binding set fresh bits
        // and cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataActivityName = null;
        java.lang.String dataCvv = null;
        java.lang.String dataActivityCardNumber = null;
        AddAnonymousCardActivity activity = this.activity;
        java.lang.String dataActivityExpiry = null;

        // Mask 3 matches either an activity change or a full rebind; with no activity bound all
        // four values stay null.
        if ((dirtyFlags & 3L) != 0) {


            if (activity != null) {
                // read activity.cvv
                dataCvv = activity.cvv;
                // read activity.cardNumber
                dataActivityCardNumber = activity.cardNumber;
                // read activity.expiry
                dataActivityExpiry = activity.expiry;
                // read activity.name
                dataActivityName = activity.name;
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // Runs before the watchers are attached below, so the first full rebind does not echo
            // these values back into the activity.
            TextViewBindingAdapter.setText(this.cardNumberInput, dataActivityCardNumber);
            TextViewBindingAdapter.setText(this.expiryInput, dataActivityExpiry);
            TextViewBindingAdapter.setText(this.cvvInput, dataCvv);
            TextViewBindingAdapter.setText(this.nameInput, dataActivityName);
        }
        // Watchers are attached only on bit 1, so later activity changes alone do not attach them
        // again.
        if ((dirtyFlags & 2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, cardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.expiryInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, expiryListener);
            TextViewBindingAdapter.setTextWatcher(this.cvvInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cvvListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
        }
    }
}
