/*
 * Hooks BookingDetailsActivity into Hilt's activity component. The constructor registers a context
 * listener, which ComponentActivity fires from its onCreate. Because BaseActivity calls
 * super.onCreate first, the injected fields are set before its binding and setup hooks run. View
 * models go through Hilt's activity factory, with the default factory as fallback.
 */
package bookingdetails;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity;
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of BookingDetailsActivity: builds its activity component lazily and injects the
 * activity once, when its context becomes available, through BookingDetailsActivityInjector.
 */
public abstract class RadiologyChooseAreaInjector extends BaseActivity<ViewBinding, BookingDetailsViewModel>
        implements GeneratedComponentManager {
    /**
     * Paired with componentLock for double-checked creation, so concurrent callers share one
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RadiologyChooseAreaInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Guards against a second injection should the listener fire more than once.
                if (!injected) {
                    injected = true;
                    ((BookingDetailsActivityInjector) generatedComponent()).injectActivity((BookingDetailsActivity) RadiologyChooseAreaInjector.this);
                }
            }
        });
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getActivityComponentManager, so this path and direct callers of that method
        // share one manager instance.
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
