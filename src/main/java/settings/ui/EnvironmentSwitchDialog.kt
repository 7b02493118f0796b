package settings.ui

import android.app.Dialog
import android.content.Context

/**
 * The developer switch of the backend environment, opened from the toolbar's (hidden) switch item;
 * componentProvider receives the chosen base URL.
 */
class EnvironmentSwitchDialog(context: Context, @JvmField val componentProvider: (String) -> Unit) : Dialog(context)
