package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;

/**
 * Built with a key; d0 forwards every Throwable it receives to the view model unchanged.
 */
public final class TorvaDexRetryErrorHandler extends kotlin.coroutines.a_2 implements qk.y_2 {
   public final TorvaDexViewModel viewModel;

   public TorvaDexRetryErrorHandler(qk.y_2.a_2 key, TorvaDexViewModel viewModel) {
      super(key);
      this.viewModel = viewModel;
   }

   @Override
   public void d0(kotlin.coroutines.d_2 context, Throwable exception) {
      this.viewModel.handleError(exception);
   }
}
