/*
 * Wraps a layout whose ConstraintLayout root contains a FragmentContainerView; the binding stores
 * only the root, which getRoot returns to callers that attach it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding6 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentContainerBinding6(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
