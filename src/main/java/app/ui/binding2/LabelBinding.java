/*
 * Binds a constraint layout that holds a single info label text view, exposing both the label and
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvInfoLabel;

    /**
     * No lookup happens here; the caller passes both views already found.
     */
    public LabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInfoLabel) {
        this.rootView = rootView;
        this.tvInfoLabel = tvInfoLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
