/*
 * One click-listener class serves two views of the medicine-request fragment, chosen by an integer
 * type. Type 0 asks the fragment for a multi-selection attachment. Any other value opens a bottom
 * sheet that lists the fragment's loaded areas under a localized title and passes the fragment's
 * area-selection callback to the sheet.
 */
package medicinerequest;

import app.common.LocalizationManager;

import android.view.View;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import selection.SelectModel;

import java.util.ArrayList;
import java.util.List;

public final class MedicineRequestAreasClickListener implements View.OnClickListener {
    /**
     * 0 means attachments; every other value means the area list.
     */
    public final int type;
    public final MedicineRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    fragment.getAttachment(SelectionType.MULTI_SELECTION, null);
                    return;
                }
            default:
                {
                    List<AreaModel> areas = fragment.areas;
                    // Clicks made before the areas are loaded do nothing: no sheet opens and there
                    // is no error.
                    if (areas != null) {
                        LocalizationManager localization = LocalizationManager.instance;
                        String title = localization.getString(R.string.areas);
                        // The cast requires the fragment's list to be an ArrayList; another List
                        // implementation would throw ClassCastException here.
                        ArrayList areaList = (ArrayList) areas;
                        Function1<SelectModel, Unit> onSelected = fragment.getOnAreaSelected();
                        SelectItemBottomSheet sheet = new SelectItemBottomSheet(title, null, areaList, onSelected);
                        // Shown on the parent fragment manager, so the sheet is not tied to this
                        // fragment's child manager.
                        sheet.show(fragment.getParentFragmentManager(), sheet.getTag());
                    }
                    return;
                }
        }
    }

    public MedicineRequestAreasClickListener(MedicineRequestFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
