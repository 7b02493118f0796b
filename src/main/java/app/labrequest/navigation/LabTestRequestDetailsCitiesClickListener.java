/*
 * Handles two kinds of click on the lab test request details screen. Code 0 clears the fragment's
 * data and navigates up, the same steps the back callback takes. Any other code opens a
 * single-choice bottom sheet of the cities loaded in the view model.
 */
package app.labrequest.navigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.FragmentKt;

import app.common.LocalizationManager;
import com.lorvonex.core.database.model.CityModel;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;

import java.util.ArrayList;
import java.util.List;

public final class LabTestRequestDetailsCitiesClickListener implements android.view.View.OnClickListener {
    /**
     * 0 means reset and leave; every other value opens the city picker.
     */
    public final int action;

    @NonNull
    public final LabTestRequestDetailsFragment fragment;

    public LabTestRequestDetailsCitiesClickListener(LabTestRequestDetailsFragment labTestRequestDetailsFragment, int action) {
        this.action = action;
        this.fragment = labTestRequestDetailsFragment;
    }

    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Data is cleared first, while this fragment is still the current destination.
                this.fragment.resetData();
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            default:
                {
                    LabTestRequestDetailsFragment fragment = this.fragment;
                    List<CityModel> cities = (List) ((LabTestRequestViewModel) fragment.getViewModel()).getCitiesState().getValue().getData();
                    // No sheet opens while the cities state holds no data.
                    if (cities != null) {
                        LocalizationManager localizationManager = LocalizationManager.instance;
                        String title = localizationManager.getString(R.string.cities);
                        // The sheet takes an ArrayList, so the cities list must be one for this
                        // cast to succeed.
                        ArrayList list = (ArrayList) cities;
                        LabTestRequestDetailsFragment.CityPickerSheet onSelected = new LabTestRequestDetailsFragment.CityPickerSheet(fragment);
                        // No current city is passed as the preselection, unlike the single-area
                        // picker, which passes the view model's area.
                        SelectItemBottomSheet sheet = new SelectItemBottomSheet(title, null, list, onSelected);
                        sheet.show(fragment.getParentFragmentManager(), sheet.getTag());
                    }
                    return;
                }
        }
    }
}
