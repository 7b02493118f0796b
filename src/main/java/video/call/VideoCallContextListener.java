/*
 * Performs the one-time Hilt injection of a video-call activity as soon as its context becomes
 * available, using the component from the activity's component manager.
 */
package video.call;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity;

public class VideoCallContextListener implements OnContextAvailableListener {
  public final VideoCallBaseActivity owner;

  public VideoCallContextListener(VideoCallBaseActivity activity) {
    owner = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    VideoCallBaseActivity activity = owner;
    // Injects the activity only once
    if (!activity.injected) {
      // The flag is set before inject runs, so an injection that throws is not attempted again.
      activity.injected = true;
      ((VideoCallInjector) activity.activityComponentManager().generatedComponent()).inject((VideoCallActivity) activity);
    }
  }
}
