/*
 * Contract for configuring a MaterialToolbar with a title, an optional setup callback and optional
 * notification and switch-environment click callbacks. DefaultImpls provides the Kotlin
 * default-argument bridge used when callers omit trailing arguments.
 */
package app.toolbar;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ToolbarSetup {
    void setupToolbar(MaterialToolbar appBar, String title, Function0<Unit> onSetup, Function0<Unit> onNotificationClick, Function0<Unit> onSwitchEnvironmentClick);

    public final class DefaultImpls {
        // Fills in the default arguments whose bits are set in the mask.
        public static void setupToolbar$default(ToolbarSetup toolbarSetup, MaterialToolbar appBar, String title, Function0 onSetup, Function0 onNotificationClick, Function0 onSwitchEnvironmentClick, int mask, Object handler) {
            // Bit 1 (appBar) is never checked because appBar has no default. For example, mask 6
            // (2 and 4) resets title to "" and onSetup to null.
            if ((mask & 2) != 0) {
                title = "";
            }
            if ((mask & 4) != 0) {
                onSetup = null;
            }
            if ((mask & 8) != 0) {
                onNotificationClick = null;
            }
            if ((mask & 16) != 0) {
                onSwitchEnvironmentClick = null;
            }
            // The handler argument is ignored; the defaulted values go straight to the
            // implementation.
            toolbarSetup.setupToolbar(appBar, title, onSetup, onNotificationClick, onSwitchEnvironmentClick);
        }
    }
}
