/*
 * Holds the root view of the activity_main layout so callers reach it through the ViewBinding
 * interface, and getRoot returns the same view the constructor received.
 */
package app.modules.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout activity_main: its root ConstraintLayout only.
 */
public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
