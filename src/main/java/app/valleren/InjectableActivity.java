/*
 * Base activity that wires Hilt injection into ValleRenActivity. The constructor registers
 * ActivityContextListener, which injects through the lazily created ActivityComponentManager once
 * a context is available and sets the shared injected flag. onCreate keeps the manager's
 * SavedStateHandleHolder and onDestroy clears it. ViewModel factories come from Hilt's default
 * activity factory.
 */
package app.valleren;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base Activity that sets up Hilt injection for ValleRenActivity. */
public abstract class InjectableActivity<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<V, VM>
        implements GeneratedComponentManager {

    /**
     * Created on first use with double-checked locking; volatile makes the finished manager
     * visible to every thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared with ActivityContextListener, which sets it before injecting so that any later
     * callback skips injection.
     */
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHolder;

    public InjectableActivity() {
        super();
        // Registering in the constructor puts the listener in place before any context exists, so
        // injection runs during super.onCreate, before the rest of onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is taken only when the application hosts a generated component. Otherwise
        // savedStateHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder stateHolder =
                    getActivityComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so that ViewModels backed by
            // a SavedStateHandle can be built.
            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
            savedStateHolder = stateHolder;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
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
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
