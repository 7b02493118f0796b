/*
 * Base activity that ties itself to a Hilt activity component. The constructor registers a
 * listener that injects the activity once a context is available. The component manager is created
 * lazily on first use and shared by injection, generatedComponent and onCreate. ViewModels from
 * the default factory go through Hilt's activity factory. In onCreate the component's
 * SavedStateHandleHolder receives the default creation extras, and onDestroy clears it.
 */
package home.ui;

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

public abstract class HiltHostActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked first read in getActivityComponentManager sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * HostContextListener sets this before injecting, so a second context-available callback does
     * not inject again.
     */
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so ViewModels can be built through Hilt's activity factory,
        // which is given the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltHostActivity() {
        addOnContextAvailableListener(new HostContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Extras are captured only for an application of type GeneratedComponentManager; otherwise savedStateHandleHolder stays
        // null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder that is already
            // initialized keeps its existing extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: at most one ActivityComponentManager is created, and after the first call the lock is
        // skipped.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
