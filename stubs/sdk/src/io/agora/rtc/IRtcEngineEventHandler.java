// Stand-in for IRtcEngineEventHandler of io.agora.rtc:full-sdk 3.x, whose native engine cannot run
// here. Only the callbacks the call screens override; RtcEngine (this folder) calls them.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class ClientRole {
        public static final int CLIENT_ROLE_BROADCASTER = 1;
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }
}
