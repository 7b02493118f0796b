/*
 * Coroutine context element that passes uncaught coroutine exceptions to the video-call view
 * model's postError, so those failures reach that view model.
 */
package video.call;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VideoCallErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final VideoCallViewModel viewModel;

    /**
     * Coroutines find this element as their exception handler only if key is
     * CoroutineExceptionHandler.Key.
     */
    public VideoCallErrorHandler(CoroutineExceptionHandler.Key key, VideoCallViewModel videoCallViewModel) {
        super(key);
        this.viewModel = videoCallViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
