package app.medicaltest.presentation;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine context element that hands every throwable passed to handleException to the view model's postError.
 * The context argument is ignored.
 */
public final class EditTestCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final EditTestViewModel viewModel;

    public EditTestCoroutineExceptionHandler(CoroutineExceptionHandler.Key key, EditTestViewModel editTestViewModel) {
        // The context finds this element by the key given here.
        super(key);
        this.viewModel = editTestViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
