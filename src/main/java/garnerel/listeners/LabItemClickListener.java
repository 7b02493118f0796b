/*
 * Records the lab picked in an AdapterView list into the view model of one of two screens, chosen
 * by constructor. The add screen sets AddTestViewModel.labId and the edit screen sets
 * EditTestViewModel.selectedIndex. Both store the picked LabsItem's id, or 0 when the list entry
 * is null.
 */
package garnerel.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LabItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final Object fragment;
    public final List items;

    public LabItemClickListener(GarneRelFragment garneRelFragment, List items) {
        this.action = 0;
        this.fragment = garneRelFragment;
        this.items = items;
    }

    public LabItemClickListener(EditMedicalTestFragment editMedicalTestFragment, List items) {
        this.action = 1;
        this.fragment = editMedicalTestFragment;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (this.action != 0) {
            BaseFragment baseFragment = (EditMedicalTestFragment) this.fragment;
            List list = this.items;
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            Intrinsics.checkNotNullParameter(list, "$itemsList");
            EditTestViewModel model = (EditTestViewModel) baseFragment.getViewModel();
            // The item is looked up by the row id, not the position. These match only when the
            // adapter's ids equal positions.
            LabsItem item = (LabsItem) list.get((int) id);
            // selectedIndex receives the lab's id, not a list index. For example, a row whose item
            // has id 12 sets it to 12.
            model.selectedIndex = item != null ? item.id : 0;
        } else {
            BaseFragment baseFragment = (GarneRelFragment) this.fragment;
            List list = this.items;
            Intrinsics.checkNotNullParameter(baseFragment, "this$0");
            Intrinsics.checkNotNullParameter(list, "$itemsList");
            AddTestViewModel model = (AddTestViewModel) baseFragment.getViewModel();
            LabsItem item = (LabsItem) list.get((int) id);
            // A row with id 2 whose item has id 7 sets labId to 7. A null entry gives 0, which
            // GarneRelSubmitClickListener.submit rejects with the required-data message.
            model.labId = item != null ? item.id : 0;
        }
    }
}
