/*
 * Catches failures of coroutines started with it for the doctor filter view model. It first posts
 * false to isLoading and then forwards the throwable to postError.
 */
package app.doctorfilter;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DoctorFilterErrorHandlerLoadingAlt extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DoctorFilterViewModel mDoctorFilterViewModel;

    /**
     * Passing the CoroutineExceptionHandler key makes the context look this element up as its
     * exception handler.
     */
    public DoctorFilterErrorHandlerLoadingAlt(CoroutineExceptionHandler.Key handler, DoctorFilterViewModel doctorFilterViewModel) {
        super(handler);
        this.mDoctorFilterViewModel = doctorFilterViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        DoctorFilterViewModel doctorFilterViewModel = this.mDoctorFilterViewModel;
        doctorFilterViewModel.isLoading().postValue(Boolean.FALSE);
        doctorFilterViewModel.postError(throwable);
    }
}
