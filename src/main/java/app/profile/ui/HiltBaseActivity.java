/*
 * Base activity that wires Hilt into BaseActivity. The constructor registers the listener that
 * performs injection once a context exists. The component manager is created lazily under a lock
 * and serves both injection and generatedComponent. onCreate takes the SavedStateHandleHolder from
 * that manager, and onDestroy clears it. The default view-model factory is wrapped with Hilt's
 * activity factory.
 */
package app.profile.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManager {
    // Holds the view-model creation extras while the activity is alive.
    public SavedStateHandleHolder componentManager;
    /**
     * volatile makes the double-checked locking in getActivityComponentManager publish a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager componentManagerGlobal;
    public final Object componentLock = new Object();
    /**
     * Written only by ContextAvailableListener, which keeps injection to a single run.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (this.componentManagerGlobal == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerGlobal == null) {
                    this.componentManagerGlobal = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerGlobal;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is itself a Hilt component manager;
        // otherwise componentManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder viewModelComponentManager = getActivityComponentManager().getSavedStateHandleHolder();
            this.componentManager = viewModelComponentManager;
            // Extras are supplied only while the holder reports itself invalid, so an existing
            // valid holder keeps its values.
            if (viewModelComponentManager.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelComponentManager = this.componentManager;
        // Null when onCreate skipped the Hilt branch, so nothing is cleared in that case.
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
