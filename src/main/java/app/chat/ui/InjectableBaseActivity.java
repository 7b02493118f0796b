/*
 * Base activity that wires Hilt injection. The constructor registers a listener that injects on
 * first context availability. getComponentManager lazily creates a single ActivityComponentManager
 * with double-checked locking, and generatedComponent exposes that manager's component. onCreate
 * takes the saved-state handle holder when the application is itself a component manager and gives
 * it default creation extras if it is invalid; onDestroy clears it. View models are created
 * through Hilt's activity factory.
 */
package app.chat.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
        implements GeneratedComponentManager {
    /**
     * Lock for creating componentManager; the field is volatile, so the unlocked first read sees a
     * fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Set by ActivityInjectListener just before injecting, which keeps injection to a single run.
     */
    public boolean injected = false;

    public InjectableBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are given only to an invalid holder; a valid one is left as it is.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the application was not a component manager, because onCreate then never
        // assigned it.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

    /** Retrieves the {@link ActivityComponentManager} used by the Activity. */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
