/*
 * One radio-group listener serves two screens, selected by kind. Kind 0 writes a yes/no flag into
 * the add/edit vital view model and triggers a save. Kind 1 configures the staff id input from the
 * chosen button. The constructor used fixes both kind and the fragment type, and onCheckedChanged
 * casts fragment back to that type, so the two must stay paired.
 */
package app.emr.presentation;

import android.text.InputType;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdFragment;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdViewModel;

import app.ui.binding2.InputFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 means an AddEditVitalFragment and 1 a StaffIdFragment; any value other than 0 takes the
     * staff id branch.
     */
    public final int kind;
    public final Object fragment;

    public FragmentRadioListener(AddEditVitalFragment addEditVitalFragment) {
        this.kind = 0;
        this.fragment = addEditVitalFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                AddEditVitalFragment addEditVitalFragment = (AddEditVitalFragment) this.fragment;
                // isPregnant becomes true only when the checked id is positiveBtn. Any other id,
                // including -1 when the group is cleared, makes it false, and the save is
                // dispatched after the update.
                Intrinsics.checkNotNullParameter(addEditVitalFragment, "this$0");
                ((AddEditVitalViewModel) addEditVitalFragment.getViewModel()).getCurrentDetails().isPregnant = checkedId == R.id.positiveBtn;
                addEditVitalFragment.dispatchSaveAction();
                return;
            default:
                StaffIdFragment staffIdFragment = (StaffIdFragment) this.fragment;
                Intrinsics.checkNotNullParameter(staffIdFragment, "this$0");
                // Both buttons fall through to the shared tail below, which enables the field for
                // numeric input and shows staffIdText as its prefix. The negative button leaves
                // the prefix empty; the positive one sets it to the "LCA ID:" text.
                if (checkedId == R.id.negativeBtn) {
                    ViewBinding viewBinding = staffIdFragment.binding;
                    // The binding must still be set when the callback fires; otherwise
                    // checkNotNull throws.
                    Intrinsics.checkNotNull(viewBinding);
                    ((InputFormBinding) viewBinding).insuranceTypeChoice.negativeButton.setChecked(true);
                    ((StaffIdViewModel) staffIdFragment.getViewModel()).staffIdText = "";
                } else if (checkedId == R.id.positiveBtn) {
                    ViewBinding viewBinding2 = staffIdFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((InputFormBinding) viewBinding2).insuranceTypeChoice.positiveButton.setChecked(true);
                    ((StaffIdViewModel) staffIdFragment.getViewModel()).staffIdText = "LCA ID:";
                } else {
                    ((StaffIdViewModel) staffIdFragment.getViewModel()).staffIdText = "";
                    // Any other id, such as -1 after the group is cleared, empties the prefix and
                    // disables the field. It returns before reaching the enabling tail.
                    ViewBinding viewBinding3 = staffIdFragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((InputFormBinding) viewBinding3).editStaffId.setEnabled(false);
                    ViewBinding viewBinding4 = staffIdFragment.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((InputFormBinding) viewBinding4).ilStaffId.setPrefixText(((StaffIdViewModel) staffIdFragment.getViewModel()).staffIdText);
                    return;
                }
                ViewBinding viewBinding5 = staffIdFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((InputFormBinding) viewBinding5).editStaffId.setEnabled(true);
                ViewBinding viewBinding6 = staffIdFragment.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((InputFormBinding) viewBinding6).editStaffId.setInputType(InputType.TYPE_CLASS_NUMBER);
                ViewBinding viewBinding7 = staffIdFragment.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((InputFormBinding) viewBinding7).ilStaffId.setPrefixText(((StaffIdViewModel) staffIdFragment.getViewModel()).staffIdText);
                return;
        }
    }

    public FragmentRadioListener(StaffIdFragment staffIdFragment) {
        this.kind = 1;
        this.fragment = staffIdFragment;
    }
}
