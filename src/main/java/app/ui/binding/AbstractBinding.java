/*
 * Abstract binding base that forwards component, root view and local field count to
 * ViewDataBinding and ignores its fourth constructor argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    public AbstractBinding(Object bindingComponent, View view, int localFieldCount, int cl) {
        super(bindingComponent, view, localFieldCount);
    }

}
