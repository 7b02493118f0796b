/*
 * Handler for a coroutine context that routes uncaught coroutine failures to the medical test
 * editing view model.
 */
package app.medicaltest.presentation;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine context element that forwards every throwable given to handleException to the view model's
 * postError.
 */
public final class EditTestErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final EditTestViewModel viewModel;

    /**
     * The key passed to the superclass is the one this element is stored under in a coroutine
     * context, so lookups by that key find this handler.
     */
    public EditTestErrorHandler(CoroutineExceptionHandler.Key key, EditTestViewModel editTestViewModel) {
        super(key);
        this.viewModel = editTestViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
