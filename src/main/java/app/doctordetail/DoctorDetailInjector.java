/*
 * Declares the call HiltBaseFragment uses to inject a DoctorDetailFragment's dependencies.
 */
package app.doctordetail;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail.DoctorDetailFragment;

public interface DoctorDetailInjector {
    void injectDoctorDetail(DoctorDetailFragment doctorDetailFragment);
}
