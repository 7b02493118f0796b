/*
 * Handles a click on the vitals screen through the fragment's NavController: action type 0 goes up
 * one level, and any other value opens the vitals analysis destination.
 */
package app.vitals;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment;

public final class VitalsNavigationListener implements View.OnClickListener {
    public final int actionType;
    public final VitalsFragment fragment;

    public VitalsNavigationListener(VitalsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (actionType == 0) {
            VitalsFragment fragment = this.fragment;
            FragmentKt.findNavController(fragment).navigateUp();
            return;
        }
        VitalsFragment fragment = this.fragment;
        // ActionOnlyNavDirections carries only the action id, so no arguments are passed to the
        // analysis screen.
        FragmentKt.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_vitalsFragment_to_vitalsAnalysisFragment));
    }
}
