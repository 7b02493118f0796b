/*
 * Runnable that switches the local camera feed of a video call off or on, depending on its kind.
 * It updates three views in the fragment's binding and then enables or disables local video on the
 * shared RTC engine, if one is held. Kind 0 hides the card view, shows the video-off icon and
 * makes the third button invisible; any other kind reverses each of those steps.
 */
package video.call;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;

import io.agora.rtc.RtcEngine;

import app.common.RtcEngineHolder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ProfileCardBinding4;

public final class VideoToggleRunnable implements Runnable {
    public final int kind;
    public final VideoCallFragment fragment;

    @Override
    public final void run() {
        // Kind 0 turns the local video off, any other kind turns it back on
        switch (this.kind) {
            case 0: {
                VideoCallFragment fragment = this.fragment;
                // The fragment's binding must be non-null, so this must run only while the
                // fragment's view exists; checkNotNull throws otherwise.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding cardBinding = fragment.binding;
                Intrinsics.checkNotNull(cardBinding);
                ((ProfileCardBinding4) cardBinding).cardView.setVisibility(View.GONE);
                ViewBinding buttonBinding = fragment.binding;
                Intrinsics.checkNotNull(buttonBinding);
                ((ProfileCardBinding4) buttonBinding).fourthButton.setImageResource(R.drawable.ic_video_off);
                ViewBinding overlayBinding = fragment.binding;
                Intrinsics.checkNotNull(overlayBinding);
                ((ProfileCardBinding4) overlayBinding).thirdButton.setVisibility(View.INVISIBLE);
                // The views change even when no engine is held; only the enableLocalVideo call is
                // skipped.
                RtcEngine rtcEngine = RtcEngineHolder.engine;
                if (rtcEngine != null) {
                    rtcEngine.enableLocalVideo(false);
                }
                Log.d("ttt", "muteLocalVideo: ");
                return;
            }
            default: {
                VideoCallFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding cardBinding = fragment.binding;
                Intrinsics.checkNotNull(cardBinding);
                ((ProfileCardBinding4) cardBinding).cardView.setVisibility(View.VISIBLE);
                ViewBinding buttonBinding = fragment.binding;
                Intrinsics.checkNotNull(buttonBinding);
                ((ProfileCardBinding4) buttonBinding).fourthButton.setImageResource(R.drawable.ic_video_on);
                ViewBinding overlayBinding = fragment.binding;
                Intrinsics.checkNotNull(overlayBinding);
                ((ProfileCardBinding4) overlayBinding).thirdButton.setVisibility(View.VISIBLE);
                RtcEngine rtcEngine = RtcEngineHolder.engine;
                if (rtcEngine != null) {
                    rtcEngine.enableLocalVideo(true);
                }
                Log.d("ttt", "unMuteLocalVideo: ");
                return;
            }
        }
    }

    public VideoToggleRunnable(VideoCallFragment videoCallFragment, int kind) {
        this.kind = kind;
        this.fragment = videoCallFragment;
    }
}
