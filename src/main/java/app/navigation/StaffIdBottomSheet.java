package app.navigation;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;

import app.labs.tests.ClickHandler;
import app.navigation.clicks.DispatchClickListener;
import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.BottomSheetStaffIdBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks a user without insurance for a staff ID (LCA home, network card). The radio choice sets the
 * prefix put before the number; confirm hands prefix + number to onStaffIdEntered, or shows an
 * error when the field is blank.
 */
public final class StaffIdBottomSheet extends BaseBindingBottomSheetFragment<BottomSheetStaffIdBinding> {
    public final Function1<String, Unit> onStaffIdEntered;

    /** Set by HomeLcaRadioGroupListener from the checked choice. */
    public String staffIdPrefix = "";

    public StaffIdBottomSheet() {
        this(null);
    }

    public StaffIdBottomSheet(Function1<String, Unit> onStaffIdEntered) {
        this.onStaffIdEntered = onStaffIdEntered;
    }

    @Override
    public BottomSheetStaffIdBinding inflateBinding() {
        return BottomSheetStaffIdBinding.bind(getLayoutInflater().inflate(R.layout.bottom_sheet_staff_id, null, false));
    }

    @Override
    public void initViews() {
        if (this.onStaffIdEntered == null) {
            dismiss();
            return;
        }
        getBinding().radioGroup.setOnCheckedChangeListener(new HomeLcaRadioGroupListener(this));
        getBinding().closeButton.setOnClickListener(new DispatchClickListener(this));
        getBinding().btnConfirm.setOnClickListener(new ClickHandler(this));
    }

    /** Shown under the field when the backend does not know the ID. */
    public void showInvalidId() {
        getBinding().textErrorCode.setText(getString(R.string.sorry_this_id_number_is_invalid));
        getBinding().textErrorCode.setVisibility(View.VISIBLE);
    }
}
