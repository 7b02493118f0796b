// Stand-in for VideoCanvas of io.agora.rtc:full-sdk 3.x, whose native engine cannot run here: the
// view a user's video is rendered into, kept by the stand-in RtcEngine.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
