// Stand-in for RtcEngine of io.agora.rtc:full-sdk 3.x, whose native engine and renderer cannot run
// here. One engine per process, as in the SDK: create() makes it (or hands the existing one a new
// handler), destroy() drops it. The media settings are accepted and have no device to act on;
// channels are kept in an in-process table, and the remote users of the joined channel are reported
// to the handler when the local user joins and when they join, turn their video off or on, or leave
// (RemoteUser in stubs/device stands for their phones). Renderer views are plain SurfaceViews, as
// the SDK itself creates when GLES is not available.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import io.agora.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK, whose calls return a negative error code on failure and whose joinChannel and
 * leaveChannel report onJoinChannelSuccess and onLeaveChannel for the local user, every instance
 * method here returns 0 and neither call reports the local user; only remote users' joins, video
 * changes and departures reach the handler.
 */
public abstract class RtcEngine {
    private static Engine instance;

    /** Remote users present in each channel: uid to whether their video is sent. */
    private static final Map<String, Map<Integer, Boolean>> remoteUsers = new HashMap<>();

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null) {
            return null;
        }
        if (instance == null) {
            instance = new Engine();
        }
        instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.channel = null;
            instance.handler = null;
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        if (context == null) {
            return null;
        }
        SurfaceView view = new SurfaceView(context);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    public abstract int enableVideo();

    public abstract int disableVideo();

    public abstract int disableAudio();

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int switchCamera();

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteLocalAudioStream(boolean muted);

    /** A remote user's phone joins the channel, sending video. */
    static synchronized void remoteUserJoined(String channel, int uid) {
        channelUsers(channel).put(uid, true);
        if (instance != null && channel.equals(instance.channel)) {
            instance.reportJoined(uid, true);
        }
    }

    static synchronized void remoteUserMutedVideo(String channel, int uid, boolean muted) {
        Map<Integer, Boolean> users = channelUsers(channel);
        if (!users.containsKey(uid)) {
            return;
        }
        users.put(uid, !muted);
        if (instance != null && channel.equals(instance.channel) && instance.handler != null) {
            instance.handler.onUserMuteVideo(uid, muted);
            instance.handler.onRemoteVideoStateChanged(uid,
                    muted ? Constants.REMOTE_VIDEO_STATE_STOPPED : Constants.REMOTE_VIDEO_STATE_DECODING,
                    muted ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED
                            : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED,
                    instance.elapsed());
        }
    }

    static synchronized void remoteUserLeft(String channel, int uid) {
        Boolean video = channelUsers(channel).remove(uid);
        if (video != null && instance != null && channel.equals(instance.channel) && instance.handler != null) {
            if (video) {
                instance.handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_STOPPED,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, instance.elapsed());
            }
            instance.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT);
        }
    }

    private static Map<Integer, Boolean> channelUsers(String channel) {
        Map<Integer, Boolean> users = remoteUsers.get(channel);
        if (users == null) {
            users = new LinkedHashMap<>();
            remoteUsers.put(channel, users);
        }
        return users;
    }

    private static final class Engine extends RtcEngine {
        IRtcEngineEventHandler handler;
        String channel;
        long joinedAt;

        int elapsed() {
            return (int) (System.currentTimeMillis() - joinedAt);
        }

        void reportJoined(int uid, boolean video) {
            if (handler == null) {
                return;
            }
            handler.onUserJoined(uid, elapsed());
            if (video) {
                handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_STARTING,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, elapsed());
                handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_DECODING,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, elapsed());
            }
        }

        @Override
        public int enableVideo() {
            return 0;
        }

        @Override
        public int disableVideo() {
            return 0;
        }

        @Override
        public int disableAudio() {
            return 0;
        }

        @Override
        public int enableLocalVideo(boolean enabled) {
            return 0;
        }

        @Override
        public int setupLocalVideo(VideoCanvas local) {
            return 0;
        }

        @Override
        public int setupRemoteVideo(VideoCanvas remote) {
            return 0;
        }

        @Override
        public int setChannelProfile(int profile) {
            return 0;
        }

        @Override
        public int setClientRole(int role) {
            return 0;
        }

        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
            synchronized (RtcEngine.class) {
                channel = channelName;
                joinedAt = System.currentTimeMillis();
                for (Map.Entry<Integer, Boolean> user : channelUsers(channelName).entrySet()) {
                    reportJoined(user.getKey(), user.getValue());
                }
            }
            return 0;
        }

        @Override
        public int leaveChannel() {
            synchronized (RtcEngine.class) {
                channel = null;
            }
            return 0;
        }

        @Override
        public int switchCamera() {
            return 0;
        }

        @Override
        public int muteLocalVideoStream(boolean muted) {
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            return 0;
        }
    }
}
