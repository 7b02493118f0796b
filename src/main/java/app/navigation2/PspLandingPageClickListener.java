/*
 * Handles two kinds of click on the PSP landing page. Kind 0 opens a sort bottom sheet that lists
 * the view model's sort tags, with the tag at the selected tab index preselected. Any other kind
 * navigates up from the fragment. The sheet is stored in the fragment's sortBottomSheet field
 * before it is shown through the child fragment manager.
 */
package app.navigation2;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;
import com.lorvonex.se7etak.psp.presentation.view.SortSelectionListener;
import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel;

import java.util.ArrayList;

import app.common.LocalizationManager;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectModel;

public final class PspLandingPageClickListener implements View.OnClickListener {
    public final int kind;
    public final PspLandingPageFragment fragment;

    public PspLandingPageClickListener(PspLandingPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PspLandingPageFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LocalizationManager localizationManager = LocalizationManager.instance;
                // LocalizationManager must be set up before this click happens; a null instance
                // throws UninitializedPropertyAccessException.
                if (localizationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                String title = localizationManager.getString(R.string.sort);
                // The preselected option is the sort tag at the selected tab index, so that index
                // must lie within the sort list or get throws IndexOutOfBoundsException.
                SelectModel selectedOption = (SelectModel) ((ArrayList) ((PspLandingPageViewModel) fragment.getViewModel()).getSortTagList())
                        .get(((PspLandingPageViewModel) fragment.getViewModel()).getSelectedTabIndex());
                ArrayList options = (ArrayList) ((PspLandingPageViewModel) fragment.getViewModel()).getSortTagList();
                SortSelectionListener onOptionSelected = new SortSelectionListener(fragment);
                // A new sheet is built, with a SortSelectionListener created for the fragment, on
                // every click, and it replaces the previous sheet in the field.
                if (!(fragment.sortBottomSheet = new SelectItemBottomSheet(title, selectedOption, options, onOptionSelected)).isAdded()) {
                    DialogFragment sortBottomSheet = fragment.sortBottomSheet;
                    if (sortBottomSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sortBottomSheet");
                        throw null;
                    }
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // The tag used for show comes from the sheet itself, read again from the
                    // fragment's field.
                    Fragment tagSource = fragment.sortBottomSheet;
                    if (tagSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sortBottomSheet");
                        throw null;
                    }
                    sortBottomSheet.show(childFragmentManager, tagSource.getTag());
                }
                return;
            }
            default: {
                PspLandingPageFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops the landing page from the fragment's NavController back stack.
                FragmentKt.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
