/*
 * Click listener for PrilaNiaDetailsFragment. Selector 0 opens a city picker sheet. Any other
 * value clears the selection, resets the area state and navigates up, the same reset the back
 * callback performs before it pops the back stack.
 */
package app.splash.util;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.database.model.CityModel;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaDetailsFragment;
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel;

import java.util.ArrayList;
import java.util.List;

import app.common.LocalizationManager;

public final class PrilaNiaDetailsClickListener implements View.OnClickListener {
  public final int selector;
  public final PrilaNiaDetailsFragment fragment;
  @Override
  public final void onClick(View view) {
    switch (selector) {
        case 0: {
        PrilaNiaDetailsFragment fragment = this.fragment;
        LocalizationManager localizationManager = LocalizationManager.instance;
        String title = localizationManager.getString(R.string.cities);
        List<CityModel> cities = fragment.cities;
        // The fragment's cities must be an ArrayList or null, because this cast throws for any
        // other List implementation.
        ArrayList list = (ArrayList) cities;
        // CitySheetSelection is an inner class, so it is created through the fragment and keeps a
        // reference to this fragment.
        PrilaNiaDetailsFragment.CitySheetSelection onSelected = fragment.new CitySheetSelection();
        SelectItemBottomSheet sheet = new SelectItemBottomSheet(title, null, list, onSelected);
        // The sheet goes on the parent fragment manager under its own tag, which is still null
        // because the sheet has not been added yet.
        sheet.show(fragment.getParentFragmentManager(), sheet.getTag()); }break;
        default: {
        BaseFragment fragment = this.fragment;
        ((PrilaNiaViewModel) fragment.viewModel()).clearSelection();
        ((PrilaNiaViewModel) fragment.viewModel()).resetAreaState();
        FragmentKt.findNavController(fragment).navigateUp(); }break;
    }
  }

  public PrilaNiaDetailsClickListener(PrilaNiaDetailsFragment fragment,int selector) {
    this.selector  = selector;
    this.fragment = fragment;
  }
}
