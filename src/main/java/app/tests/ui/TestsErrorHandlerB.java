package app.tests.ui;

import com.lorvonex.se7etak.service.ui.TestsViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TestsErrorHandlerB extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final TestsViewModel viewModel;

    public TestsErrorHandlerB(CoroutineExceptionHandler.Key key, TestsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    /**
     * Every exception handed to handleException goes to the view model's postError; the context argument is
     * ignored.
     */
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
