/*
 * Default ToolbarSetup: it sets the given title text, hides the switch-environment item, runs the
 * optional onSetup callback and then installs a listener for notification and switch-environment
 * clicks. Every click returns true, so the toolbar treats all menu items as handled, including
 * ones with other ids or no callback.
 */
package app.toolbar;

import com.lorvonex.se7etak.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarSetupImpl implements ToolbarSetup {
    @Override // app.toolbar.ToolbarSetup
    public void setupToolbar(MaterialToolbar appBar, String title, Function0<Unit> onSetup, Function0<Unit> onNotificationClick, Function0<Unit> onSwitchEnvironmentClick) {
        Intrinsics.checkNotNullParameter(appBar, "appBar");
        Intrinsics.checkNotNullParameter(title, "title");
        // Unlike LogoToolbarSetup, this variant displays the title, so an empty title from the
        // default bridge leaves the toolbar text blank.
        appBar.setTitle(title);
        // findItem returns null if the menu lacks action_switch_environment, so the menu must
        // already be inflated with it.
        appBar.getMenu().findItem(R.id.action_switch_environment).setVisible(false);
        // onSetup runs before the click listener is attached.
        if (onSetup != null) {
            onSetup.invoke();
        }
        // The listener handles notification and switch-environment clicks. A null callback means
        // that item does nothing.
        appBar.setOnMenuItemClickListener(item -> {
            // The two checks are independent, but an item has one id, so at most one callback runs
            // per click.
            if (item.getItemId() == R.id.action_notification && onNotificationClick != null) {
                onNotificationClick.invoke();
            }
            if (item.getItemId() == R.id.action_switch_environment && onSwitchEnvironmentClick != null) {
                onSwitchEnvironmentClick.invoke();
            }
            return true;
        });
    }
}
