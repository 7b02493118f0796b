/*
 * Coroutine exception handler that passes every uncaught coroutine failure to the chat view
 * model's postError, instead of the default handling.
 */
package app.chat.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.lorvonex.se7etak.call.ui.chat.ChatViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ChatExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ChatViewModel viewModel;

    /**
     * The key must be CoroutineExceptionHandler.Key, so the coroutine context finds this element
     * as its handler.
     */
    public ChatExceptionHandler(CoroutineExceptionHandler.Key key, ChatViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override  // CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
