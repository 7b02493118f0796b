/*
 * Shows the details of one booking in a layout that holds a single fragment container, backed by
 * an activity-scoped BookingDetailsViewModel. Callers build the launch Intent with
 * Companion.createIntent$default, which puts either an appointment extra or a reserved test extra.
 * initData reads those extras back and gives the view model a VideoChatModel, converting an
 * appointment with toVideoChatModel.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.FragmentHostBinding2;

import bookingdetails.RadiologyChooseAreaInjector;

import com.lorvonex.core.model.VideoChatModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel;
import com.lorvonex.se7etak.call.model.AppointmentModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookingDetailsActivity extends RadiologyChooseAreaInjector {
    public static final Companion Companion = new Companion(null);

    @Override
    public void createViewModel() {
        // ViewModelProvider scoped to this activity returns the same BookingDetailsViewModel on
        // each call, so calling this more than once keeps one instance.
        setViewModel(new ViewModelProvider(this).get(BookingDetailsViewModel.class));
    }

    @Override
    public ViewBinding createViewBinding() {
        // The details fragment is created, and loads, while this layout inflates, so its view model
        // gets the booking first (the base runs both steps again later, to the same effect).
        createViewModel();
        initData();
        View root = getLayoutInflater().inflate(R.layout.activity_booking_details, null, false);
        int viewId = R.id.fcv_booking_details;
        // The container is looked up by id inside the inflated root; a layout without it throws a
        // NullPointerException naming the resource.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, viewId);
        if (fragmentContainerView != null) {
            // The cast requires the layout's root element to be a ConstraintLayout.
            return new FragmentHostBinding2((ConstraintLayout) root, fragmentContainerView);
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
        // Extras are checked in a fixed order: appointment, then reservedTest, then request_id.
        // An appointment or a request_id sets the view model's booking, as a VideoChatModel.
        if (getIntent().hasExtra("appointment")) {
            // The extra is read as an AppointmentModel and converted with toVideoChatModel, which
            // keeps only the id and a copy of the doctor.
            AppointmentModel appointmentModel = (AppointmentModel) getIntent().getParcelableExtra("appointment");
            ((BookingDetailsViewModel) getViewModel()).setVideoChat(appointmentModel.toVideoChatModel());
            // Returning here means an appointment extra wins even when the other extras are also
            // present.
            return;
        }
        if (getIntent().hasExtra("reservedTest")) {
            ReservedTestModel reservedTestModel = (ReservedTestModel) getIntent().getParcelableExtra("reservedTest");
        } else if (getIntent().hasExtra("request_id")) {
            ((BookingDetailsViewModel) getViewModel()).setVideoChat((VideoChatModel) getIntent().getParcelableExtra("request_id"));
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        // Bit 2 of mask drops the appointment, bit 8 drops the reserved test.
        public static Intent createIntent$default(Companion companion, Context context, AppointmentModel appointmentModel, boolean isReservedTest, ReservedTestModel reservedTestModel, int mask) {
            // For example, mask 8 with isReservedTest false keeps the given appointment and
            // ignores the reserved test argument.
            if ((mask & 2) != 0) {
                appointmentModel = null;
            }
            if ((mask & 8) != 0) {
                reservedTestModel = null;
            }
            Intent intent = new Intent(context, BookingDetailsActivity.class);
            // Only one of the two extras is ever put, chosen by isReservedTest, so an Intent from
            // this factory never asks initData to choose between them.
            if (!isReservedTest) {
                intent.putExtra("appointment", appointmentModel);
            } else {
                intent.putExtra("reservedTest", reservedTestModel);
            }
            return intent;
        }
    }

}
