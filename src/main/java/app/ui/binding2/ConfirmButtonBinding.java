/*
 * View binding for a confirm-button layout whose root is a ConstraintLayout. It exposes the button
 * and its text view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConfirmButtonBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView text;

    /**
     * The ImageView argument is accepted but not kept, so callers can reach only the root, the
     * button and the text.
     */
    public ConfirmButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.button = materialButton;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
