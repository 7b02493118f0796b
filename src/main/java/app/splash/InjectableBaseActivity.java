/*
 * Base activity that gives its subclasses a Hilt activity-level component. The constructor
 * registers an ActivityContextListener, which injects the activity through the lazily created
 * ActivityComponentManager once a context exists. generatedComponent and the default ViewModel
 * factory use that same manager. onCreate may pass ViewModel creation extras to the manager's
 * SavedStateHandleHolder, and onDestroy clears that holder.
 */
package app.splash;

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

public abstract class InjectableBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
        implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a manager built under the lock is seen fully by threads that read it without
     * locking.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Set by ActivityContextListener before it injects, so the activity is injected at most once.
     */
    public boolean injected = false;
    public SavedStateHandleHolder componentManager;
    public final Object componentLock = new Object();

    public InjectableBaseActivity() {
        super();
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creation extras are stored only when the application also implements GeneratedComponentManager and isInvalid()
        // returns true. onDestroy clears them again.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (this.componentManager.isInvalid())
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // componentManager stays null when onCreate skipped the holder, so there is nothing to
        // clear.
        if (componentManager != null)
            componentManager.clear();
    }

    // Lazily created with double-checked locking
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock, so two threads that both pass the first check do not
                // each build a manager.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's getActivityFactory, whose result is the factory
        // actually used.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
