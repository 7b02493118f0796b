/*
 * Coroutine exception handler for the doctor filter view model. When a coroutine running under it
 * fails, it posts false to the loading flag and passes the throwable to the view model's
 * postError.
 */
package app.doctorfilter;

import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter.DoctorFilterViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DoctorFilterErrorHandlerLoading extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DoctorFilterViewModel mDoctorFilterViewModel;

    /**
     * The key handed up is the CoroutineExceptionHandler key, so a coroutine context finds this
     * element as its exception handler.
     */
    public DoctorFilterErrorHandlerLoading(CoroutineExceptionHandler.Key handler, DoctorFilterViewModel doctorFilterViewModel) {
        super(handler);
        this.mDoctorFilterViewModel = doctorFilterViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        DoctorFilterViewModel doctorFilterViewModel = this.mDoctorFilterViewModel;
        // The loading flag is turned off before the error is posted, so a failure does not leave
        // the loading state on.
        doctorFilterViewModel.isLoading().postValue(Boolean.FALSE);
        doctorFilterViewModel.postError(throwable);
    }
}
