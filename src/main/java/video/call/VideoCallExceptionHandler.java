package video.call;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallViewModel;

import qk.y_2;

public final class VideoCallExceptionHandler extends kotlin.coroutines.a_2 implements y_2 {
    public final VideoCallViewModel $viewModel;

    public VideoCallExceptionHandler(y_2.a_2 key, VideoCallViewModel videoCallViewModel) {
        super(key);
        this.$viewModel = videoCallViewModel;
    }

    /**
     * The exception is only handed to the view model's postError; this handler does not rethrow
     * it.
     */
    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable exception) {
        this.$viewModel.postError(exception);
    }
}
