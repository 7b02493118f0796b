/*
 * Click handler shared by three controls on the more-details screen, with type choosing the
 * action. Type 0 fills the name and phone fields from the stored user and marks the patient as "my
 * self". Type 1 selects the at-branch place, and any other value opens the maps screen. Every
 * action works directly on the MoreDetailsFragment's fields and views.
 */
package app.ui.moredetails;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.DetailScreenBinding;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.service.ui.maps.MapsActivity;
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MoreDetailsActionClickListener implements View.OnClickListener {
    /**
     * The action is chosen by type: 0 fills from the user, 1 selects at-branch, and any other
     * value opens maps.
     */
    public final int type;

    public final MoreDetailsFragment fragment;

    public MoreDetailsActionClickListener(MoreDetailsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MoreDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Both filled flags are set before updateSubmitState, so the submit state already
                // treats the fields as complete.
                fragment.nameFilled = true;
                fragment.phoneFilled = true;
                fragment.updateSubmitState();
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                DetailScreenBinding binding = (DetailScreenBinding) viewBinding;
                EditText nameField = binding.nameInput;
                UserModel currentUser = fragment.userModel;
                // With no stored user, the field is set to null text.
                nameField.setText(currentUser != null ? currentUser.getFullName() : null);
                // The user's phone number is written into the binding's emailInput field.
                EditText phoneField = binding.emailInput;
                UserModel userForPhone = fragment.userModel;
                phoneField.setText(userForPhone != null ? userForPhone.getPhone() : null);
                fragment.highlightPatientType(MoreDetailsFragment.PatientType.MY_SELF);
                return;
            }
            case 1: {
                MoreDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // At-branch does not need the extra name, so this requirement is cleared before
                // the submit state is recomputed.
                fragment.requiresOtherName = false;
                fragment.updateSubmitState();
                fragment.highlightPlaceType(MoreDetailsFragment.PlaceType.AT_BRANCH);
                return;
            }
            default: {
                MoreDetailsFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // When the fragment is detached its activity is null, and the click does nothing.
                if (activity != null) {
                    Intent intent = new Intent(activity, MapsActivity.class);
                    // The maps screen is started through the fragment's resultLauncher, which is
                    // where its result comes back.
                    fragment.resultLauncher.launch(intent);
                }
            }
        }
    }
}
