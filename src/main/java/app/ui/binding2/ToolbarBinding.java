/*
 * Holds a toolbar row with a back button, a menu image button and title and subtitle text views,
 * under a constraint layout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBackNavigation;

    @NonNull
    public final ImageButton imgMenuOptions;

    @NonNull
    public final TextView tvSubTitleMedical;

    @NonNull
    public final TextView tvTitleMedical;

    /**
     * tvSubTitleMedical, tvTitleMedical and tvTitleMedicalEng are three adjacent TextView
     * arguments, so mixing up their order compiles but puts a title in the wrong field.
     */
    public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBackNavigation,
            @NonNull ImageButton imgMenuOptions, @NonNull TextView tvSubTitleMedical,
            @NonNull TextView tvTitleMedical, @NonNull TextView tvTitleMedicalEng) {
        this.rootView = rootView;
        this.btnBackNavigation = btnBackNavigation;
        this.imgMenuOptions = imgMenuOptions;
        this.tvSubTitleMedical = tvSubTitleMedical;
        this.tvTitleMedical = tvTitleMedical;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
