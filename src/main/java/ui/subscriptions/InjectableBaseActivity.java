/*
 * Adds Hilt injection to a BaseActivity. A context-available listener registered in the
 * constructor injects once. The component manager is created lazily and shared by injection,
 * generatedComponent and ViewModel creation. onCreate prepares the saved-state holder Hilt uses
 * for ViewModels, and onDestroy clears it.
 */
package ui.subscriptions;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class InjectableBaseActivity<V extends ViewBinding, VM extends BaseViewModel>  extends BaseActivity<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    public boolean injected = false;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public InjectableBaseActivity() {
        // Registered here so the listener is in place before the activity receives its context.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = getApplication();
        // The holder is fetched only when the Application is itself a Hilt component manager;
        // otherwise it stays null and onDestroy skips clearing it.
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager){
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras so ViewModel saved-state handles
            // can be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null){
            savedStateHandleHolder.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
        // The volatile field lets reads skip the lock once the manager is set. The lock keeps two
        // threads from creating two managers.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
