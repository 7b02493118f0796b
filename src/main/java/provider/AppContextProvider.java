package provider;

import android.content.Context;

/**
 * Hands the application context to LocalizationManager and, through it, to the code that needs a
 * context without having one (preferences, the HTTP client).
 */
public final class AppContextProvider {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context;
    }
}
