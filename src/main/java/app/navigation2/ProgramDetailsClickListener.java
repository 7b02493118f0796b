/*
 * Handles two clicks on the program details screen, chosen by type. Type 0 navigates up from the
 * current destination. Any other type makes the subscribe button match the consent checkbox:
 * checked enables it with the primary_variant color, and unchecked disables it with the
 * netural_400 color.
 */
package app.navigation2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;

import app.ui.binding2.ProgramDetailsFragmentBinding;

public final class ProgramDetailsClickListener implements View.OnClickListener{
    public final int type;
    public final ProgramDetailsFragment fragment;

    public ProgramDetailsClickListener(ProgramDetailsFragment fragment, int type) { this.type = type; this.fragment = fragment; }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0:
                FragmentKt.findNavController(fragment).navigateUp();
                break;
            default:
                // The checkbox state is read when the click happens, so the button always ends up
                // matching the box as it is at that moment.
                if (((ProgramDetailsFragmentBinding) fragment.binding).consentCheckBox.isChecked()) {
                    ((ProgramDetailsFragmentBinding) fragment.binding).subscribeButton.setEnabled(true);
                    ((ProgramDetailsFragmentBinding) fragment.binding).subscribeButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary_variant));
                } else {
                    ((ProgramDetailsFragmentBinding) fragment.binding).subscribeButton.setEnabled(false);
                    ((ProgramDetailsFragmentBinding) fragment.binding).subscribeButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.netural_400));
                }
                break;
        }
    }
}
