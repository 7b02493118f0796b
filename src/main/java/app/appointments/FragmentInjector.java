package app.appointments;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsFragment;

/** Injects PreviousAppointmentsFragment. */
public interface FragmentInjector {
    /** Fragment Hilt injection for {@link PreviousAppointmentsFragment}. */
    void inject(PreviousAppointmentsFragment previousAppointmentsFragment);
}
