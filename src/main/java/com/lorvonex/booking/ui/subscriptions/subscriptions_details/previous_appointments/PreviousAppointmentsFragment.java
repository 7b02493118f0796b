/*
 * Lists past appointments for the subscription held in the activity-scoped SubscriptionsViewModel,
 * under an app bar with a back button and a localized title. createViewBinding binds the two
 * required child views by hand and initViewModel attaches the shared view model. initViews fills
 * the app bar, then builds a patient-doctor key and checks whether it appears in the view model's
 * key list. The resulting flag and the previous appointments go to an AppointmentsAdapter on the
 * recycler view.
 */
package com.lorvonex.booking.ui.subscriptions.subscriptions_details.previous_appointments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvonex.account.model.ApiResponse;
import com.lorvonex.booking.databinding.FragmentPreviousAppointmentsBinding;
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel;
import com.lorvonex.booking.ui.subscriptions.adapters.AppointmentsAdapter;
import com.lorvonex.call.model.AppointmentModel;
import com.lorvonex.call.model.DoctorModel;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.core.databinding.LayoutAppBarBinding;
import app.common.LocalizationManager;
import com.lorvonex.se7etak.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousAppointmentsFragment extends Hilt_PreviousAppointmentsFragment<FragmentPreviousAppointmentsBinding, SubscriptionsViewModel> {
    @Override
    public FragmentPreviousAppointmentsBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_previous_appointments, null, false);
        // Starts as the app bar ID so the error names the app bar if it is missing; it is switched
        // to the recycler ID only after the app bar was found.
        int missingId = R.id.layout_app_bar;
        View layoutAppBarView = view.findViewById(R.id.layout_app_bar);
        if (layoutAppBarView != null) {
            LayoutAppBarBinding layoutAppBarBinding = LayoutAppBarBinding.bind(layoutAppBarView);
            RecyclerView rvPreviousAppointments = (RecyclerView) view.findViewById(R.id.rv_previous_appointments);
            if (rvPreviousAppointments != null) {
                return new FragmentPreviousAppointmentsBinding((ConstraintLayout) view, layoutAppBarBinding, rvPreviousAppointments);
            }
            missingId = R.id.rv_previous_appointments;
        }
        // Reached only when a required view is absent; the exception text carries that view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so this fragment gets the same SubscriptionsViewModel instance
        // as other fragments of that activity and reads whatever is already stored there.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(SubscriptionsViewModel.class);
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public void initViews() {
        FragmentPreviousAppointmentsBinding fragmentPreviousAppointmentsBinding = (FragmentPreviousAppointmentsBinding) this.binding;
        Intrinsics.checkNotNull(fragmentPreviousAppointmentsBinding);
        ImageButton imageButton = fragmentPreviousAppointmentsBinding.layoutAppBar.ibBack;
        // 0 is View.VISIBLE, so the back button is shown.
        imageButton.setVisibility(0);
        FragmentPreviousAppointmentsBinding fragmentPreviousAppointmentsBinding2 = (FragmentPreviousAppointmentsBinding) this.binding;
        Intrinsics.checkNotNull(fragmentPreviousAppointmentsBinding2);
        TextView textView = fragmentPreviousAppointmentsBinding2.layoutAppBar.tvAppBarTitle;
        LocalizationManager localizationManager = LocalizationManager.instance;
        textView.setText(localizationManager.getString(R.string.previous_appointments));
        FragmentPreviousAppointmentsBinding fragmentPreviousAppointmentsBinding3 = (FragmentPreviousAppointmentsBinding) this.binding;
        Intrinsics.checkNotNull(fragmentPreviousAppointmentsBinding3);
        ImageButton imageButton2 = fragmentPreviousAppointmentsBinding3.layoutAppBar.ibBack;
        imageButton2.setOnClickListener(new BackClickListener(this));
        DoctorModel doctor = ((SubscriptionsViewModel) getViewModel()).getSubscription().getDoctor();
        // Without a doctor no key can be built, so the method stops here and the recycler view
        // gets no adapter.
        if (doctor == null) {
            return;
        }
        int id = doctor.getId();
        // Key in the form "<patientId>-<doctorId>"
        StringBuilder sb = new StringBuilder();
        ApiResponse c = getSessionManager().getCurrentUser();
        // With patient 12 and doctor 7 the key is 12-7; with no signed-in user the ternary yields
        // a null Integer, which StringBuilder appends as the text null, giving null-7.
        sb.append(c == null ? null : Integer.valueOf(c.getPatientId()));
        sb.append('-');
        sb.append(id);
        String sb2 = sb.toString();
        boolean matched = false;
        // Linear scan: an empty key list leaves matched false, and duplicate keys make no
        // difference because the loop stops at the first equal one.
        for (String key : ((SubscriptionsViewModel) getViewModel()).patientDoctorKeys) {
            if (Intrinsics.areEqual(key, sb2)) {
                matched = true;
                break;
            }
        }
        List<AppointmentModel> list = ((SubscriptionsViewModel) getViewModel()).previousAppointments;
        // Read a second time; the null check above already returned for a missing doctor.
        DoctorModel doctor2 = ((SubscriptionsViewModel) getViewModel()).getSubscription().getDoctor();
        Intrinsics.checkNotNull(doctor2);
        FragmentPreviousAppointmentsBinding fragmentPreviousAppointmentsBinding4 = (FragmentPreviousAppointmentsBinding) this.binding;
        Intrinsics.checkNotNull(fragmentPreviousAppointmentsBinding4);
        RecyclerView recyclerView = fragmentPreviousAppointmentsBinding4.rvPreviousAppointments;
        recyclerView.setAdapter(new AppointmentsAdapter(list, matched, new unnamed.y(1, this, doctor2), new unnamed.y(0, this, doctor2)));
    }
}
