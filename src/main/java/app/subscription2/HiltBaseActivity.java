/*
 * Base activity that wires Hilt injection into the BaseActivity lifecycle. The constructor
 * registers ActivityContextListener so injection runs once, as soon as a context is first
 * available. componentManager lazily creates the single ActivityComponentManager that both
 * injection and generatedComponent use. The view model factory is wrapped so Hilt can supply view
 * models.
 */
package app.subscription2;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class HiltBaseActivity<V extends ViewBinding, VM extends BaseViewModel>
        extends BaseActivity<V, VM>
        implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityContextListener to keep injection from repeating.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityComponentManager stays null unless the application implements GeneratedComponentManager, hence the
        // null check in onDestroy.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            activityComponentManager = componentManager().getSavedStateHandleHolder();

            // When the holder is not yet valid, it is given the activity's default view model
            // creation extras.
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and the lock ensures only one manager is created when callers race.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one from the superclass.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
