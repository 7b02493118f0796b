/*
 * Handles selections in the two dropdowns on the personal info screen, with type choosing which
 * one. In both cases the chosen label from the view model's list is shown as the field hint and
 * the choice is stored back into the view model. Type 0 stores marital status as a code, and any
 * other type stores the blood type label itself.
 */
package personalinfo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel;

import databinding.FragmentPersonalInfoBinding;

public final class PersonalInfoSpinnerListener implements AdapterView.OnItemClickListener {
    // 0 handles the type row, any other value the value row
    public final int type;
    public final FragmentPersonalInfoBinding binding;
    public final PersonalInfoFragment fragment;

    public PersonalInfoSpinnerListener(FragmentPersonalInfoBinding binding, PersonalInfoFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FragmentPersonalInfoBinding bind = this.binding;
        PersonalInfoFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // position indexes the view model's marital status list, so the dropdown must show
                // that same list in the same order.
                bind.layoutMaritalStatus.dropdownInput.setHint(((PersonalInfoViewModel) fragment.getViewModel()).getMaritalStatuses().get(position));
                // The first entry maps to 0, every other entry to 1
                ((PersonalInfoViewModel) fragment.getViewModel()).setMaritalStatus(position == 0 ? 0 : 1);
                return;
            default:
                // Any type other than 0 lands here; the hint shows the chosen blood type label.
                bind.layoutBloodType.dropdownInput.setHint(((PersonalInfoViewModel) fragment.getViewModel()).getBloodTypes().get(position));
                PersonalInfoViewModel personalInfoViewModel = (PersonalInfoViewModel) fragment.getViewModel();
                // The label string is stored as-is, so the stored value depends on the list's
                // wording.
                String bloodType = ((PersonalInfoViewModel) fragment.getViewModel()).getBloodTypes().get(position);
                personalInfoViewModel.setBloodType(bloodType);
        }
    }
}
