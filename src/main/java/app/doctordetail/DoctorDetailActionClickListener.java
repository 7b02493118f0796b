/*
 * Handles clicks on the doctor detail screen through one listener class whose integer mode picks
 * the action. In mode 0 it reads the user preferences held by the fragment's DoctorListViewModel.
 * A verified phone logs the add-to-cart event, posts a fragment result describing the appointment
 * request and starts booking. An unverified phone records a login flag and sends the user to
 * login. Mode 1 hides the large image overlay, and the remaining path navigates up or finishes the
 * activity.
 */
package app.doctordetail;

import android.app.Activity;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.LoginFlag;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel;

import app.ui.binding2.DoctorDetailBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 books or asks for login, mode 1 hides the large photo, and any other mode navigates
 * back.
 */
public final class DoctorDetailActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 and 1 have their own branch, and every other value falls
     * through to back navigation.
     */
    public final int mode;
    public final DoctorDetailFragment fragment;

    public DoctorDetailActionClickListener(DoctorDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DoctorDetailFragment doctorDetailFragment = fragment;
                Intrinsics.checkNotNullParameter(doctorDetailFragment, "this$0");
                DoctorListViewModel viewModel = ((DoctorListViewModel) doctorDetailFragment.getViewModel());
                // Only a verified phone number lets booking start straight away; an unverified
                // user is sent to login instead.
                if (viewModel.getPrefRepo().getUserPref().isPhoneVerified()) {
                    doctorDetailFragment.logAddToCart();
                    // Four key/value pairs become the result bundle: SpecialityName, DoctorName,
                    // the view model's city as UserCity, and the fixed ButtonLocation value
                    // DoctorProfile.
                    Pair[] pairs = new Pair[4];
                    String specialityName = doctorDetailFragment.getDoctorModel().specialityName;
                    pairs[0] = new Pair<>("SpecialityName", specialityName);
                    String doctorName = doctorDetailFragment.getDoctorModel().name;
                    pairs[1] = new Pair<>("DoctorName", doctorName);
                    String cityName = ((DoctorListViewModel) doctorDetailFragment.getViewModel()).getCityName();
                    pairs[2] = new Pair<>("UserCity", cityName);
                    pairs[3] = new Pair<>("ButtonLocation", "DoctorProfile");
                    // The result is set under request_appointment before startBooking runs, so it
                    // is already posted when booking begins.
                    androidx.fragment.app.FragmentKt.setFragmentResult(doctorDetailFragment, "request_appointment", BundleKt.bundleOf(pairs));
                    doctorDetailFragment.startBooking();
                    return;
                }

                ((DoctorListViewModel) doctorDetailFragment.getViewModel()).loginFlag = LoginFlag.Book_Appointment_in_Doctor_Details_Page;
                doctorDetailFragment.navigateToLogin();
                return;
            }
            case 1: {
                DoctorDetailFragment doctorDetailFragment = fragment;
                Intrinsics.checkNotNullParameter(doctorDetailFragment, "this$0");
                ViewBinding binding = doctorDetailFragment.binding;
                // Throws if the view binding is null, so this branch needs the fragment's view to
                // still exist.
                Intrinsics.checkNotNull(binding);
                ((DoctorDetailBinding) binding).clLargeDoctorImage.setVisibility(View.GONE);
                return;
            }
        }
        // Back navigation: leave the activity when already on the graph's start destination
        DoctorDetailFragment currentFragment = fragment;
        Intrinsics.checkNotNullParameter(currentFragment, "this$0");
        NavDestination currentDestination = FragmentKt.findNavController(currentFragment).getCurrentDestination();
        // A null current destination counts as not being at the start, so navigateUp is called in
        // that case.
        boolean atStartDestination = currentDestination != null
                && FragmentKt.findNavController(currentFragment).getGraph().getStartDestination() == currentDestination.getId();
        if (atStartDestination) {
            Activity activity = currentFragment.getActivity();
            // A detached fragment has no activity, and then the click does nothing.
            if (activity != null) {
                activity.finish();
            }
        } else {
            FragmentKt.findNavController(currentFragment).navigateUp();
        }
    }
}
