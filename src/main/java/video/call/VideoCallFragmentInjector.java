/*
 * Contract through which the generated Hilt component injects a VideoCallFragment.
 */
package video.call;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;

public interface VideoCallFragmentInjector {
  void inject(VideoCallFragment fragment);
}
