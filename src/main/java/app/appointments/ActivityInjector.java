package app.appointments;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsActivity;

/** Injects PreviousAppointmentsActivity. */
public interface ActivityInjector {
    /** Activity Hilt injection for {@link PreviousAppointmentsActivity}. */
    void inject(PreviousAppointmentsActivity previousAppointmentsActivity);
}
