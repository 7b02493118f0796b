/*
 * Declares the username and password inputs and the bindable CredentialsViewModel for a
 * credentials layout; CredentialsBindingImpl supplies the inputs from its mapped bindings and
 * keeps them in step with the model's fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import credentials.CredentialsViewModel;

public abstract class CredentialsBinding extends ViewDataBinding {
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @Bindable
    public CredentialsViewModel viewModel;

    public CredentialsBinding(Object bindingComponent, View view, int cl, EditText usernameInput, EditText passwordInput) {
        super(bindingComponent, view, cl);
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
    }

}
