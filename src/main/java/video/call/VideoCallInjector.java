/*
 * Contract through which the generated Hilt component injects a VideoCallActivity.
 */
package video.call;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity;

public interface VideoCallInjector {
  void inject(VideoCallActivity activity);
}
