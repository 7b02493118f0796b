/*
 * Abstract binding base that holds one required title TextView and forwards component, root view
 * and local field count to ViewDataBinding; SearchAddressBindingImpl supplies its cancel text view
 * as that title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    public TitleBinding(Object bindingComponent, View view, int localFieldCount, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
    }

}
