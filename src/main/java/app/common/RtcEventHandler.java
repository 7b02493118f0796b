package app.common;

import fk.p_2;
import io.agora.rtc.IRtcEngineEventHandler;
import wj.f_2;

/**
 * Forwards engine events to the three callbacks. They are invoked without null checks, so all
 * three must be supplied.
 */
public final class RtcEventHandler extends IRtcEngineEventHandler {
    public final p_2<Integer, Integer, f_2> onJoinedCallback;
    public final p_2<Integer, Integer, f_2> onOfflineCallback;
    public final p_2<Integer, Boolean, f_2> videoStateCallback;

    public RtcEventHandler(
            p_2<? super Integer, ? super Integer, f_2> onJoinedCallback,
            p_2<? super Integer, ? super Integer, f_2> onOfflineCallback,
            p_2<? super Integer, ? super Boolean, f_2> videoStateCallback) {
        super();
        this.onJoinedCallback = (p_2<Integer, Integer, f_2>) onJoinedCallback;
        this.onOfflineCallback = (p_2<Integer, Integer, f_2>) onOfflineCallback;
        this.videoStateCallback = (p_2<Integer, Boolean, f_2>) videoStateCallback;
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        // Reports true while the remote video is being decoded (state 2).
        videoStateCallback.invoke(uid, state == 2);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Base handler is not called here; uid and elapsed reach the callback unchanged.
        onJoinedCallback.invoke(uid, elapsed);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        super.onUserMuteVideo(uid, muted);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        onOfflineCallback.invoke(uid, reason);
    }
}
