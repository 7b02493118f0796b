/*
 * Holds typed references to a row layout's ConstraintLayout root, its image view and two text
 * views, so callers reach them without repeated lookups. bind looks up each child by resource ID
 * in a fixed order, stops at the first one that is absent, and otherwise builds the binding;
 * getRoot hands back the root for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class BiometricRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBiometric;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    public BiometricRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBiometric, @NonNull TextView tvTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivBiometric = ivBiometric;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the icon, then the title, then the value; the first absent view ends the search, so
     * the exception names only that ID even when later ones are missing too.
     */
    @NonNull
    public static BiometricRowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.iv_biometric;
            ImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
            if (ivBiometric == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only after all three lookups returned views; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new BiometricRowBinding((ConstraintLayout) rootView, ivBiometric, tvTitle,
                    tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
