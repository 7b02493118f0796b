/*
 * Abstract binding base without view fields that forwards component, root view and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object bindingComponent, View view, int cl) {
        super(bindingComponent, view, cl);
    }

}
