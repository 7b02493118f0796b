package testlab.errors;

import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel;

import kotlin.coroutines.d_2;

import qk.y_2;

/**
 * Every exception delivered to d0 goes only to the view model's postError; nothing is rethrown
 * here.
 */
public final class TestLabExceptionHandler extends kotlin.coroutines.a_2 implements y_2 {

    public final TestLabViewModel viewModel;

    public TestLabExceptionHandler(y_2.a_2 key, TestLabViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(d_2 context, Throwable exception) {
        viewModel.postError(exception);
    }
}
