package app.torvadex.ui;

import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel;

/**
 * Built with a key; handleException forwards every Throwable it receives to the view model unchanged.
 */
public final class TorvaDexSyncErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
   public final TorvaDexViewModel viewModel;

   public TorvaDexSyncErrorHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key key, TorvaDexViewModel viewModel) {
      super(key);
      this.viewModel = viewModel;
   }

   @Override
   public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
      this.viewModel.postError(exception);
   }
}
