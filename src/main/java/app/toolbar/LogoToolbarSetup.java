/*
 * ToolbarSetup variant that shows the app logo instead of text: title is null-checked but not
 * displayed. It hides the switch-environment item and runs the optional onSetup callback. It then
 * installs a listener that sends notification and switch-environment clicks to the optional
 * callbacks.
 */
package app.toolbar;

import com.lorvonex.se7etak.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LogoToolbarSetup implements ToolbarSetup {
    @Override // app.toolbar.ToolbarSetup
    public void setupToolbar(MaterialToolbar appBar, String title, Function0<Unit> onSetup, Function0<Unit> onNotificationClick, Function0<Unit> onSwitchEnvironmentClick) {
        Intrinsics.checkNotNullParameter(appBar, "appBar");
        // A null title still throws here even though this variant never shows it.
        Intrinsics.checkNotNullParameter(title, "title");
        appBar.setLogo(R.drawable.logo);
        // The menu must already contain action_switch_environment; findItem returns null for a
        // missing id, and setVisible would then throw.
        appBar.getMenu().findItem(R.id.action_switch_environment).setVisible(false);
        // onSetup runs after the logo and menu changes but before the click listener is attached.
        if (onSetup != null) {
            onSetup.invoke();
        }
        // The listener handles notification and switch-environment clicks. A null callback means
        // that item does nothing; the click is consumed either way.
        appBar.setOnMenuItemClickListener(it -> {
            int itemId = it.getItemId();
            if (itemId == R.id.action_notification) {
                if (onNotificationClick != null) onNotificationClick.invoke();
            } else if (itemId == R.id.action_switch_environment && onSwitchEnvironmentClick != null) {
                onSwitchEnvironmentClick.invoke();
            }
            return true;
        });
    }
}
