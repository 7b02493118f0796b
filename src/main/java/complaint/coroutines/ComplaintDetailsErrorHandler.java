/*
 * Coroutine exception handler that passes any uncaught failure straight to postError on
 * ComplaintsDetailsViewModel. It runs synchronously on the thread that reports the failure and
 * starts no new coroutine.
 */
package complaint.coroutines;

import androidx.annotation.NonNull;

import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ComplaintDetailsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final ComplaintsDetailsViewModel viewModel;

    /**
     * The key passed to the superclass is what lets the coroutine context find this element as its
     * exception handler.
     */
    public ComplaintDetailsErrorHandler(CoroutineExceptionHandler.Key key, ComplaintsDetailsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        viewModel.postError(exception);
    }
}
