/*
 * Binds a constraint layout holding one image view and exposes only that root through getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor does no lookup; the caller finds both views and passes them in.
     */
    public ImageOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView centerLoader) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
