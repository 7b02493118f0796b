package app.booking.journey;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class JourneyErrorHandlerWithCallback extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	
	public final BookingJourneyViewModel model;
	public final Function0 onComplete;
	
	public JourneyErrorHandlerWithCallback(CoroutineExceptionHandler.Key key, BookingJourneyViewModel model, Function0 onComplete) {
		super(key);
		this.model = model;
		this.onComplete = onComplete;
	}
	
	@Override
	public void handleException(CoroutineContext context, Throwable throwable) {
		BookingJourneyViewModel viewModel = this.model;
		ErrorResponse errorResponse = viewModel.toErrorResponse(throwable);
		// A 400 response carries a message for the user; anything else gets a generic error.
		if (errorResponse.code == 400) {
			// A 400 throwable is the ErrorResponse parsed from the answer, so its message is the
			// server's.
			viewModel.errorMessage.postValue(throwable.getMessage());
		}else {
			viewModel.getErrorLiveData().postValue(new ErrorResponse(null, null, null, 0, 15));
		}
		// Runs on both paths. Posted values reach observers later, so this callback can run before
		// they see the error.
		this.onComplete.invoke();
	}
}
