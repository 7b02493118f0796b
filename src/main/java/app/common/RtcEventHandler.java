/*
 * Adapts Agora engine events to three Kotlin callbacks given at construction. Joins and departures
 * pass the uid, with the elapsed time or the reason unchanged. Remote video state changes are
 * reduced to a uid and a boolean. Mute events only reach the base class.
 */
package app.common;

import kotlin.jvm.functions.Function2;
import io.agora.rtc.IRtcEngineEventHandler;
import kotlin.Unit;

public final class RtcEventHandler extends IRtcEngineEventHandler {
    public final Function2<Integer, Integer, Unit> onJoinedCallback;
    public final Function2<Integer, Integer, Unit> onOfflineCallback;
    public final Function2<Integer, Boolean, Unit> videoStateCallback;

    public RtcEventHandler(
            Function2<? super Integer, ? super Integer, Unit> onJoinedCallback,
            Function2<? super Integer, ? super Integer, Unit> onOfflineCallback,
            Function2<? super Integer, ? super Boolean, Unit> videoStateCallback) {
        super();
        // The wildcard-typed functions are stored under narrower types, which holds because each
        // is invoked only with Integer and Boolean arguments.
        this.onJoinedCallback = (Function2<Integer, Integer, Unit>) onJoinedCallback;
        this.onOfflineCallback = (Function2<Integer, Integer, Unit>) onOfflineCallback;
        this.videoStateCallback = (Function2<Integer, Boolean, Unit>) videoStateCallback;
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        // Reports true while the remote video is being decoded (state 2).
        videoStateCallback.invoke(uid, state == 2);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Unlike the video handler, joins and departures skip the base class call.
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
