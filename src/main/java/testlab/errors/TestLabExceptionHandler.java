package testlab.errors;

import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Every exception delivered to handleException goes only to the view model's postError; nothing is rethrown
 * here.
 */
public final class TestLabExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final TestLabViewModel viewModel;

    public TestLabExceptionHandler(CoroutineExceptionHandler.Key key, TestLabViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.postError(exception);
    }
}
