/*
 * Back-press callback that hands every back press to VideoCallFragment.Companion.returnToHost with
 * the fragment it was built for.
 */
package video.call;

import androidx.activity.OnBackPressedCallback;

import com.lorvonex.se7etak.call.ui.video_call.VideoCallFragment;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final VideoCallFragment fragment;

    public BackPressedHandler(VideoCallFragment videoCallFragment) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.fragment = videoCallFragment;
    }

    @Override
    public void handleOnBackPressed() {
        VideoCallFragment.Companion.returnToHost(this.fragment);
    }
}
