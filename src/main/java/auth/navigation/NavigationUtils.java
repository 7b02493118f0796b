/*
 * Navigates by a bare action id, with no arguments, through an ActionOnlyNavDirections wrapper.
 */
package auth.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

public final class NavigationUtils {
    public static void navigate(int resId, NavController controller) {
        controller.navigate(new ActionOnlyNavDirections(resId));
    }
}
