/*
 * Two-way binds the username and password inputs to the matching fields of the bound
 * CredentialsViewModel and hands login button clicks to a ClickHandler created with this object as
 * its callback. setVariable ORs bit 0 into dirtyFlags and invalidateAll sets it to bit 1, each
 * requesting a rebind. executeBindings takes and clears the flags under the lock, copies the
 * model's fields into the inputs, and on a full rebind attaches the text watchers and the click
 * listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import credentials.CredentialsViewModel;
import listener.ClickHandler;
import androidx.databinding.DataBindingComponent;
import app.resources.ViewIds;

public class CredentialsBindingImpl extends CredentialsBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener clickCallback;
    /**
     * Bit 1 means full rebind and bit 0 a view-model change; the -1 start value is replaced by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final Button loginButton;
    /**
     * On each text change copies the username text into the view model, skipped while none is
     * bound; passwordListener does the same for the password.
     */
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(usernameInput);
            CredentialsViewModel model = viewModel;
            if ((model != null)) {
                model.username = value;
            }
        }
    };
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            CredentialsViewModel model = viewModel;
            if ((model != null)) {
                model.password = value;
            }
        }
    };

    static {
        sViewsWithIds.put(ViewIds.textView2, 4);
        sViewsWithIds.put(ViewIds.textView3, 5);
    }

    public CredentialsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CredentialsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Username comes from slot 1 and password from slot 2; the local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2]);
        TextView textView2 = (TextView) bindings[4];
        TextView textView3 = (TextView) bindings[5];
        this.usernameInput.setTag(null);
        this.passwordInput.setTag(null);
        ConstraintLayout clCredentials = (ConstraintLayout) bindings[0];
        clCredentials.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickHandler(this);
        // Must follow the listener creation, because the rebind it schedules attaches
        // clickCallback to the button.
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
        // Id 2 stores the view model, marks bit 0, notifies property 2 and requests a rebind; any
        // other id is rejected with false.
        if (2 == variableId) {
            this.viewModel = (CredentialsViewModel) variable;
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
            // Copying and clearing under the lock lets changes made during binding set new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUsername = null;
        java.lang.String viewModelPassword = null;
        CredentialsViewModel viewModel = this.viewModel;

        // Mask 3 covers a model change or a full rebind; with no model bound both strings stay
        // null.
        if ((dirtyFlags & 3L) != 0) {


            if (viewModel != null) {
                // read viewModel.username
                viewModelUsername = viewModel.username;
                // read viewModel.password
                viewModelPassword = viewModel.password;
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.usernameInput, viewModelUsername);
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        // Watchers and the click listener are installed only on bit 1, so a model change alone
        // does not reattach them.
        if ((dirtyFlags & 2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            this.loginButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        CredentialsViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            // Always ends in a NullPointerException.
            throw null;
        }
    }
}
