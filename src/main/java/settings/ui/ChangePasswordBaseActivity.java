/*
 * Injection, saved-state handling and view-model creation all go through one lazily built
 * ActivityComponentManager. generatedComponent creates it on first use when the context becomes
 * available, onCreate reads its saved-state holder and onDestroy clears that holder. Because this
 * is cast to ChangePasswordActivity when injecting, any other subclass would fail at that cast.
 */
package settings.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.settings.ChangePasswordActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ChangePasswordActivity: owns the activity component, injects once when the context is
 * available and hands the view models out through the graph's factory.
 */
public abstract class ChangePasswordBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManager {
    /**
     * Null until onCreate finds a GeneratedComponentManager application; onDestroy clears it only
     * when it was set.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Read outside the lock first, so volatile keeps other threads from seeing a half-built
     * manager.
     */
    public volatile ActivityComponentManager componentManagerGlobal;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject runs, so the listener injects once even if it is called again.
     */
    public boolean injected = false;

    public ChangePasswordBaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ChangePasswordActivityInjector) generatedComponent()).inject((ChangePasswordActivity) this);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory serves injected view models and delegates the rest to the
        // default factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManagerGlobal == null) {
            synchronized (componentLock) {
                if (componentManagerGlobal == null) {
                    componentManagerGlobal = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerGlobal;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it gets the default creation extras before
            // any view model that needs a SavedStateHandle is built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
