package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import app.session.UserSession;

/**
 * Provides the device id that every request carries (UserSession.getDeviceId, header value-Two):
 * built by the splash screen's injection, it stores the device's ANDROID_ID under "device_id"
 * when no id is stored yet.
 */
public final class DeviceManager {

    @SuppressLint("HardwareIds")
    public DeviceManager(Context context) {
        UserSession session = new UserSession();
        // Kept once written, so the id stays the same across starts and logouts.
        if (session.getDeviceId().isEmpty()) {
            session.preferences.putString("device_id",
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }
}
