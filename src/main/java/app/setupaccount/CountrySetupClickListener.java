/*
 * Click handler for the setup form, built like AreaSetupClickListener: action 0 records the male
 * gender, 1 leaves setup for the main screen, and any other value opens the countries bottom
 * sheet. It works on the view model, binding and bottom sheet of the SetupAccountFragment it was
 * built with.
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

public final class CountrySetupClickListener implements View.OnClickListener {


    public CountrySetupClickListener(SetupAccountFragment fragment, int action) {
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
            selectMale();
            return ;
            case 1:
            openMainScreen();
            return;
            default:
            showCountriesBottomSheet();
    return;
        }
    }

    private void selectMale() {
        SetupAccountFragment fragment = this.fragment;
        int defaultIndex = SetupAccountFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ((SetupAccountViewModel) fragment.getViewModel()).accountInfo.setGender("Male");

        // After the view model gets "Male", the binding must still exist or checkNotNull throws;
        // the male view goes first to setGenderSelected, the reverse of the female handler.
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialTextView textMale = ((EditFormBinding) viewBinding).textMale;
        Intrinsics.checkNotNullExpressionValue(textMale, "binding.textMale");
        viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialTextView textFemale = ((EditFormBinding) viewBinding).textFemale;
        Intrinsics.checkNotNullExpressionValue(textFemale, "binding.textFemale");
        fragment.setGenderSelected(textMale, textFemale);
    }

    private void openMainScreen() {
        Fragment fragment = this.fragment;
        int defaultIndex = SetupAccountFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Limits the main-screen intent to this app's package; requireActivity throws when the
        // fragment is detached.
        Intent intent = (new Intent("com.lorvonex.se7etak.ui.main.open")).setPackage(fragment.requireActivity().getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(com.lorvonex.core.Co…reActivity().packageName)");
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // Clearing the task means the setup screens are not left under the main screen.
        fragment.startActivity(intent);
    }

    private void showCountriesBottomSheet() {
        final SetupAccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the areas sheet, this one opens without first checking that a data list is
        // loaded, though an unset countriesBottomSheet still fails with
        // UninitializedPropertyAccessException.
        if (fragment.countriesBottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countriesBottomSheet");
            throw null;
        } else {
            // Skipping a sheet that is already added keeps a quick second tap from showing it
            // twice.
            if (!fragment.countriesBottomSheet.isAdded()) {
                if (fragment.countriesBottomSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("countriesBottomSheet");
                    throw null;
                }

                DialogFragment bottomSheet = fragment.countriesBottomSheet;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();

                if (fragment.countriesBottomSheet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("countriesBottomSheet");
                    throw null;
                }

                // The sheet's own tag is reused; before its first show it has none.
                String tag = fragment.countriesBottomSheet.getTag();
                bottomSheet.show(childFragmentManager, tag);
            }

        }
    }

    public final SetupAccountFragment fragment;
    /**
     * Chooses the onClick branch: 0, 1 or anything else.
     */
    public final int action;
}
