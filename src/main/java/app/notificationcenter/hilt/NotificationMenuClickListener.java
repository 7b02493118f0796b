/*
 * Menu-item listener for the notification center fragment that navigates back: whatever item is
 * clicked, it calls navigateUp on the fragment's NavController and reports the result as the click
 * outcome.
 */
package app.notificationcenter.hilt;

import android.view.MenuItem;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final NotificationCenterFragment fragment;

    public NotificationMenuClickListener(NotificationCenterFragment notificationCenterFragment) {
        this.fragment = notificationCenterFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        NotificationCenterFragment fragment = this.fragment;
        // These checks run before any navigation.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // navigateUp returns false when there is nothing to go back to, so the click is then
        // reported as not handled.
        return FragmentKt.findNavController(fragment).navigateUp();
    }
}
