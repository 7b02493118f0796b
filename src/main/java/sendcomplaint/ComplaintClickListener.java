package sendcomplaint;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel$addComplaint$1;

import analytics.LogEventManager;
import complaint.coroutines.ComplaintAddExceptionHandler;
import qk.a0_2;
import qk.c0_2;
import qk.y_2;

/**
 * Click handler for SendComplaintDetailsFragment. The action code chosen at construction decides
 * what a tap does.
 */
public final class ComplaintClickListener implements View.OnClickListener {
    public final int action;
    public final SendComplaintDetailsFragment fragment;

    public ComplaintClickListener(SendComplaintDetailsFragment sendComplaintDetailsFragment, int action) {
        this.action = action;
        this.fragment = sendComplaintDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SendComplaintDetailsFragment sendComplaintDetailsFragment = this.fragment;
        switch (action) {
            // Action 0 only goes back one screen.
            case 0:
                FragmentKt.findNavController(sendComplaintDetailsFragment).navigateUp();
                return;
            // Every other action code logs the event and then starts adding the complaint.
            default:
                LogEventManager logEventManager = sendComplaintDetailsFragment.logEventManager;
                // Without a logEventManager the click stops here, and nothing is logged or
                // submitted.
                if (logEventManager == null) {
                    c0_2.v("logEventManager");
                    throw null;
                }
                logEventManager.logEvent("send_complaint_detail", BundleKt.bundleOf());
                ComplaintsDetailsViewModel viewModel = (ComplaintsDetailsViewModel) sendComplaintDetailsFragment.getViewModel();
                a0_2 viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                ComplaintsDetailsViewModel$addComplaint$1 addComplaint = new ComplaintsDetailsViewModel$addComplaint$1(viewModel, null);
                y_2.a_2 handlerKey = y_2.a_2.a;
                // Runs addComplaint in the view model's scope, so it is cancelled with the view
                // model. Failures go to ComplaintAddExceptionHandler.
                lk.k_2.l(viewModelScope, new ComplaintAddExceptionHandler(handlerKey, viewModel), null, addComplaint, 2, null);
                return;
        }
    }
}
