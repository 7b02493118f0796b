package app.navigation;

import android.widget.RadioGroup;

import com.lorvonex.se7etak.R;

import app.ui.binding2.BottomSheetStaffIdBinding;

/**
 * Keeps the staff id prefix and the input field's state in step with the checked radio button.
 */
public final class HomeLcaRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final StaffIdBottomSheet owner;

    public HomeLcaRadioGroupListener(StaffIdBottomSheet staffIdBottomSheet) {
        this.owner = staffIdBottomSheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        StaffIdBottomSheet this$0 = this.owner;
        switch (checkedId) {
            case R.id.rd_btn_oncare:
                // Only this choice puts a prefix label before the entered number.
                this$0.staffIdPrefix = "LCA ID:";
                this$0.getBinding().editStaffId.setEnabled(true);
                this$0.getBinding().editStaffId.setInputType(2);
                break;
            case R.id.rd_btn_insured:
                this$0.staffIdPrefix = "";
                this$0.getBinding().editStaffId.setEnabled(true);
                this$0.getBinding().editStaffId.setInputType(2);
                break;
            // Any other id, including -1 when the group is cleared, disables the field and clears
            // the prefix. The input type is left as it was.
            default:
                this$0.staffIdPrefix = "";
                this$0.getBinding().editStaffId.setEnabled(false);
                break;
        }
        this$0.getBinding().inputLayout.setPrefixText(this$0.staffIdPrefix);
    }
}
