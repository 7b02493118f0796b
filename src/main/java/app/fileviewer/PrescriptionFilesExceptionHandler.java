/*
 * Coroutine exception handler for the prescription files request. On each uncaught exception it
 * launches ViewFilesViewModel$getPrescriptionFiles$2$1 in the view model's scope, carrying the
 * exception, and also hands the exception to postError. The constructor's key lets a coroutine
 * context look this element up as its CoroutineExceptionHandler.
 */
package app.fileviewer;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.emr.common_presentation.view_file.view.ViewFilesViewModel;
import com.lorvonex.se7etak.emr.common_presentation.view_file.view.ViewFilesViewModel$getPrescriptionFiles$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PrescriptionFilesExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
	public final ViewFilesViewModel viewModel;

	public PrescriptionFilesExceptionHandler(CoroutineExceptionHandler.Key coroutineExceptionHandlerKey, ViewFilesViewModel viewModel)
	{
		super(coroutineExceptionHandlerKey);
		this.viewModel = viewModel;
	}

	@Override
	public void handleException(CoroutineContext context, Throwable exception)
	{
		BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewFilesViewModel$getPrescriptionFiles$2$1(this.viewModel, exception, null));
		viewModel.postError(exception);
	}
}
