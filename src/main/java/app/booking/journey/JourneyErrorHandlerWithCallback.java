package app.booking.journey;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;

import functions.Callback;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import runtime.CoroutineErrorHandler;

public final class JourneyErrorHandlerWithCallback extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
	
	public final BookingJourneyViewModel model;
	public final Callback onComplete;
	
	public JourneyErrorHandlerWithCallback(CoroutineErrorHandler.Key key, BookingJourneyViewModel model, Callback onComplete) {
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
			// Posts the throwable's own message, which may be null, not anything taken from
			// errorResponse.
			viewModel.errorMessage.postValue(throwable.getMessage());
		}else {
			viewModel.getErrorLiveData().postValue(new ErrorResponse(null, null, null, 0, 15));
		}
		// Runs on both paths. Posted values reach observers later, so this callback can run before
		// they see the error.
		this.onComplete.invoke();
	}
}
