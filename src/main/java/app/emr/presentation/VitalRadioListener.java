/*
 * Radio-group listener for the add/edit vital screen. It turns the checked button into the
 * isMoodAffected flag of the view model's current details, then dispatches a save.
 */
package app.emr.presentation;

import android.widget.RadioGroup;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalFragment;
import com.lorvonex.se7etak.emr.vital.presentation.addvital.AddEditVitalViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VitalRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AddEditVitalFragment fragment;

    public VitalRadioListener(AddEditVitalFragment addEditVitalFragment) {
        this.fragment = addEditVitalFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AddEditVitalFragment addEditVitalFragment = this.fragment;
        // Only positiveBtn gives true; any other id, including -1 from a cleared group, stores
        // false.
        Intrinsics.checkNotNullParameter(addEditVitalFragment, "this$0");
        ((AddEditVitalViewModel) addEditVitalFragment.getViewModel()).getCurrentDetails().isMoodAffected = checkedId == R.id.positiveBtn;
        addEditVitalFragment.dispatchSaveAction();
    }
}
