/*
 * Coroutine exception handler holding a booking journey view model. Each throwable it is handed
 * goes to the model's handleError, and the context argument is unused. The caller supplies the key
 * that registers it in a coroutine context.
 */
package app.booking.journey;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class JourneyErrorReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	
	public final BookingJourneyViewModel model;
	
	public JourneyErrorReporter(CoroutineExceptionHandler.Key key,  BookingJourneyViewModel model) {
		super(key);
		this.model = model;
	}
	
	@Override
	public void handleException(CoroutineContext context, Throwable throwable) {
		model.handleError(throwable);
	}
}
