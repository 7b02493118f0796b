/*
 * Click listener for SubscribeToProgramFragment that either starts an attachment pick or opens the
 * relation bottom sheet, depending on the action code. Codes 0 and 1 both use multi-selection and
 * differ only in request code; any other code shows the sheet returned by getRelationBottomSheet.
 */
package app.navigation2;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionSheetClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeToProgramFragment fragment;

    public SelectionSheetClickListener(SubscribeToProgramFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Shared by both attachment branches; the bottom-sheet branch does not use it.
        SelectionType type = SelectionType.MULTI_SELECTION;
        switch (this.action) {
            case 0:
                SubscribeToProgramFragment subscribeToProgramFragment = this.fragment;
                Intrinsics.checkNotNullParameter(subscribeToProgramFragment, "this$0");
                subscribeToProgramFragment.getAttachment(type, subscribeToProgramFragment.getNationalIdRequestCode());
                return;
            case 1:
                SubscribeToProgramFragment subscribeToProgramFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(subscribeToProgramFragment2, "this$0");
                subscribeToProgramFragment2.getAttachment(type, subscribeToProgramFragment2.getReportsRequestCode());
                return;
            default:
                SubscribeToProgramFragment subscribeToProgramFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(subscribeToProgramFragment3, "this$0");
                Fragment fragment = subscribeToProgramFragment3.getRelationBottomSheet();
                // The sheet is shown only when it exists and is not already added. Showing a
                // DialogFragment that is already added throws, so repeat taps while the sheet is
                // open do nothing.
                if ((fragment == null || fragment.isAdded()) ? false : true) {
                    DialogFragment dialogFragment = subscribeToProgramFragment3.getRelationBottomSheet();
                    // getRelationBottomSheet is read again for the show call and again for its
                    // tag; a null result at either point throws an
                    // UninitializedPropertyAccessException naming selectBottomSheet.
                    if (dialogFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectBottomSheet");
                        throw null;
                    }
                    FragmentManager childFragmentManager = subscribeToProgramFragment3.getChildFragmentManager();
                    Fragment fragment2 = subscribeToProgramFragment3.getRelationBottomSheet();
                    if (fragment2 != null) {
                        // The sheet is added to the fragment's child FragmentManager under the
                        // sheet's own current tag.
                        dialogFragment.show(childFragmentManager, fragment2.getTag());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectBottomSheet");
                        throw null;
                    }
                }
                return;
        }
    }
}
