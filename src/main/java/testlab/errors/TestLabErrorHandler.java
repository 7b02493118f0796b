package testlab.errors;

import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel;

import kotlin.coroutines.d_2;

import qk.y_2;

/**
 * Behaves the same as TestLabExceptionHandler: each exception passed to d0 goes to
 * viewModel.postError.
 */
public final class TestLabErrorHandler extends kotlin.coroutines.a_2 implements y_2 {

    public final TestLabViewModel viewModel;

    public TestLabErrorHandler(y_2.a_2 key, TestLabViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(d_2 context, Throwable exception) {
        viewModel.postError(exception);
    }
}
