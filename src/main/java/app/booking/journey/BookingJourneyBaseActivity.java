/*
 * Base activity that wires an activity into a Hilt component and its ViewModel factory. The
 * constructor registers a BookingJourneyContextListener, which attaches the activity to the
 * component once, as soon as a context exists. onCreate then gets a SavedStateHandleHolder from
 * the same lazily built ActivityComponentManager and gives it the creation extras. onDestroy
 * clears that holder. getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's
 * activity factory.
 */
package app.booking.journey;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * V is the view binding type and VM the ViewModel type that BaseActivity is built around.
 */
public abstract class BookingJourneyBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManager {
    // Ensure Hilt's ViewModelProvider Factory has access to CreationExtras.
    public SavedStateHandleHolder componentManager;
    // Generated component holder.
    public volatile ActivityComponentManager activityComponentManager;
    // Lock for component generation.
    public final Object componentLock = new Object();
    /**
     * Set by BookingJourneyContextListener before it attaches, so a repeated context callback does
     * not attach the activity a second time.
     */
    public boolean contextAvailable = false;

    public BookingJourneyBaseActivity() {
        // Registered in the constructor so the listener is in place before super.onCreate
        // dispatches the context-available event.
        addOnContextAvailableListener(new BookingJourneyContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass call comes first: it fires the context listener, so the activity is
        // attached before the holder below is fetched.
        super.onCreate(savedInstanceState);

        // Component setup runs only when the application is a GeneratedComponentManager; otherwise componentManager
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {

            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that already
            // carries extras keeps them.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped setup because the application was
        // not a GeneratedComponentManager.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check inside it means two racing threads build a single manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt can build its own ViewModels and pass all others
        // to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
