/*
 * Declares the logout button and the bindable LogoutViewModel for a logout layout;
 * LogoutBindingImpl supplies the button and sends its clicks to the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import logout.LogoutViewModel;

public abstract class LogoutBinding extends ViewDataBinding {
    @NonNull
    public final Button logoutButton;
    @Bindable
    public LogoutViewModel viewModel;

    public LogoutBinding(Object bindingComponent, View view, int cl, Button logoutButton) {
        super(bindingComponent, view, cl);
        this.logoutButton = logoutButton;
    }

}
