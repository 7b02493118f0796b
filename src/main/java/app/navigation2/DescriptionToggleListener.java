/*
 * Handles two kinds of click on the program details screen, chosen by the type given at
 * construction. Type 0 swaps the description between short and long text and flips the fragment's
 * launchedFromCancel flag each time. Any other type only calls trackConsentRead.
 */
package app.navigation2;

import android.view.View;
import android.widget.TextView;

import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;

import app.ui.binding2.ProgramDetailsFragmentBinding;

public final class DescriptionToggleListener implements View.OnClickListener{
    public final int type;
    public final ProgramDetailsFragment fragment;

    public DescriptionToggleListener(ProgramDetailsFragment fragment, int type) { this.type = type; this.fragment = fragment; }

    @Override
    public final void onClick(View v) {

        switch (type) {
            case 0:
                // When the flag is true, the short description goes through
                // setDescriptionWithMore. A null program or null short description leaves the text
                // as it is, but the flag below still flips.
                if (fragment.launchedFromCancel) {
                    ProgramModel program = fragment.getViewModel().program.getValue();
                    if (program != null) {
                        String description = program.shortDescription;
                        if (description != null) {
                            fragment.setDescriptionWithMore(description);
                        }
                    }
                } else {
                    TextView textView = ((ProgramDetailsFragmentBinding) fragment.binding).descriptionText;
                    ProgramModel program2 = fragment.getViewModel().program.getValue();
                    // A missing program sets the text to null, which empties the view.
                    textView.setText(program2 != null ? program2.longDescription : null);
                }
                // The flag flips after either branch, so each click takes the other branch than
                // the last one.
                fragment.launchedFromCancel = !fragment.launchedFromCancel;
                break;
            default:
                fragment.trackConsentRead();
                break;
        }
    }
}
