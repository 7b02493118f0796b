package booking.doctorlist;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListFragment;

/**
 * Injection entry point for DoctorListFragment. HiltDoctorListFragmentBase casts its component to
 * this type.
 */
public interface DoctorListInjector {
    void injectDoctorListFragment(DoctorListFragment doctorListFragment);
}
