/*
 * Plugs a TestLabViewModel into the coroutine context machinery, so uncaught failures of
 * coroutines launched with this element reach the view model instead of the default handler.
 */
package testlab.errors;

import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Behaves the same as TestLabExceptionHandler: each exception passed to handleException goes to
 * viewModel.postError.
 */
public final class TestLabErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final TestLabViewModel viewModel;

    /**
     * Coroutines look the handler up by CoroutineExceptionHandler.Key, so the key passed here
     * decides whether this element is used.
     */
    public TestLabErrorHandler(CoroutineExceptionHandler.Key key, TestLabViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.postError(exception);
    }
}
