/*
 * Declares the bindable SettingsViewModel2 for a settings layout; SettingsBindingImpl stores it in
 * setVariable and reads it when its confirm button is clicked.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import settings.SettingsViewModel2;

public abstract class SettingsBinding extends ViewDataBinding {

    @Bindable
    public SettingsViewModel2 viewModel;

    public SettingsBinding(Object bindingComponent, View view, int cl) {
        super(bindingComponent, view, cl);
    }

}
