package app.flow;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel;
import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel$getCurrentUser$2$1;

import kotlin.coroutines.d_2;

import lk.k_2;

import qk.y_2;

public final class LcaServiceCurrentUserErrorHandler extends kotlin.coroutines.a_2 implements y_2 {

    public final LcaServiceViewModel viewModel;

    public LcaServiceCurrentUserErrorHandler(y_2.a_2 key, LcaServiceViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(d_2 context, Throwable exception) {
        // Unlike LcaServiceErrorHandler, this does not post directly. The exception and view model
        // are passed to k_2.l together with the view model's scope.
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new LcaServiceViewModel$getCurrentUser$2$1(viewModel, exception, null), 3, null);
    }
}
