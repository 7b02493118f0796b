/*
 * Coroutine exception handler that passes each throwable it receives to the booking journey view
 * model's handleError and ignores the coroutine context. The key given to the constructor is the
 * one that installs it as an exception handler in a context.
 */
package app.booking.journey;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class JourneyErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
	
	public final BookingJourneyViewModel model;
	
	public JourneyErrorHandler(CoroutineExceptionHandler.Key key,  BookingJourneyViewModel model) {
		super(key);
		this.model = model;
	}
	
	@Override
	public void handleException(CoroutineContext context, Throwable throwable) {
		model.handleError(throwable);
	}
}
