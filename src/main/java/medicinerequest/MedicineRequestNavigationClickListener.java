/*
 * Click listener for two views, chosen by type. Type 0 opens a bottom sheet that lists the
 * fragment's cities under a localized title, with the fragment's city-selection callback. Any
 * other value resets the fragment's areas and then navigates up one destination.
 */
package medicinerequest;

import app.common.LocalizationManager;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.database.model.CityModel;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import selection.SelectModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MedicineRequestNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final MedicineRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // Unlike the areas branch, the city list is not checked for null before it is
                    // passed to the sheet.
                    LocalizationManager localization = LocalizationManager.instance;
                    String title = localization.getString(R.string.cities);
                    List<CityModel> cities = fragment.cities;
                    // The cast requires cities, when not null, to be an ArrayList, or it throws
                    // ClassCastException.
                    ArrayList cityList = (ArrayList) cities;
                    Function1<SelectModel, Unit> onSelected = fragment.getOnCitySelected();
                    SelectItemBottomSheet sheet = new SelectItemBottomSheet(title, null, cityList, onSelected);
                    sheet.show(fragment.getParentFragmentManager(), sheet.getTag());
                    return;
                }
            default:
                {
                    // The reset runs in the view's lifecycleScope up to its first suspension; the
                    // rest may be cancelled when navigateUp destroys the view.
                    fragment.resetAreas();
                    // Runs after resetAreas so the reset has started before this screen leaves the
                    // back stack.
                    FragmentKt.findNavController(fragment).navigateUp();
                    return;
                }
        }
    }

    public MedicineRequestNavigationClickListener(MedicineRequestFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
