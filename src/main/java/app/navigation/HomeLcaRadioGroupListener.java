/*
 * Reacts to the staff-type radio buttons in StaffIdBottomSheet. It sets the sheet's staffIdPrefix,
 * enables or disables the staff id field, and then shows the prefix on the input layout.
 */
package app.navigation;

import android.text.InputType;
import android.widget.RadioGroup;

import com.lorvonex.se7etak.R;

import app.ui.binding2.BottomSheetStaffIdBinding;

public final class HomeLcaRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final StaffIdBottomSheet owner;

    public HomeLcaRadioGroupListener(StaffIdBottomSheet staffIdBottomSheet) {
        this.owner = staffIdBottomSheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        StaffIdBottomSheet sheet = this.owner;
        switch (checkedId) {
            case R.id.rd_btn_oncare:
                // The LCA choice prefixes the number with a fixed label, while the insured choice
                // uses no prefix.
                sheet.staffIdPrefix = "LCA ID:";
                sheet.getBinding().editStaffId.setEnabled(true);
                // Both enabled branches restrict the field to numeric input.
                sheet.getBinding().editStaffId.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case R.id.rd_btn_insured:
                sheet.staffIdPrefix = "";
                sheet.getBinding().editStaffId.setEnabled(true);
                sheet.getBinding().editStaffId.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            // Any other checked id, including a cleared group, disables the field and leaves its
            // input type unchanged.
            default:
                sheet.staffIdPrefix = "";
                sheet.getBinding().editStaffId.setEnabled(false);
                break;
        }
        // Run after the switch so every branch, the default included, updates the visible prefix.
        sheet.getBinding().inputLayout.setPrefixText(sheet.staffIdPrefix);
    }
}
