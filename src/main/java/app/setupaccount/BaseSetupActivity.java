/*
 * Base for setup activities that wires them into Hilt: it builds the activity component lazily,
 * injects once the context is ready, and routes view models through Hilt's factory. The
 * saved-state holder is prepared in onCreate and cleared in onDestroy.
 */
package app.setupaccount;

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

public abstract class BaseSetupActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
implements GeneratedComponentManager{

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder componentState;
    public boolean injected = false;

    public BaseSetupActivity() {
        // Registered in the constructor, so injection runs as soon as the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only when the application is itself a Hilt component manager; otherwise
        // componentState stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentState = getComponentManager().getSavedStateHandleHolder();

            // An invalid holder gets the default view-model creation extras.
            if (componentState.isInvalid()) {
                componentState.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentState = this.componentState;
        // Null when onCreate skipped the holder, so there is nothing to clear.
        if (componentState != null) {
            componentState.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field builds exactly one
        // ActivityComponentManager, even if threads race on the first call.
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
        return getComponentManager().generatedComponent();
    }
        
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
