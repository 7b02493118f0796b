package app.tests.ui;

import com.lorvonex.se7etak.service.ui.TestsViewModel;

import qk.y_2;

public final class TestsErrorHandlerB extends kotlin.coroutines.AbstractCoroutineContextElement implements y_2 {
    public final TestsViewModel viewModel;

    public TestsErrorHandlerB(y_2.a_2 key, TestsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    /**
     * Every exception handed to d0 goes to the view model's postError; the context argument is
     * ignored.
     */
    @Override
    public void d0(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
