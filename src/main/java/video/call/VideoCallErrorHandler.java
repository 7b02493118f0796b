package video.call;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel;

import qk.y_2;

public final class VideoCallErrorHandler extends kotlin.coroutines.a_2 implements y_2 {
    public final VideoCallViewModel $viewModel;

    public VideoCallErrorHandler(y_2.a_2 key, VideoCallViewModel videoCallViewModel) {
        super(key);
        this.$viewModel = videoCallViewModel;
    }

    /**
     * Same as VideoCallExceptionHandler: the exception goes only to postError, with no rethrow.
     */
    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable exception) {
        this.$viewModel.postError(exception);
    }
}
