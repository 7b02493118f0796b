/*
 * Keeps a String variable and a TextInputEditText in sync in both directions. setInput stores the
 * value, marks it dirty and requests a rebind, and executeBindings later reads and clears the
 * dirty bits under the object's lock and pushes the value into the field, installing the text
 * watcher only after a full invalidation. Edits the user types reach textWatcher, which reads the
 * field's text and feeds it back through setInput. Every read and write of dirtyFlags in the
 * methods happens inside synchronized (this).
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvonex.se7etak.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextFieldBindingImpl extends InputDataBinding {

    /**
     * Maps a view id to its slot in the array mapBindings returns; slots 0 and 1 are not listed
     * here, so those two views are found through their binding tags instead.
     */
    @Nullable
    public final static SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.title_tv, 2);
        viewIndexes.put(R.id.il_name, 3);
        viewIndexes.put(R.id.suffixText, 4);
    }

    public TextFieldBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapViews(component, root));
    }

    /**
     * Slot 0 is the root ConstraintLayout, 1 the edit text, 2 the title, 3 the TextInputLayout and
     * 4 the suffix text; each cast throws ClassCastException if the layout's view at that slot has
     * another type.
     */
    private TextFieldBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] views) {
        super(component, root, 0, (TextInputEditText) views[1], (TextInputLayout) views[3], (TextView) views[4], (TextView) views[2]);
        // Clearing these tags removes the binding markers that mapBindings used to find the two
        // views that have no entry in viewIndexes.
        this.inputField.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Sets the full-bind bit so the first executeBindings both sets the text and installs the
        // watcher.
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent component, View root) {
        // 5 is the array length, one slot for each index from 0 to 4; no included layouts are
        // passed.
        return ViewDataBinding.mapBindings(component, root, 5, (ViewDataBinding.IncludedLayouts) null, viewIndexes);
    }

    @Override
    public void setInput(@Nullable String input) {
        this.input = input;
        synchronized (this) {
            // Bit 1 means only the input value changed; executeBindings decides from the bits what
            // to redo.
            this.dirtyFlags |= 0x1L;
        }
        // 4 is the binding id of the input variable
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String input = this.input;

        // Mask 3 covers bit 1 from setInput and bit 2 from invalidateAll, so the text is pushed on
        // either; for example, flags 0x1 give 3 & 1 = 1, so the text is set, while 2 & 1 = 0 skips
        // reinstalling the watcher.
        if ((3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputField, input);
        }
        // Only the full-invalidation bit reinstalls the watcher, so it is set once per
        // invalidateAll rather than on every value change.
        if ((dirtyFlags & 2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    /**
     * Runs in the inverse direction: when the user edits inputField, it stores the field's current
     * text as the new input, which sets bit 1 and schedules a rebind.
     */
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(inputField);
            String input = TextFieldBindingImpl.this.input;

            if (TextFieldBindingImpl.this != null)
                TextFieldBindingImpl.this.setInput(inputValue);
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced by bit 2; because mask 3
            // includes bit 2, a pending value change is still pushed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since localFieldCount is 0 in the constructor, so no
        // change is ever reported as handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast means a value for id 4 that is not a String throws ClassCastException; any
        // other id returns false and leaves state untouched.
        if (4 == variableId) {
            setInput((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 0x2;
     * instance initializers run before the constructor body, so that later assignment is not
     * overwritten.
     */
    public long dirtyFlags = -1L;
}
