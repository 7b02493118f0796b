/*
 * Supplies its base activity with three things: a binding for a layout holding one fragment
 * container, a BookingDetailsViewModel scoped to this activity, and the appointment passed in the
 * launching intent.
 */
package com.lorvonex.booking.ui.booking_host.bookings.booking_details;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.call.model.AppointmentModel;
import com.lorvonex.core.base.BaseViewModel;

import l.app.booking.databinding.ActivityBookingDetailsBinding;
import l.app.booking.ui.host.bookings.details.BaseBookingDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDetailsActivity extends BaseBookingDetailsActivity {

    public AppointmentModel appointment;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and without attaching, so the binding's root is the layout
        // itself.
        View inflate = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_booking_details, (ViewGroup) null, false);
        int i = com.lorvonex.se7etak.R.id.fcv_booking_details;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) inflate.findViewById(com.lorvonex.se7etak.R.id.fcv_booking_details);
        // A missing container aborts with a NullPointerException naming the resource, rather than
        // returning a binding with a null view.
        if (fragmentContainerView != null) {
            ActivityBookingDetailsBinding activityBookingDetailsBinding = new ActivityBookingDetailsBinding((ConstraintLayout) inflate, fragmentContainerView);
            Intrinsics.checkNotNullExpressionValue(activityBookingDetailsBinding, "ActivityBookingDetailsBi…g.inflate(layoutInflater)");
            return activityBookingDetailsBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider(this) scopes the instance to this activity, so the same one is
        // returned again after a configuration change.
        ViewModel viewModel = new ViewModelProvider(this).get(BookingDetailsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[…ilsViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public void readIntentExtras() {
        // Left null when the intent has no "appointment" extra; nothing here checks for that.
        this.appointment = (AppointmentModel) getIntent().getParcelableExtra("appointment");
    }
}
