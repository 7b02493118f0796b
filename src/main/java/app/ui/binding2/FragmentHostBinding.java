/*
 * Wraps a constraint layout that hosts a fragment container view, exposing only that root as a
 * field through getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView rootView2) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
