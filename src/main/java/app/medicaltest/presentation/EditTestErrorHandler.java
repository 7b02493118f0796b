package app.medicaltest.presentation;

import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * Coroutine context element that forwards every throwable given to d0 to the view model's
 * postError.
 */
public final class EditTestErrorHandler extends AbstractCoroutineContextElement implements y_2 {
    public final EditTestViewModel viewModel;

    public EditTestErrorHandler(y_2.a_2 key, EditTestViewModel editTestViewModel) {
        // The context finds this element by the key given here.
        super(key);
        this.viewModel = editTestViewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
