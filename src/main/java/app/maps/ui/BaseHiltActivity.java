/*
 * Activity base that wires Hilt injection. The constructor registers a listener that injects the
 * activity once its context is available, and the component manager behind that injection is
 * created lazily on first use. onCreate links the saved-state holder to the default creation
 * extras and onDestroy clears it. The view model factory is wrapped so Hilt can supply view
 * models.
 */
package app.maps.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class BaseHiltActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder creationExtrasHolder;

    public BaseHiltActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the Application also implements GeneratedComponentManager. Otherwise
        // creationExtrasHolder stays null and onDestroy skips it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Hand the default creation extras on to the holder.
            creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid; a valid holder keeps
            // what it already has.
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    /**
     * ActivityContextListener sets this before it injects, so injection runs at most once per
     * instance.
     */
    public boolean contextReady = false;

    @Override public void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unsynchronized check avoids the lock once the manager
        // exists, and the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
