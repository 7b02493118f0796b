/*
 * Hilt injection entry point that fills a DoctorFilterFragment's dependencies.
 */
package app.doctorfilter;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterFragment;

public interface DoctorFilterInjector {
    void inject(DoctorFilterFragment doctorFilterFragment);
}
