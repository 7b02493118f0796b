// Device stand-in for the tests and the start run: the other phone in an Agora call (the doctor's),
// for the stand-in RtcEngine of stubs/sdk. What it does in a channel reaches the local engine's
// event handler, on the calling thread, as the SDK would report it.
package io.agora.rtc;

public final class RemoteUser {
    private RemoteUser() {
    }

    /** Joins channelName as uid with its camera on. */
    public static void join(String channelName, int uid) {
        RtcEngine.remoteUserJoined(channelName, uid);
    }

    public static void muteVideo(String channelName, int uid, boolean muted) {
        RtcEngine.remoteUserMutedVideo(channelName, uid, muted);
    }

    public static void leave(String channelName, int uid) {
        RtcEngine.remoteUserLeft(channelName, uid);
    }
}
