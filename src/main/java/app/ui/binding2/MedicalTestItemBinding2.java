/*
 * Holds the views of one medical test card, passed in already found. These are label and value
 * pairs for lab name, number of tests and test date, an edit button, a divider and a nested
 * DownloadViewButtonsBinding. getRoot returns the card root typed as MaterialCardView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of res/layout/medical_test_item.xml, one medical test of the list (BelteFenAdapter). */
public final class MedicalTestItemBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageButton editList;
    /**
     * This is a nested binding, so its buttons are reached through its own fields rather than
     * through this class.
     */
    @NonNull
    public final DownloadViewButtonsBinding layoutButtons;
    @NonNull
    public final TextView textLabName;
    @NonNull
    public final TextView textLabNameValue;
    @NonNull
    public final TextView textNumberOfTests;
    @NonNull
    public final TextView textNumberOfTestsValue;
    @NonNull
    public final TextView textTestDate;
    @NonNull
    public final TextView textTestDateValue;

    /**
     * The first parameter becomes root and is what getRoot returns. The separate card parameter
     * sits between layoutButtons and textLabName and must still be passed in that position.
     */
    public MedicalTestItemBinding2(@NonNull MaterialCardView rootView, @NonNull View divider,
            @NonNull ImageButton editList, @NonNull DownloadViewButtonsBinding layoutButtons,
            @NonNull MaterialCardView card, @NonNull TextView textLabName, @NonNull TextView textLabNameValue,
            @NonNull TextView textNumberOfTests, @NonNull TextView textNumberOfTestsValue,
            @NonNull TextView textTestDate, @NonNull TextView textTestDateValue) {
        this.root = rootView;
        this.divider = divider;
        this.editList = editList;
        this.layoutButtons = layoutButtons;
        this.textLabName = textLabName;
        this.textLabNameValue = textLabNameValue;
        this.textNumberOfTests = textNumberOfTests;
        this.textNumberOfTestsValue = textNumberOfTestsValue;
        this.textTestDate = textTestDate;
        this.textTestDateValue = textTestDateValue;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }
}
