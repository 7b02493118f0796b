package startup;

import android.app.Application;

import app.App;

/**
 * Prepares the payment SDK on each launch: it keeps the host application for the SDK's network
 * module.
 */
public final class SdkInitializer {
    public static final SdkInitializer instance = new SdkInitializer();

    private SdkInitializer() {
    }

    public void init(Application application) {
        App.setApplication(application);
    }
}
