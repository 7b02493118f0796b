/*
 * Click handler for two controls on the more-details screen, with type choosing the action. Type 0
 * opens a bottom sheet listing the fragment's areas once the description text is filled in, or
 * shows a no-labs message when there are no areas. Any other type switches the place to at-home
 * and recomputes the submit state. Both paths read and change the MoreDetailsFragment directly.
 */
package app.ui.moredetails;

import app.common.LocalizationManager;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding2.DetailScreenBinding;

import com.lorvonex.core.database.model.AreaModel;
import com.lorvonex.core.database.model.entity.AreaEntity;
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service.ui.TestsViewModel;
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectModel;

import kotlin.Unit;

public final class MoreDetailsClickListener implements View.OnClickListener {
    public final int type;

    public final MoreDetailsFragment fragment;

    public MoreDetailsClickListener(MoreDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MoreDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Acts only when the description text, trimmed, is non-empty; otherwise the
                // click does nothing.
                if (StringsKt.trim(((DetailScreenBinding) binding).descriptionText.getText().toString()).toString().length() != 0) {
                    // A null areas list skips the sheet and leads to the no-labs message below.
                    Iterable areas = fragment.areas;
                    Unit result;
                    if (areas != null) {
                        LocalizationManager localization = LocalizationManager.instance;
                        // LocalizationManager.instance must be set before any click. A null
                        // instance ends in throwUninitializedPropertyAccessException.
                        if (localization == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        String title = localization.getString(R.string.areas);
                        ArrayList<SelectModel> list = new ArrayList<>();
                        for (AreaEntity entity : (Iterable<AreaEntity>) areas) {
                            // Each AreaEntity becomes an AreaModel built from its English name,
                            // name, id and city id, with the final flag set to true.
                            list.add(new AreaModel(entity.getEnName(), entity.getName(), entity.getId(), entity.getCityId(), true));
                        }
                        kotlin.jvm.functions.Function1<SelectModel, Unit> itemListener = fragment.onAreaSelected;
                        // The chosen item goes to the fragment's onAreaSelected function, and the
                        // sheet is shown on the parent fragment manager.
                        new SelectItemBottomSheet(title, null, list, itemListener).show(fragment.getParentFragmentManager(), "tag");
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    // The result is null only when areas was null, and that is the only case that
                    // shows the no-labs message.
                    if (result == null) {
                        LocalizationManager localization = LocalizationManager.instance;
                        if (localization == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        fragment.showMessage(localization.getString(R.string.no_labs_in_selected_city_area));
                    }
                }
                return;
            }
            default: {
                MoreDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // At-home needs the extra name, so this is set before updateSubmitState reads it.
                fragment.requiresOtherName = true;
                TestsViewModel viewModel = (TestsViewModel) fragment.getViewModel();
                fragment.updateSubmitState();
                fragment.highlightPlaceType(MoreDetailsFragment.PlaceType.AT_HOME);
            }
        }
    }
}
