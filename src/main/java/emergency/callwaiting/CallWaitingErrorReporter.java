/*
 * Coroutine exception handler that forwards each received exception to the call-waiting view
 * model's postError; the coroutine context it is called with is ignored.
 */
package emergency.callwaiting;

import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CallWaitingErrorReporter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final EmergencyCallWaitingViewModel viewModel;

    public CallWaitingErrorReporter(CoroutineExceptionHandler.Key key, EmergencyCallWaitingViewModel model) {
        // Stored under the given CoroutineExceptionHandler key so that a coroutine context can
        // find this element.
        super(key);
        viewModel = model;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        viewModel.postError(throwable);
    }
}
