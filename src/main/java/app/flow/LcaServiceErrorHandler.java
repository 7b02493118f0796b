package app.flow;

import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel;

import kotlin.coroutines.d_2;

import qk.y_2;

public final class LcaServiceErrorHandler extends kotlin.coroutines.a_2 implements y_2 {

    public final LcaServiceViewModel viewModel;

    public LcaServiceErrorHandler(y_2.a_2 key, LcaServiceViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(d_2 context, Throwable exception) {
        // Each exception passed to d0 goes only to viewModel.postError.
        viewModel.postError(exception);
    }
}
