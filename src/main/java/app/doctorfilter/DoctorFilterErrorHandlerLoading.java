package app.doctorfilter;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel;

import qk.y_2;

/**
 * Sets isLoading to false before posting the throwable, so a failure does not leave the loading
 * flag set.
 */
public final class DoctorFilterErrorHandlerLoading extends kotlin.coroutines.a_2 implements y_2 {
    public final DoctorFilterViewModel mDoctorFilterViewModel;

    public DoctorFilterErrorHandlerLoading(y_2.a_2 handler, DoctorFilterViewModel doctorFilterViewModel) {
        super(handler);
        this.mDoctorFilterViewModel = doctorFilterViewModel;
    }

    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable throwable) {
        DoctorFilterViewModel doctorFilterViewModel = this.mDoctorFilterViewModel;
        doctorFilterViewModel.isLoading = Boolean.FALSE;
        doctorFilterViewModel.postError(throwable);
    }
}
