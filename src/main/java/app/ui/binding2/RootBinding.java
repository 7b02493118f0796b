/*
 * Wraps a layout that has only a ConstraintLayout root, which the constructor stores and getRoot
 * returns, so callers get ViewBinding access with no child fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public RootBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

}
