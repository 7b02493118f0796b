/*
 * Click handler that SendComplaintDetailsFragment builds with an action code. Code 0 moves up one
 * step in navigation. Any other code logs an analytics event and then asks the details view model
 * to add the complaint.
 */
package sendcomplaint;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;

import analytics.LogEventManager;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintClickListener implements View.OnClickListener {
    public final int action;
    public final SendComplaintDetailsFragment fragment;

    /**
     * Holds the fragment and the action code. Nothing else is read until a click arrives.
     */
    public ComplaintClickListener(SendComplaintDetailsFragment sendComplaintDetailsFragment, int action) {
        this.action = action;
        this.fragment = sendComplaintDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SendComplaintDetailsFragment sendComplaintDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                FragmentKt.findNavController(sendComplaintDetailsFragment).navigateUp();
                return;
            // Every nonzero code takes this branch, not only 1.
            default:
                LogEventManager logEventManager = sendComplaintDetailsFragment.logEventManager;
                // logEventManager is a lateinit-style field. If it was never set,
                // throwUninitializedPropertyAccessException throws, so the throw null below never
                // runs.
                if (logEventManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logEventManager");
                    throw null;
                }
                logEventManager.logEvent("send_complaint_detail", BundleKt.bundleOf());
                // The event is logged before addComplaint is called, so it is recorded even if
                // that call throws.
                ComplaintsDetailsViewModel viewModel = (ComplaintsDetailsViewModel) sendComplaintDetailsFragment.getViewModel();
                // Runs addComplaint in the view model's scope, so it is cancelled with the view
                // model.
                viewModel.addComplaint();
                return;
        }
    }
}
