/*
 * Holds direct references to a constraint layout root, its action button and its text label, so
 * callers can reach them without findViewById. Instances are built through the constructor from
 * views the caller has already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

        @NonNull
        public final MaterialButton actionButton;

        @NonNull
        public final TextView label;

    public ButtonTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView actionButtonIcon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.label = label;
        }

    @Override
    @NonNull
    public View getRoot() {
        // Hands back the constraint layout given to the constructor, which is the view to attach
        // or show.
        return rootView;
    }
}
