/*
 * Handles two kinds of click on the lab test request details screen. Code 0 switches the fragment
 * to its home tab. Any other code opens a bottom sheet listing the areas loaded in the view model.
 * A home visit gets a single-choice sheet preselected with the current area; otherwise a
 * multi-choice sheet is preselected with the chosen areas. Each sheet reports back through a
 * callback object built from the fragment.
 */
package app.labrequest.navigation;

import android.view.View;

import androidx.annotation.NonNull;

import app.common.LocalizationManager;
import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.core.ui.bottom_sheet.MultipleSelectItemsBottomSheet;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Action 0 selects the fragment's home tab, and any other value opens an area picker.
 */
public final class LabTestRequestDetailsAreasClickListener implements android.view.View.OnClickListener {
    public final int action;

    @NonNull
    public final LabTestRequestDetailsFragment fragment;

    public LabTestRequestDetailsAreasClickListener(LabTestRequestDetailsFragment labTestRequestDetailsFragment, int action) {
        this.action = action;
        this.fragment = labTestRequestDetailsFragment;
    }

    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.selectHomeTab();
                return;
            default:
                {
                    // isVisitHome is compared with Boolean.TRUE, so a null result takes the
                    // multi-select branch.
                    LabTestRequestDetailsFragment fragment = this.fragment;
                    // Single-select sheet when only one area may be chosen, multi-select otherwise
                    if (Boolean.TRUE.equals(((LabTestRequestViewModel) fragment.getViewModel()).isVisitHome())) {
                        List<AreaModel> areas = (List) ((LabTestRequestViewModel) fragment.getViewModel()).getAreasState().getValue().getData();
                        // While the areas state holds no data, the click shows nothing.
                        if (areas != null) {
                            LocalizationManager localizationManager = LocalizationManager.instance;
                            String title = localizationManager.getString(R.string.areas);
                            AreaModel selectedArea = ((LabTestRequestViewModel) fragment.getViewModel()).getArea();
                            // Both sheet constructors take an ArrayList, so the loaded areas list
                            // must be one for this cast to succeed.
                            ArrayList list = (ArrayList) areas;
                            LabTestRequestDetailsFragment.SingleAreaSheet onSelected = new LabTestRequestDetailsFragment.SingleAreaSheet(fragment);
                            // Arguments are title, current selection, choices and callback; the
                            // multi-select sheet below takes the same order with a list of
                            // selections.
                            SelectItemBottomSheet sheet = new SelectItemBottomSheet(title, selectedArea, list, onSelected);
                            // Shown on the parent fragment manager rather than the fragment's own
                            // child manager.
                            sheet.show(fragment.getParentFragmentManager(), sheet.getTag());
                        }
                    } else {
                        List<AreaModel> areas = (List) ((LabTestRequestViewModel) fragment.getViewModel()).getAreasState().getValue().getData();
                        if (areas != null) {
                            LocalizationManager localizationManager = LocalizationManager.instance;
                            String title = localizationManager.getString(R.string.areas);
                            List<AreaModel> selectedAreas = ((LabTestRequestViewModel) fragment.getViewModel()).getAreas();
                            ArrayList list = (ArrayList) areas;
                            // Unlike the single-select callback, this one also receives the full
                            // areas list alongside the fragment.
                            LabTestRequestDetailsFragment.MultipleAreasSheet onSelected = new LabTestRequestDetailsFragment.MultipleAreasSheet(fragment,
                                    areas);
                            MultipleSelectItemsBottomSheet sheet = new MultipleSelectItemsBottomSheet(title, selectedAreas, list,
                                    onSelected);
                            sheet.show(fragment.getParentFragmentManager(), sheet.getTag());
                        }
                    }
                    return;
                }
        }
    }
}
