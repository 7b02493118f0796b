package settings.ui;

import com.lorvonex.se7etak.settings.AppSettingsActivity;

/**
 * The activity component injects the settings screen through this interface.
 */
public interface AppSettingsActivityInjector {
    void inject(AppSettingsActivity activity);
}
