/*
 * Groups the views of a personal-info form: a header, two dropdown fields, two input fields, two
 * switches with their cards, and save and cancel buttons. There is no inflate or bind. The caller
 * passes every view and included binding to the public constructor, which stores them unchanged,
 * and getRoot returns the ConstraintLayout given as root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.binding2.DropdownFieldBinding;
import app.ui.binding2.InputFieldBinding;
import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/fragment_personal_info.xml (PersonalInfoFragment looks its views up). */
public final class FragmentPersonalInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; nothing here checks that the other views lie under it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final MaterialCardView cvAlcohol;
    @NonNull
    public final MaterialCardView cvSmoker;
    /**
     * The included app bar, already wrapped in its own binding by the caller.
     */
    @NonNull
    public final TopAppBarBinding header;
    /**
     * Dropdown and input fields arrive as their own bindings, not as raw views.
     */
    @NonNull
    public final DropdownFieldBinding layoutBloodType;
    @NonNull
    public final InputFieldBinding layoutHeight;
    @NonNull
    public final DropdownFieldBinding layoutMaritalStatus;
    @NonNull
    public final InputFieldBinding layoutWeight;
    /**
     * Stored apart from cvAlcohol; nothing here links a switch to its card.
     */
    @NonNull
    public final SwitchMaterial switchAlcohol;
    @NonNull
    public final SwitchMaterial switchSmoker;

    public FragmentPersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnSave, @NonNull MaterialCardView cvAlcohol, @NonNull MaterialCardView cvSmoker,
            @NonNull TopAppBarBinding header, @NonNull DropdownFieldBinding layoutBloodType,
            @NonNull InputFieldBinding layoutHeight, @NonNull DropdownFieldBinding layoutMaritalStatus,
            @NonNull InputFieldBinding layoutWeight, @NonNull SwitchMaterial switchAlcohol,
            @NonNull SwitchMaterial switchSmoker) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cvAlcohol = cvAlcohol;
        this.cvSmoker = cvSmoker;
        this.header = header;
        this.layoutBloodType = layoutBloodType;
        this.layoutHeight = layoutHeight;
        this.layoutMaritalStatus = layoutMaritalStatus;
        this.layoutWeight = layoutWeight;
        this.switchAlcohol = switchAlcohol;
        this.switchSmoker = switchSmoker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
