/*
 * Binds a linear layout and exposes that root through getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes a text view, a second linear layout and a constraint layout alongside the root, in a
     * fixed order, and only rootView becomes a field.
     */
    public LinearContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
            @NonNull LinearLayout imagesLayout, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
