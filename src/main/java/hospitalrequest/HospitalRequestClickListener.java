/*
 * Handles clicks for two controls on the hospital-request screen; the action code passed in
 * chooses the behaviour. The submit path logs the event hospital_request_upload with an empty
 * bundle and copies the notes field into the view model. It then launches the view model's
 * add-request coroutine in viewModelScope, with AddHospitalRequestExceptionHandler as the launch
 * context. That handler sends any failure back to the view model's error block.
 */
package hospitalrequest;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel$addHospitalRequest$1;

import app.ui.binding2.ActionPanelBinding;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HospitalRequestClickListener implements View.OnClickListener {
    // 0 navigates up, any other value uploads the hospital request
    public final int action;
    public final HospitalRequestFragment fragment;

    public HospitalRequestClickListener(HospitalRequestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Pops one destination off this fragment's navigation stack.
                FragmentKt.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                BaseFragment baseFragment = fragment;
                baseFragment.logEvent("hospital_request_upload", BundleKt.bundleOf());
                ViewBinding binding = baseFragment.binding;
                // Notes are written only when the field has text, so an empty field leaves any
                // earlier viewModel.notes value unchanged.
                if (String.valueOf(((ActionPanelBinding) binding).inputLayout.editText.getText()).length() > 0) {
                    HospitalRequestViewModel viewModel = (HospitalRequestViewModel) baseFragment.getViewModel();
                    ViewBinding currentBinding = baseFragment.binding;
                    viewModel.notes = String.valueOf(((ActionPanelBinding) currentBinding).inputLayout.editText.getText());
                }
                HospitalRequestViewModel viewModel = (HospitalRequestViewModel) baseFragment.getViewModel();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                HospitalRequestViewModel$addHospitalRequest$1 request =
                        new HospitalRequestViewModel$addHospitalRequest$1(viewModel, null);
                CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                // Putting the handler in the launch context means an exception thrown by the
                // request coroutine goes to the view model's error block instead of being left
                // uncaught.
                BuildersKt.launch(viewModelScope, new AddHospitalRequestExceptionHandler(key, viewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, request);
                return;
            }
        }
    }
}
