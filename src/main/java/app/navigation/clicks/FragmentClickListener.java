/*
 * Handles two clicks on the digital medical card fragment using a selector the caller supplies.
 * Value 0 navigates up through the fragment's NavController; any other value sends
 * ValidateEmailAction.Initial to its email view model.
 */
package app.navigation.clicks;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPADigitalMedicalCardFragment;
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailAction;

public final class FragmentClickListener implements View.OnClickListener {

    public final int selector;
    public final TPADigitalMedicalCardFragment fragment;

    /**
     * The selector comes from the caller, not from the constructor choice, so only 0 means up. For
     * example, 1 or -1 both send the email action.
     */
    public FragmentClickListener(TPADigitalMedicalCardFragment medicalCardFragment, int selector) {
        this.selector = selector;
        this.fragment = medicalCardFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (selector) {
            case 0:
                navigateUp(fragment, view);
                return;
            default:
                // This is the last branch, so leaving out return causes no fall-through.
                sendInitialEmailAction(fragment, view);

        }
    }


    private static final void navigateUp(TPADigitalMedicalCardFragment medicalCardFragment, View view) {
        FragmentKt.findNavController(medicalCardFragment).navigateUp();
    }


    private static final void sendInitialEmailAction(TPADigitalMedicalCardFragment medicalCardFragment, View view) {
        medicalCardFragment.getEmailViewModel().executeAction(ValidateEmailAction.Initial.INSTANCE);
    }
}
