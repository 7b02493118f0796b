/*
 * One click handler for the setup form, whose behavior is fixed by the action code given at
 * construction: 0 records the female gender, 1 leaves setup for the main screen, and any other
 * value opens the areas bottom sheet. Each branch reads or changes state held by the
 * SetupAccountFragment it is bound to, such as its view model, view binding and bottom sheet.
 */
package app.setupaccount;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.setup_account.SetupAccountFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding2.EditFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AreaSetupClickListener implements View.OnClickListener {

    public AreaSetupClickListener(SetupAccountFragment fragment, int action) {
        this.action = action;
        if(action == 1) {
            this.fragment = fragment;
        } else {
            this.fragment = fragment;
        }
    }

    @Override
    public final void onClick(View it) {

        switch (action) {
            case 0:
            selectFemale();
            return ;
            case 1:
            openMainScreen();
            return;
            default:
            showAreasBottomSheet();
            return;
        }
    }

    private final void selectFemale() {
        SetupAccountFragment fragment = this.fragment;

        int defaultIndex = SetupAccountFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ((SetupAccountViewModel)fragment.getViewModel()).accountInfo.setGender("Female");

        // After the view model gets "Female", the binding must still exist or checkNotNull throws;
        // the female view goes first to setGenderSelected and the male view second.
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialTextView textFemale = ((EditFormBinding)viewBinding).textFemale;
        Intrinsics.checkNotNullExpressionValue(textFemale, "binding.textFemale");
        viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialTextView textMale = ((EditFormBinding)viewBinding).textMale;
        Intrinsics.checkNotNullExpressionValue(textMale, "binding.textMale");
        fragment.setGenderSelected(textFemale, textMale);
    }

    private final void openMainScreen() {
        Fragment fragment = this.fragment;
        int defaultIndex = SetupAccountFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The implicit main-screen intent is limited to this app's own package; requireActivity
        // throws if the fragment is no longer attached.
        Intent intent = (new Intent("com.lorvonex.se7etak.ui.main.open")).setPackage(fragment.requireActivity().getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(com.lorvonex.core.Co…reActivity().packageName)");
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // With the task cleared, the setup screens are not left on the back stack behind the main
        // screen.
        fragment.startActivity(intent);
    }

    private final void showAreasBottomSheet() {
        SetupAccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Nothing happens until the fragment's areas are loaded; after that, an unset
        // areasBottomSheet fails with UninitializedPropertyAccessException.
        if (fragment.areas != null) {
            if (fragment.areasBottomSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areasBottomSheet");
                throw null;
            }
            else {
                // The isAdded test stops a second tap from showing the same sheet while it is
                // still added to the fragment manager.
                if (!fragment.areasBottomSheet.isAdded()) {

                    if (fragment.areasBottomSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("areasBottomSheet");
                        throw null;
                    }

                    DialogFragment bottomSheet = fragment.areasBottomSheet;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();

                    if (fragment.areasBottomSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("areasBottomSheet");
                        throw null;
                    }
                    // The tag is read from the sheet itself, so a sheet that has not been shown
                    // yet has no tag.
                    String tag = fragment.areasBottomSheet.getTag();
                    bottomSheet.show(childFragmentManager, tag);
                }
            }
        }
    }
    public final SetupAccountFragment fragment;

    /**
     * 0, 1 or any other value, as switched on in onClick.
     */
    public final int action;
}
