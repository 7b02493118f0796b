/*
 * Stateless singleton click listener that switches the camera on the shared RTC engine held in
 * RtcEngineHolder; a click does nothing while no engine is held.
 */
package video.call;

import android.view.View;

import app.common.RtcEngineHolder;

import io.agora.rtc.RtcEngine;

public final class SwitchCameraListener implements View.OnClickListener {
    public static final SwitchCameraListener INSTANCE = new SwitchCameraListener();

    @Override
    public final void onClick(View view) {
        RtcEngine rtcEngine = RtcEngineHolder.engine;
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }
}
