package app.doctorfilter;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel;

import qk.y_2;

/**
 * Same as the loading handler but clears isFetching, so each flag is reset by its own handler.
 */
public final class DoctorFilterErrorHandlerLoadingAlt extends kotlin.coroutines.a_2 implements y_2 {
    public final DoctorFilterViewModel mDoctorFilterViewModel;

    public DoctorFilterErrorHandlerLoadingAlt(y_2.a_2 handler, DoctorFilterViewModel doctorFilterViewModel) {
        super(handler);
        this.mDoctorFilterViewModel = doctorFilterViewModel;
    }

    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable throwable) {
        DoctorFilterViewModel doctorFilterViewModel = this.mDoctorFilterViewModel;
        doctorFilterViewModel.isFetching = Boolean.FALSE;
        doctorFilterViewModel.postError(throwable);
    }
}
